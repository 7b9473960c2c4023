/*
 * Marker type for the onboarding screen given to its presenter.
 */
package onboardingview;

public interface OnboardingView {
}
