/*
 * Email-and-password login screen that drives a LoginPresenterImpl through the LoginView methods.
 * A click on login checks both fields locally, showing a toast for the first empty one, and only
 * then asks the presenter to log in. The presenter reads the input back through getEmail and
 * getPassword. It reports through onLoginSuccess, which opens the main activity, or through
 * onFailed, which shows the form, hides the progress bar and toasts the message. The register
 * button adds the register screen on top.
 */
package ro.weldanix.padapp.usecase.auth.login.view;

import loginpresenter.LoginPresenter;
import loginpresenter.LoginPresenterImpl;
import loginview.LoginView;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.auth.register.view.RegisterFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;

import fragments.BaseFragment;

/**
 * Login Fragment class.
 */
public final class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {

    /**
     * Progress bar.
     */
    @BindView(R.id.pb)
    protected ProgressBar pb;

    /**
     * Form.
     */
    @BindView(R.id.form)
    protected View form;

    /**
     * Email.
     */
    @BindView(R.id.etEmail)
    protected EditText etEmail;

    /**
     * Password.
     */
    @BindView(R.id.etPassword)
    protected EditText etPassword;

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter holds this fragment as its view, so it can call the getters and result
        // callbacks below.
        return new LoginPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public String getPassword() {
        // Trimmed, so a password made only of spaces counts as empty in onLoginClicked.
        return etPassword.getText().toString().trim();
    }

    @Override
    public void onLoginSuccess(final String message) {
        getBaseActivity().openActivity(MainActivity.class, null, true);
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public void onFailed(final String errorCode, final String toastMessage) {
        form.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        getBaseActivity().showToast(toastMessage);
    }

    /**
     * Go to register clicked.
     */
    @OnClick
    protected void onGoToRegisterClicked() {
        getBaseActivity().addFragment(RegisterFragment.class);
    }

    /**
     * Login clicked.
     */
    @OnClick
    protected void onLoginClicked() {
        // Email is checked first, so when both fields are empty only the email toast appears and
        // the presenter is never called.
        if (getEmail().isEmpty()) {
            getBaseActivity().showToast(getString(R.string.empty_email));
            return;
        }

        if (getPassword().isEmpty()) {
            getBaseActivity().showToast(getString(R.string.empty_password));
            return;
        }

        getPresenter().login();
    }
}
