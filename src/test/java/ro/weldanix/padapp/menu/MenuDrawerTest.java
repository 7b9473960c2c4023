/*
 * Robolectric tests of the main screen's navigation drawer. Setup signs in, builds MainActivity
 * and presses the settings button. Drawer items are then fired through the NavigationView's menu
 * instead of taps. The tests check which activity an item starts, that logout clears the token and
 * finishes the screen, and that notifications load more than one page.
 */
package ro.weldanix.padapp.menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.menu.drivers.DriversActivity;
import ro.weldanix.padapp.usecase.menu.help.HelpActivity;
import ro.weldanix.padapp.usecase.menu.orders.OrdersActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ro.weldanix.padapp.menu.MenuTestSupport.click;
import static ro.weldanix.padapp.menu.MenuTestSupport.rows;
import static ro.weldanix.padapp.menu.MenuTestSupport.until;

@RunWith(RobolectricTestRunner.class)
public class MenuDrawerTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule
    public final TestBackend.MainThreadReplies replies = new TestBackend.MainThreadReplies();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The main screen, its drawer opened by the settings button. */
    @Before
    public void openDrawer() throws Exception {
        TestBackend.signIn();
        // The controller is kept so the After method can take the activity through pause, stop and
        // destroy.
        controller = Robolectric.buildActivity(MainActivity.class);
        main = controller.setup().get();
        // The drawer slides open as it is drawn, which Robolectric does not do; its items are
        // selected directly.
        click(main.findViewById(R.id.fab_settings));
    }

    /** Stops the main screen's active-orders polling. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * performIdentifierAction with flags 0 runs the item's selection handling as a tap would,
     * without the drawer having to be on screen.
     */
    private void select(int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void drawerOpensOrdersDriversAndHelp() {
        int[] items = {R.id.nav_orders, R.id.nav_drivers, R.id.nav_help};
        Class<?>[] screens = {OrdersActivity.class, DriversActivity.class, HelpActivity.class};
        // items and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each pass reads the activity its own item started.
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        select(R.id.nav_logout);
        // After logout the stored token reads back empty, and login is the next started activity.
        assertEquals("", AppPreferences.getApiToken());
        assertEquals(AuthContainerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The main screen finishes, so it is not left behind the login screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationsLoadByPage() throws Exception {
        TestBackend.server().pageSize = 2;
        select(R.id.nav_notifications);
        // The list view exists only after the item is handled, hence the null check. Three rows
        // with pages of 2 can only come from a second page.
        until(() -> main.findViewById(R.id.rv_elements) != null && rows(main.findViewById(R.id.rv_elements)) == 3);
    }
}
