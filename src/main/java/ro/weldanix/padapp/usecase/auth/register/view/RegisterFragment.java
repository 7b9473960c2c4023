package ro.weldanix.padapp.usecase.auth.register.view;

import registerpresenter.RegisterPresenter;
import registerpresenter.RegisterPresenterImpl;
import registerview.RegisterView;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.usecase.auth.login.view.LoginFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;

import fragments.BaseFragment;

/**
 * Also acts as the repository callback for a User, which opens the main screen once the user is
 * received.
 */
public final class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView,
    RepositoryCallback<User> {

    /**
     * Form.
     */
    @BindView(R.id.form)
    protected View form;

    /**
     * Progress bar.
     */
    @BindView(R.id.pb)
    protected ProgressBar pb;

    /**
     * First name edit text.
     */
    @BindView(R.id.etFirstName)
    protected EditText etFirstName;

    /**
     * Phone edit text.
     */
    @BindView(R.id.etPhone)
    protected EditText etPhone;

    /**
     * Email edit text.
     */
    @BindView(R.id.etEmail)
    protected EditText etEmail;

    /**
     * Password edit text.
     */
    @BindView(R.id.etPassword)
    protected EditText etPassword;

    /**
     * Hides the form while a request runs, so it cannot be submitted again until onFailed or the
     * SMS answer shows it.
     */
    private void showLoading() {
        form.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    public String getEmail() {
        // Unlike the login screen, register fields are not trimmed; surrounding spaces reach the
        // presenter unchanged.
        return etEmail.getText().toString();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onReceived(User user) {
        getBaseActivity().openActivity(MainActivity.class, null, true);
    }

    @Override
    public void onVerificationChecked(Boolean result) {
        // A false result means no verification is needed and the main screen opens; true shows a
        // toast and gives the form back.
        if (!result) {
            getBaseActivity().openActivity(MainActivity.class, null, true);
        } else {
            getBaseActivity().showToast("SMS validation required");
            form.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * Create clicked.
     */
    @OnClick
    protected void onCreateClicked() {
        // show loading.
        showLoading();
        // Loading is shown before submit, so a quick failure that calls onFailed still leaves the
        // form visible at the end.
        getPresenter().submit();
    }

    @Override
    public void onFailed(String errorCode, String message) {
        // show toast.
        getBaseActivity().showToast(message);
        // Reverses showLoading so the user can edit the input and resubmit.
        form.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    /**
     * Go to login.
     */
    @OnClick
    protected void onGoLoginClicked() {
        // Added rather than replaced, so the register form remains beneath the login screen.
        getBaseActivity().addFragment(LoginFragment.class);
    }

    @Override
    public String getFirstName() {
        return etFirstName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }
}
