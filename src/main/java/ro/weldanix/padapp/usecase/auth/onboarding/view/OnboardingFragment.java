/*
 * Choice screen between logging in and registering. Each click first tells the presenter which
 * option was picked, then swaps in the matching fragment through the base activity, passing true
 * as the second argument of replaceFragment.
 */
package ro.weldanix.padapp.usecase.auth.onboarding.view;

import onboardingpresenter.OnboardingPresenter;
import onboardingpresenter.OnboardingPresenterImpl;
import onboardingview.OnboardingView;

import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.auth.login.view.LoginFragment;
import ro.weldanix.padapp.usecase.auth.register.view.RegisterFragment;

import fragments.BaseFragment;

/**
 * Onboarding fragment.
 */
public final class OnboardingFragment extends BaseFragment<OnboardingPresenter> implements OnboardingView {

    @Override
    protected OnboardingPresenter createPresenter() {
        return new OnboardingPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onboarding;
    }

    /**
     * Login clicked.
     */
    @OnClick
    protected void onLoginClicked() {
        // The presenter call comes before the replace, so it runs while this screen is still in
        // place.
        getPresenter().onLoginSelected();
        getBaseActivity().replaceFragment(LoginFragment.class, true);
    }

    /**
     * Register clicked.
     */
    @OnClick
    protected void onRegisterClicked() {
        getPresenter().onRegisterSelected();
        getBaseActivity().replaceFragment(RegisterFragment.class, true);
    }
}
