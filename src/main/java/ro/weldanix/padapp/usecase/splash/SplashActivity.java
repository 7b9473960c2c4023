/*
 * Hosts the splash fragment and, as its navigator, opens the main screen or the auth screen two
 * seconds after the fragment reports whether a driver is known. On create it also runs service
 * setup and registration, but only when ServiceSupport reports support.
 */
package ro.weldanix.padapp.usecase.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import activities.BaseActivity;

import services.ServiceRegistration;
import services.ServiceSupport;

import splashnavigator.SplashNavigator;

import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.splash.view.SplashFragment;

public final class SplashActivity extends BaseActivity implements SplashNavigator {

    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected Class getFragmentClass() {
        return SplashFragment.class;
    }

    private void openMainActivity(Bundle extras) {
        openActivity(MainActivity.class, extras, true);
    }

    private void openAuthActivity() {
        openActivity(AuthContainerActivity.class, null, true);
    }

    @Override
    public void openMain(Integer driverId) {
        Bundle extras = new Bundle();

        // A null id leaves the bundle empty, so the main screen starts without a "driver_id"
        // extra.
        if (driverId != null) {
            extras.putInt("driver_id", driverId);
        }

        // The 2000 ms delay counts from this call, not from the start of the activity.
        handler.postDelayed(() -> openMainActivity(extras), 2000);
    }

    @Override
    public void openAuth() {
        handler.postDelayed(this::openAuthActivity, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ServiceSupport.isSupported()) {
            ServiceSupport.setUp(this);

            ServiceRegistration.register(this).isEmpty();
        }
    }
}
