/*
 * Hosts the sign-in flow in one activity: the base activity puts the fragment class returned by
 * getFragmentClass into R.id.activity_container. That first screen is the terms fragment unless
 * the AppPreferences feature flag is on or the intent carries is_logout, in which case the login
 * screen is shown. Three header views either open the language screen or send an error email.
 * Opening the language screen sets a flag that onResume consumes by recreating the activity, so
 * its views and fragment are built again after that screen closes.
 */
package ro.weldanix.padapp.usecase.auth;

import android.os.Bundle;
import android.view.View;

import activities.BaseActivity;

import app.helpers.KeyboardUtils;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.auth.login.view.LoginFragment;
import ro.weldanix.padapp.usecase.auth.toc.view.TocFragment;
import ro.weldanix.padapp.usecase.language.LanguageContainerActivity;

import app.helpers.AppPreferences;

/**
 * Auth container activity.
 */
public final class AuthContainerActivity extends BaseActivity {

    /**
     * Set just before the language screen opens and cleared on the next onResume, so the activity
     * recreates once per visit to that screen rather than on every resume.
     */
    private boolean pendingLanguageResult = false;

    /**
     * Help clicked.
     *
     * @param view The {@link View} that was clicked.
     */
    private void onHelpClicked(final View view) {
        // Sends the same error email as onFeedbackClicked.
        KeyboardUtils.sendErrorEmail(this);
    }

    /**
     * On feedback clicked.
     *
     * @param view {@link View}
     */
    private void onFeedbackClicked(final View view) {
        KeyboardUtils.sendErrorEmail(this);
    }

    /**
     * Language clicked.
     *
     * @param view {@link View}
     */
    private void onLanguageClicked(final View view) {
        // The flag is read on the next onResume, which runs when this activity returns to the
        // front after the language screen.
        pendingLanguageResult = true;
        openActivity(LanguageContainerActivity.class, null, false);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.activity_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feedback view is wired to onHelpClicked and the help view to onFeedbackClicked, and
        // both send the same error email.
        findViewById(R.id.language).setOnClickListener(view -> onLanguageClicked(view));
        findViewById(R.id.feedback).setOnClickListener(view -> onHelpClicked(view));
        findViewById(R.id.help).setOnClickListener(view -> onFeedbackClicked(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A plain resume with the flag false does nothing extra; the flag is cleared before
        // recreate so the rebuild happens only once.
        if (pendingLanguageResult) {
            pendingLanguageResult = false;
            recreate();
        }
    }

    @Override
    protected Class getFragmentClass() {
        // Each step is null-checked, so a missing intent, or one without extras, counts as not a
        // logout.
        boolean isLogout = getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("is_logout", false);

        // Example: flag off and no is_logout gives TocFragment; flag off with is_logout true, or
        // flag on in any case, gives LoginFragment.
        if (!AppPreferences.isFeatureEnabled() && !isLogout) {
            return TocFragment.class;
        } else {
            return LoginFragment.class;
        }
    }

    /**
     * Because super is not called, the back key neither pops auth fragments nor finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // disable the back button.
    }
}
