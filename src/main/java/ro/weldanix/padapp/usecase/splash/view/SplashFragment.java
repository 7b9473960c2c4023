/*
 * Shows animated progress dots while its presenter decides whether a driver id is available, then
 * passes the answer on to the hosting activity. onDriverId leads to the main screen and onNoDriver
 * to authentication, both through the navigator cast to SplashNavigator, so the host has to
 * implement that interface or the cast fails.
 */
package ro.weldanix.padapp.usecase.splash.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.widgets.DotsProgressBar;

import splashnavigator.SplashNavigator;

import splashpresenter.SplashPresenter;
import splashpresenter.SplashPresenterImpl;

import splashview.SplashView;

import fragments.BaseFragment;

public final class SplashFragment extends BaseFragment<SplashPresenter> implements SplashView {

    @BindView(R.id.splashPbDots)
    protected DotsProgressBar pbDots;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pbDots.startAnimation();
    }

    @Override
    public void onDriverId(Integer driverId) {
        ((SplashNavigator) getNavigator()).openMain(driverId);
    }

    @Override
    public void onNoDriver() {
        ((SplashNavigator) getNavigator()).openAuth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }
}
