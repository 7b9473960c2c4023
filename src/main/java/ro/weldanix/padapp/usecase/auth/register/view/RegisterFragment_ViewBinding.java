/*
 * Binds RegisterFragment to its layout. The constructor looks up six required views by id into the
 * fragment's fields: progress bar, form and four inputs. It gives the register and go-to-login
 * controls debounced listeners that call onCreateClicked and onGoLoginClicked. A missing id or
 * mismatched type fails at construction, with the quoted name in the error. unbind must follow
 * once the view is gone: it nulls all six fields and both listeners, and throws if called again.
 */
package ro.weldanix.padapp.usecase.auth.register.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

/**
 * Register fragment view binding.
 */
public final class RegisterFragment_ViewBinding implements Unbinder {

    /**
     * Target.
     */
    private RegisterFragment target;

    /**
     * Register button.
     */
    private View registerButton;

    /**
     * Go login.
     */
    private View goLoginButton;

    /**
     * Constructor.
     *
     * @param fragment The {@link RegisterFragment}.
     * @param view {@link View}
     */
    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment fragment, final View view) {
        // Stored so unbind can reach the fragment's fields and spot a second call.
        target = fragment;

        // progress bar.
        fragment.pb = Utils.findRequiredViewAsType(view, R.id.pb, "field 'pb'", ProgressBar.class);

        // form.
        fragment.form = Utils.findRequiredView(view, R.id.form, "field 'form'");

        // phone.
        fragment.etPhone = Utils.findRequiredViewAsType(view, R.id.etPhone, "field 'etPhone'", EditText.class);

        // email.
        fragment.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", EditText.class);

        // password.
        fragment.etPassword = Utils
            .findRequiredViewAsType(view, R.id.etPassword, "field 'etPassword'", EditText.class);

        // First name.
        fragment.etFirstName = Utils
            .findRequiredViewAsType(view, R.id.etFirstName, "field 'etFirstName'", EditText.class);

        // Register button.
        registerButton = Utils.findRequiredView(view, R.id.btn_register, "method 'onCreateClicked'");
        // Debouncing ignores a second tap that arrives before the main thread's next pass, so a
        // quick double tap calls onCreateClicked, and with it the presenter's submit, only once.
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onCreateClicked();
            }
        });

        // go login.
        goLoginButton = Utils.findRequiredView(view, R.id.tv_btn_go_to_login, "method 'onGoLoginClicked'");
        goLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onGoLoginClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment fragment = target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fields stops the fragment from keeping the destroyed views; after this its
        // getters and showLoading must not be called until a new binding sets them.
        fragment.pb = null;
        fragment.form = null;
        fragment.etPhone = null;
        fragment.etEmail = null;
        fragment.etPassword = null;
        fragment.etFirstName = null;

        registerButton.setOnClickListener(null);
        registerButton = null;
        goLoginButton.setOnClickListener(null);
        goLoginButton = null;
    }
}
