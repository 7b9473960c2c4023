package loginpresenter;

import loginview.LoginView;
import presenter.BasePresenter;

/**
 * Minimal: the auth screen's issue completes login().
 */
public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public void login() {
    }
}
