package onboardingpresenter;

import onboardingview.OnboardingView;
import presenter.BasePresenter;

/**
 * Minimal: the auth screen's issue completes the choice handling.
 */
public class OnboardingPresenterImpl extends BasePresenter implements OnboardingPresenter {

    public OnboardingPresenterImpl(OnboardingView view) {
        super(view);
    }

    @Override
    public void onLoginSelected() {
    }

    @Override
    public void onRegisterSelected() {
    }
}
