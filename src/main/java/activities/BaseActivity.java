package activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import app.helpers.LocaleContextWrapper;
import app.navigation.FragmentHelper;
import app.navigation.FragmentNavigator;
import fragments.BaseFragment;
import ro.weldanix.padapp.R;

/**
 * Base of every screen: shows getFragmentClass() in getFragmentContainerId() of getLayoutId(), and
 * is the host, navigator and message surface its fragments talk to. The toolbar (R.id.toolbar, if
 * the layout has one) starts hidden; a fragment shows it with showToolbar().
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentNavigator {
    /**
     * Null when the layout has no R.id.toolbar; every toolbar method checks for that first.
     */
    private Toolbar toolbar;
    /**
     * The last snackbar shown, kept only so onNetworkAvailable can take it down.
     */
    private Snackbar snackbar;

    /**
     * The fragment shown when the activity is created.
     */
    protected abstract Class getFragmentClass();

    /**
     * An override must still contain the view named by getFragmentContainerId().
     */
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every screen reads its resources in the saved language, so recreate() applies a change.
        super.attachBaseContext(LocaleContextWrapper.wrapWithSavedLanguage(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById and putFragment, which both need views
        // from it.
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        // After a recreate the fragment manager has restored it already, and FragmentHelper
        // reuses it by its tag.
        putFragment(getFragmentClass(), getIntent().getExtras(), false);
    }

    // region Activities

    /**
     * Starts cls; finishCurrent closes this screen, for moves the user must not come back from.
     */
    public void openActivity(Class cls, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Started before finish(), so the new screen comes up in place of this one.
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void startContainerActivity(Class cls, Bundle extras, boolean finishCurrent) {
        openActivity(cls, extras, finishCurrent);
    }

    public void close() {
        goBack();
    }

    // endregion

    // region Fragments

    /**
     * Shows cls in this screen's fragment container, in place of what is there.
     */
    private BaseFragment putFragment(Class cls, Bundle bundle, boolean addToBackStack) {
        // Every fragment method of this class except addFragment ends here; the other names are
        // the same call.
        return FragmentHelper.replaceFragment(getSupportFragmentManager(), cls, bundle, addToBackStack, getFragmentContainerId());
    }

    @Override
    public BaseFragment showFragment(Class cls, Bundle bundle, boolean addToBackStack) {
        return putFragment(cls, bundle, addToBackStack);
    }

    @Override
    public BaseFragment createFragment(Class cls, boolean addToBackStack) {
        return putFragment(cls, null, addToBackStack);
    }

    @Override
    public void openFragment(Class cls, Bundle bundle, boolean addToBackStack) {
        putFragment(cls, bundle, addToBackStack);
    }

    public void openFragment(Class cls, boolean addToBackStack) {
        putFragment(cls, null, addToBackStack);
    }

    public void navigateTo(Class cls, Bundle bundle, boolean addToBackStack) {
        putFragment(cls, bundle, addToBackStack);
    }

    public void replaceFragment(Class cls, boolean addToBackStack) {
        putFragment(cls, null, addToBackStack);
    }

    public void replaceFragment(Class cls) {
        putFragment(cls, null, false);
    }

    /**
     * Puts a new cls on top of the current screen, which stays beneath it on the back stack.
     */
    public void addFragment(Class cls) {
        // Made by the fragment factory with no arguments; addFragment has no way to pass a bundle.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), cls.getName());
        getSupportFragmentManager().beginTransaction()
                .add(getFragmentContainerId(), fragment, cls.getName())
                .addToBackStack(cls.getName())
                .commit();
    }

    @Override
    public BaseFragment findFragment(Class cls) {
        // Null when no fragment carries that tag; a tagged fragment that is not a BaseFragment
        // makes the cast throw.
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    @Override
    public boolean canGoBack() {
        // Only stacked entries count; the fragment from onCreate is never one, so with nothing
        // stacked this is false.
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public void clearBackStack() {
        // A null name with INCLUSIVE pops every entry, leaving the onCreate fragment; the pop runs
        // asynchronously.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Leaves the top fragment, or the screen when no fragment is stacked.
     */
    public void goBack() {
        if (canGoBack()) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void navigateBack() {
        goBack();
    }

    // endregion

    // region Toolbar

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // setTitle reaches the toolbar only through this hook, which is why the title setters go
        // through setTitle.
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public boolean hasToolbar() {
        // False both when the layout has no toolbar and when it is hidden.
        return toolbar != null && toolbar.getVisibility() == View.VISIBLE;
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setTitleAndIcon(String title, int iconResId) {
        setTitle(title);
        if (toolbar != null) {
            toolbar.setLogo(iconResId);
        }
    }

    public void setNavigationIconListener(int iconResId, View.OnClickListener onClickListener) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    public void setNavigationButton(int iconResId, View.OnClickListener onClickListener) {
        setNavigationIconListener(iconResId, onClickListener);
    }

    @Override
    public void setLeftButton(int iconResId, View.OnClickListener onClickListener) {
        setNavigationIconListener(iconResId, onClickListener);
    }

    @Override
    public void setRightButton(int iconResId, View.OnClickListener onClickListener) {
        if (toolbar != null) {
            // Cleared first, so repeated calls replace the right button instead of adding more.
            toolbar.getMenu().clear();
            // One icon-only item with an empty title.
            toolbar.getMenu().add("").setIcon(iconResId).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            toolbar.setOnMenuItemClickListener(item -> {
                // The listener gets the toolbar as its view; it must not be null, or the tap
                // throws.
                onClickListener.onClick(toolbar);
                return true;
            });
        }
    }

    @Override
    public void resetNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    /**
     * Clears what earlier screens put in the toolbar: title, subtitle, logo, both buttons.
     */
    public void resetToolbar() {
        // Goes through onTitleChanged, so the toolbar title empties too.
        setTitle("");
        resetNavigation();
        if (toolbar != null) {
            toolbar.setSubtitle(null);
            toolbar.setLogo(null);
            // Removes the right button's item; its click listener stays set but has nothing to
            // fire on.
            toolbar.getMenu().clear();
        }
    }

    @Override
    public void refresh() {
        invalidateOptionsMenu();
    }

    /**
     * The host has no loading indicator of its own; screens show their own progress views.
     */
    public void hideLoading() {
    }

    // endregion

    // region Messages

    public void showToast(String message, int duration) {
        // duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(this, message, duration).show();
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessage(String message, int duration) {
        // Shown over the content view; only the newest snackbar is kept, so onNetworkAvailable
        // cannot reach an older one.
        snackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
        snackbar.show();
    }

    public void showMessage(String message) {
        showMessage(message, Snackbar.LENGTH_LONG);
    }

    public void displayMessage(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    /**
     * Takes down the last message shown, such as the one shown while offline.
     */
    public void onNetworkAvailable() {
        if (snackbar != null) {
            snackbar.dismiss();
            // Cleared, so a second call does nothing.
            snackbar = null;
        }
    }

    // endregion
}
