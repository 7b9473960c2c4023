package splashpresenter;

import android.os.Handler;
import android.os.Looper;

import app.helpers.AppPreferences;
import presenter.BasePresenter;
import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import splashview.SplashView;

/**
 * Waits until the app is ready (database set up and opened), then tells the view whether a
 * session exists.
 */
public class SplashPresenterImpl extends BasePresenter implements SplashPresenter {

    public SplashPresenterImpl(SplashView view) {
        super(view);
        // The ready signal comes from the app's start thread; the view is told on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // mainHandler.post moves route() onto the main thread, whichever thread fires the
        // callback.
        WeldaNixApp.setReadyCallback(() -> mainHandler.post(this::route));
    }

    /**
     * Runs once the app is ready: the user repository needs the database.
     */
    private void route() {
        // The cast holds because the constructor accepts only a SplashView.
        SplashView view = (SplashView) getView();
        if (UserRepositoryImpl.getInstance().isSessionAvailable()) {
            int userId = AppPreferences.getUserId();
            // -1 is the stored value for no user id and is passed on as null.
            view.onDriverId(userId == -1 ? null : userId);
        } else {
            view.onNoDriver();
        }
    }
}
