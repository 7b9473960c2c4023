package registerpresenter;

import android.os.Handler;
import android.os.Looper;

import presenter.BasePresenter;
import registerview.RegisterView;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

/**
 * Registers through the user repository, which signs the user in unless the backend asks for an
 * SMS check; the answer (true = SMS check needed) reaches the view on the main thread while the
 * view is started.
 */
public class RegisterPresenterImpl extends BasePresenter implements RegisterPresenter, RepositoryCallback<Boolean> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
    }

    @Override
    public void submit() {
        // The form has no last name, area code, nickname or car plate.
        RegisterView view = (RegisterView) getView();
        // The presenter itself is the callback, so every submit's answer lands in the same two
        // methods below.
        UserRepositoryImpl.getInstance().register(view.getFirstName(), null, null, view.getPhone(),
                view.getEmail(), view.getPassword(), null, null, this);
    }

    @Override
    public void onReceived(Boolean shouldVerifySms) {
        mainHandler.post(() -> {
            // An answer that arrives after onStop is dropped, and the view never hears it.
            if (active) ((RegisterView) getView()).onVerificationChecked(shouldVerifySms);
        });
    }

    @Override
    public void onFailed(String error, String message) {
        mainHandler.post(() -> {
            if (active) ((RegisterView) getView()).onFailed(error, message);
        });
    }
}
