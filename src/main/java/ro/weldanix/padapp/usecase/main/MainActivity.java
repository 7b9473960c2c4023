/*
 * Main screen: it hosts the order-placing fragment in main_content and shows drawer-chosen and
 * follow-up fragments in content_frame. The settings button opens an end-side drawer whose items
 * start other activities, show notifications or log out. The language button opens the picker, and
 * on return onResume recreates the activity. Confirm dialogs lead to the report-abuse fragment,
 * and activeOrderDialog holds at most one dialog at a time. A repeating timer asks for app
 * updates, and a connectivity receiver is registered from onStart to onStop.
 */
package ro.weldanix.padapp.usecase.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import activities.BaseActivity;
import fragments.BaseFragment;
import app.helpers.AppPreferences;
import app.helpers.SoundPlayer;
import app.navigation.FragmentHelper;
import app.network.ConnectivityReceiver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import mainscreen.MainView;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.usecase.abuse.view.ReportAbuseFragment;
import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.language.LanguageContainerActivity;
import ro.weldanix.padapp.usecase.main.place_order.view.PlaceOrderFragment;
import ro.weldanix.padapp.usecase.menu.drivers.DriversActivity;
import ro.weldanix.padapp.usecase.menu.help.HelpActivity;
import ro.weldanix.padapp.usecase.menu.notifications.view.NotificationsFragment;
import ro.weldanix.padapp.usecase.menu.orders.OrdersActivity;
import ro.weldanix.padapp.usecase.polling.PollingActivity;
import ro.weldanix.padapp.usecase.polling.active_order.view.ActiveOrderFragment;
import ro.weldanix.padapp.usecase.rating.view.RatingFragment;

import app.dialog.ConfirmDialog;
import app.dialog.OrderDialog;

public final class MainActivity extends BaseActivity implements MainView {

