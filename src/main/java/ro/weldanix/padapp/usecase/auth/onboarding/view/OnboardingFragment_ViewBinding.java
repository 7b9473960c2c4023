/*
 * Wires OnboardingFragment's layout: the constructor finds the login and register buttons by id
 * and gives each a debounced listener that calls the fragment's matching handler. No fragment
 * fields are set here, so unbind only clears the listeners and its own references. Calling unbind
 * twice throws.
 */
package ro.weldanix.padapp.usecase.auth.onboarding.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

/**
 * Onboarding fragment view binding.
 */
public final class OnboardingFragment_ViewBinding implements Unbinder {

    /**
     * Target.
     */
    private OnboardingFragment target;

    /**
     * Login button.
     */
    private View loginButton;

    /**
     * Register button.
     */
    private View registerButton;

    /**
     * Constructor.
     *
     * @param fragment Target {@link OnboardingFragment}
     * @param view {@link View}
     */
    @UiThread
    public OnboardingFragment_ViewBinding(final OnboardingFragment fragment, final View view) {
        // Held only so unbind can tell whether it has already run.
        target = fragment;

        // login button.
        loginButton = Utils.findRequiredView(view, R.id.btn_login, "method 'onLoginClicked'");
        // A missing btn_login id fails here at construction, and the error names the handler
        // method.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onLoginClicked();
            }
        });

        // register button.
        registerButton = Utils.findRequiredView(view, R.id.btn_register, "method 'onRegisterClicked'");
        registerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onRegisterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing the listener ends the button's reference to the fragment through the anonymous
        // class.
        loginButton.setOnClickListener(null);
        loginButton = null;
        registerButton.setOnClickListener(null);
        registerButton = null;
    }
}
