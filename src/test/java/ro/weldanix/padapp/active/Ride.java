package ro.weldanix.padapp.active;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dialog.ConfirmDialog;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a signed-in desk with an order a driver has accepted (made through the app's
 * repositories), the main screen, and waiting while the app runs.
 */
final class Ride {
    final int orderId;
    final int driverId;
    final String driverName;

    private Ride(int orderId, Driver driver) {
        this.orderId = orderId;
        this.driverId = driver.driverId;
        // First and last name joined by one space; tests compare this with the text on screen.
        this.driverName = driver.firstname + " " + driver.lastname;
    }

    static Ride accepted() throws Exception {
        TestBackend.signIn();
        Driver driver = TestBackend.placeOrderWithDriver();
        // Reads the id of the repository's active order, so it must come right after placing the
        // order.
        return new Ride(OrderRepositoryImpl.getInstance().getActiveOrder().id, driver);
    }

    /** Starts the main screen and waits until its active-orders panel lists this ride. */
    MainActivity onMainScreen() throws Exception {
        MainActivity main = start(null);
        until(() -> row(main) != null);
        return main;
    }

    static View row(MainActivity main) {
        RecyclerView orders = main.findViewById(R.id.rv_orders);
        // Null while the list is not laid out; only the first row is looked at.
        return orders == null ? null : orders.getChildAt(0);
    }

    /** Clicks the confirm (primary) button of the ConfirmDialog the screen shows. */
    static void confirm(MainActivity main) throws Exception {
        // A dialog fragment can be added before its view exists, so both are waited for.
        until(() -> dialog(main) != null && dialog(main).getView() != null);
        click(dialog(main).getView().findViewById(R.id.primaryActionView));
    }

    private static Fragment dialog(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getCanonicalName());
    }

    static Fragment shownIn(MainActivity main, int containerId) {
        // Idling first commits pending fragment transactions, so the lookup sees the latest
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Clicks, then runs the main looper, which re-enables ButterKnife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run (main looper in 100 ms steps, other threads in real time) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        // Wall-clock limit; the assert fails the test after 15 s.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertTrue("condition not met within 15 s", System.currentTimeMillis() < end);
            // Each step moves the looper clock 100 ms and sleeps at least 20 ms, so 15 s allows at
            // most 750 steps, up to 75 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The sleep gives background threads real time to answer.
            Thread.sleep(20);
        }
    }

    /** Lets the app run for a while, for things that should not happen. */
    static void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Goes through until so the looper advances the same way while waiting.
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Static so the rule can close what the tests started; closeScreens empties it.
     */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Starts the main screen (with the given intent, if any); the rule stops it after the test. */
    static MainActivity start(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(main);
        return main.get();
    }

    /** Closes the started screens, as leaving the app does. */
    static void closeScreens() {
        for (ActivityController<MainActivity> main : started) {
            try {
                // A screen that is already destroyed throws here; that is ignored.
                main.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        // Emptied so the next test does not close these screens again.
        started.clear();
    }

    /**
     * Starts Picasso's provider, delivers network replies on the main thread, as Retrofit does on a
     * device (off a device it answers on OkHttp's threads), and closes the started screens, and with
     * them their polling, after each test.
     */
    static final class Rule extends TestBackend.MainThreadReplies {
        @Override
        protected void before() throws Throwable {
            // The manifest declares Picasso's provider; Robolectric starts none by itself.
            Robolectric.setupContentProvider(PicassoProvider.class);
            super.before();
        }

        @Override
        protected void after() {
            // Screens close first, so their polling stops before main-thread replies are undone.
            closeScreens();
            super.after();
        }
    }
}