    /**
     * Built with this activity; registered in onStart and unregistered in onStop.
     */
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this);
    /**
     * Points to the confirm dialog now shown, or is null; it is replaced and cleared only through
     * dismissOrderDialog.
     */
    private OrderDialog activeOrderDialog = null;
    private Bundle pollingExtras = null;
    private boolean orderDialogShown = false;
    /**
     * Set when the language picker is launched, so the next onResume recreates the activity with
     * the saved language.
     */
    private boolean languageChangeRequested = false;

    // Checks for an app update every 12 hours
    private CountDownTimer refreshTimer = new CountDownTimer(Long.MAX_VALUE, 43200000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            WeldaNixApiImpl.checkForUpdate(22);
        }

        // Restarting on finish keeps the check repeating after the countdown ends.
        @Override
        public void onFinish() {
            start();
        }
    };

    private NavigationView.OnNavigationItemSelectedListener drawerItemListener = this::onDrawerItemSelected;

    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    @BindView(R.id.navigation_view)
    protected NavigationView navigationView;

    /**
     * Handles a drawer tap, then closes the drawer for every item, including ids not listed.
     * Returning false tells NavigationView not to mark the item as selected.
     */
    private boolean onDrawerItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_orders:
                startActivity(new Intent(this, OrdersActivity.class));
                break;
            case R.id.nav_notifications:
                showFragment(NotificationsFragment.class, null, true);
                break;
            case R.id.nav_drivers:
                startActivity(new Intent(this, DriversActivity.class));
                break;
            case R.id.nav_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.nav_logout:
                AppPreferences.clear();
                startContainerActivity(AuthContainerActivity.class, null, true);
                break;
        }

        closeDrawer();
        return false;
    }

    private void closeDrawer() {
        // Guards against drawerLayout not being bound.
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Fragments opened through showFragment go into content_frame, apart from main_content, where
     * the base fragment lives.
     */
    protected int getDrawerContentId() {
        return R.id.content_frame;
    }

    /**
     * Removes the close listener before dismissing and nulls the field, so a repeated call, as
     * made by both show methods and both dialog actions, does nothing.
     */
    protected void dismissOrderDialog() {
        if (activeOrderDialog != null) {
            activeOrderDialog.setCloseListener(null);
            activeOrderDialog.dismiss();
            activeOrderDialog = null;
        }
    }

    /**
     * Replaces the fragment in content_frame through FragmentHelper and gives the new fragment
     * this activity as its MainView.
     */
    public BaseFragment showFragment(Class clazz, Bundle extras, boolean addToBackStack) {
        BaseFragment fragment = FragmentHelper.replaceFragment(getSupportFragmentManager(), clazz, extras, addToBackStack, getDrawerContentId());
        fragment.setMainView(this);
        return fragment;
    }

    @Override
    protected Class getFragmentClass() {
        return PlaceOrderFragment.class;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.main_content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Any previous dialog is dismissed first, so activeOrderDialog never points at a stale one.
     * Yes opens the report-abuse screen with the order under key_order, and No only dismisses. The
     * start sound plays once the dialog is attached.
     */
    public void showFindDriverDialog(Order order) {
        dismissOrderDialog();

        Bundle params = new Bundle();
        params.putParcelable("key_order", order);

        activeOrderDialog = new ConfirmDialog()
                .setTitle(getString(R.string.dialog_title_find_driver))
                .setMessage(getString(R.string.dialog_message_find_driver))
                .setPrimaryText(getString(R.string.btn_label_yes))
                .setSecondaryText(getString(R.string.btn_label_no))
                .setSecondaryAction(this::dismissOrderDialog)
                .setPrimaryAction(() -> showReportAbuseAfterOrder(params));
        activeOrderDialog.attachFragment(this);
        SoundPlayer.playSound(this, R.raw.start_taxi);
    }

    /**
     * Same flow as showFindDriverDialog but without the sound; Yes opens the report-abuse screen
     * with the order.
     */
    public void showCancelOrderDialog(Order order) {
        dismissOrderDialog();

        Bundle params = new Bundle();
        params.putParcelable("key_order", order);

        activeOrderDialog = new ConfirmDialog()
                .setTitle(getString(R.string.dialog_title_cancel_order))
                .setMessage(getString(R.string.dialog_message_cancel_order))
                .setPrimaryText(getString(R.string.btn_label_yes))
                .setSecondaryText(getString(R.string.btn_label_no))
                .setSecondaryAction(this::dismissOrderDialog)
                .setPrimaryAction(() -> showReportAbuseAfterCancel(params));
        activeOrderDialog.attachFragment(this);
    }

    /**
     * errorCode is not used; pollingExtras is handed to PollingActivity as it stands.
     */
    @Override
    public void onPollingRequested(String errorCode) {
        startContainerActivity(PollingActivity.class, pollingExtras, false);
    }

    @Override
    public void onMessageReceived(String errorDesc) {
        showMessage(errorDesc);
    }

    /**
     * The dialog is dismissed before the fragment is pushed, and the report screen goes on the
     * back stack, so back returns here.
     */
    private void showReportAbuseAfterOrder(Bundle params) {
        dismissOrderDialog();
        showFragment(ReportAbuseFragment.class, params, true);
    }

    private void showReportAbuseAfterCancel(Bundle params) {
        dismissOrderDialog();
        showFragment(ReportAbuseFragment.class, params, true);
    }

    /**
     * The drawer opens from the end side, so back first closes it when it is open and only
     * otherwise falls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the drawer calls below, which use the bound views.
        ButterKnife.bind(this);

        // Locked closed, the drawer can't be swiped open; onFabSettingsClicked still opens it in
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navigationView.setNavigationItemSelectedListener(drawerItemListener);

        // canRequestPackageInstalls exists from API 26. When this package may not install
        // packages, the system settings screen for it is opened on every onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                startActivity(new Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName())));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further update checks once the activity is gone; any exception is only
        // printed.
        try {
            refreshTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    protected void onFabLanguageClicked() {
        // The flag is set before leaving, so onResume sees it whether the user confirms or cancels
        // the picker.
        languageChangeRequested = true;
        startContainerActivity(LanguageContainerActivity.class, null, false);
    }

    @OnClick
    protected void onFabSettingsClicked() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // recreate rebuilds the activity so its resources load in the saved language, and the
        // rebuilt instance then takes the else branch.
        if (languageChangeRequested) {
            languageChangeRequested = false;
            recreate();
        } else {
            // Shown on every normal resume, without a back-stack entry.
            showFragment(ActiveOrderFragment.class, null, false);
            // Opened from the review reminder (DriverReviewJobService): rate the ride's driver.
            if (getIntent().getBooleanExtra("add_driver_review", false)) {
                // Removing the extra means the rating screen opens once per intent, not on each
                // later resume.
                getIntent().removeExtra("add_driver_review");
                showFragment(RatingFragment.class, null, true);
            }
        }

        // Started on each resume, in both branches.
        refreshTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregisterReceiver in onStop.
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivityReceiver.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void showActiveOrder() {
        // Uses the base replaceFragment rather than showFragment, so setMainView isn't called on
        // this fragment.
        replaceFragment(ActiveOrderFragment.class);
    }

}
