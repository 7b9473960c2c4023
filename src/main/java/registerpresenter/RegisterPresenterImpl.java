package registerpresenter;

import presenter.BasePresenter;
import registerview.RegisterView;

/**
 * Minimal: the auth screen's issue completes submit().
 */
public class RegisterPresenterImpl extends BasePresenter implements RegisterPresenter {

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
    }

    @Override
    public void submit() {
    }
}
