package onboardingpresenter;

import onboardingview.OnboardingView;
import presenter.BasePresenter;

/**
 * The screen moves on by itself; the choice needs nothing stored.
 */
public class OnboardingPresenterImpl extends BasePresenter implements OnboardingPresenter {

    public OnboardingPresenterImpl(OnboardingView view) {
        super(view);
    }

    /**
     * Empty: the choice changes no state here, and the view moves on by itself.
     */
    @Override
    public void onLoginSelected() {
    }

    @Override
    public void onRegisterSelected() {
    }
}
