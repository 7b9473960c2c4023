/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, stores four of them in the fragment's fields and attaches click listeners that call the
 * fragment's login and register handlers. A missing id or wrong view type makes construction fail,
 * and the error names the quoted field or method. unbind must be called once when the view goes
 * away: it nulls the fragment fields and detaches both listeners, and a second call throws.
 */
package ro.weldanix.padapp.usecase.auth.login.view;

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
 * Login fragment view binding.
 */
public final class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Target.
     */
    private LoginFragment target;

    /**
     * Login button.
     */
    private View loginButton;

    /**
     * Register button.
     */
    private View goToRegisterButton;

    /**
     * Constructor.
     *
     * @param fragment The {@link LoginFragment}.
     * @param view {@link View}
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment fragment, final View view) {
        // Kept so unbind can clear the fragment's fields and detect a repeated call.
        target = fragment;

        // progress bar.
        fragment.pb = Utils.findRequiredViewAsType(view, R.id.pb, "field 'pb'", ProgressBar.class);

        // form.
        fragment.form = Utils.findRequiredView(view, R.id.form, "field 'form'");

        // email.
        fragment.etEmail = Utils.findRequiredViewAsType(view, R.id.etEmail, "field 'etEmail'", EditText.class);

        // password.
        fragment.etPassword = Utils.findRequiredViewAsType(view, R.id.etPassword, "field 'etPassword'", EditText.class);

        // Login button.
        loginButton = Utils.findRequiredView(view, R.id.btn_login, "method 'onLoginClicked'");
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread's
        // next pass, so a quick double tap runs onLoginClicked only once.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onLoginClicked();
            }
        });

        // go to register.
        goToRegisterButton = Utils.findRequiredView(view, R.id.btn_go_to_register, "method 'onGoToRegisterClicked'");
        goToRegisterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onGoToRegisterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment fragment = target;
        // target doubles as the bound flag: null means unbind already ran.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.pb = null;
        fragment.form = null;
        fragment.etEmail = null;
        fragment.etPassword = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // button no longer holds it.
        loginButton.setOnClickListener(null);
        loginButton = null;
        goToRegisterButton.setOnClickListener(null);
        goToRegisterButton = null;
    }
}
