package loginpresenter;

import presenter.OrderResponseType;

public interface LoginPresenter extends OrderResponseType {
    /**
     * Signs in with the view's e-mail and password.
     */
    void login();
}
