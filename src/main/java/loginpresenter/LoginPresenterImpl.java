package loginpresenter;

import android.os.Handler;
import android.os.Looper;

import loginview.LoginView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

/**
 * Signs in through the user repository, which keeps the session; the answer reaches the view on
 * the main thread while the view is started.
 */
public class LoginPresenterImpl extends BasePresenter implements LoginPresenter, RepositoryCallback<User> {
    /**
     * Repository answers are posted here, so the view is only touched on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public void login() {
        LoginView view = (LoginView) getView();
        // This presenter is the callback, so one answer arrives per login call.
        UserRepositoryImpl.getInstance().login(view.getEmail(), view.getPassword(), this);
    }

    @Override
    public void onReceived(User user) {
        mainHandler.post(() -> {
            // active is read when the posted task runs, so a view stopped in the meantime gets
            // nothing and the answer is dropped.
            if (active) ((LoginView) getView()).onLoginSuccess(user.email);
        });
    }

    @Override
    public void onFailed(String error, String message) {
        mainHandler.post(() -> {
            if (active) ((LoginView) getView()).onFailed(error, message);
        });
    }
}
