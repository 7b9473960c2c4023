/*
 * Onboarding actions: the user picked either log in or register.
 */
package onboardingpresenter;

import presenter.OrderResponseType;

public interface OnboardingPresenter extends OrderResponseType {
    void onLoginSelected();

    void onRegisterSelected();
}
