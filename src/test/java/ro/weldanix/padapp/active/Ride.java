package ro.weldanix.padapp.active;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.dialog.ConfirmDialog;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: a signed-in desk with an order that a driver has accepted, made through the app's repositories. */
final class Ride {
    final int orderId;
    final int driverId;
    final String driverName;

    private Ride(int orderId, Driver driver) {
        this.orderId = orderId;
        this.driverId = driver.driverId;
        this.driverName = driver.firstname + " " + driver.lastname;
    }

    static Ride accepted() throws Exception {
        Ride.<User>await(cb -> UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, cb));
        OrderRepository orders = OrderRepositoryImpl.getInstance();
        Ride.<String>await(cb -> orders.placeOrder(new Order(null, "Bulevardul Unirii", 44.4268, 26.1025, "15", "București", "A", null, 1,
                "România", "Unirii", 0, null, "", null, null, 1), cb));
        List<OrderOffer> offers = await(cb -> orders.hasDriverForOrder(null, cb));
        Driver driver = offers.get(0).driver;
        Ride.<Boolean>await(cb -> orders.acceptOffer(driver.driverId, cb));
        return new Ride(orders.getActiveOrder().id, driver);
    }

    /** Starts the main screen and waits until its active-orders panel lists this ride. */
    ActivityController<MainActivity> onMainScreen() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> row(main.get()) != null);
        return main;
    }

    static View row(MainActivity main) {
        RecyclerView orders = main.findViewById(R.id.rv_orders);
        return orders == null ? null : orders.getChildAt(0);
    }

    /** Clicks the confirm (primary) button of the ConfirmDialog the screen shows. */
    static void confirm(MainActivity main) throws Exception {
        until(() -> dialog(main) != null && dialog(main).getView() != null);
        dialog(main).getView().findViewById(R.id.primaryActionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment dialog(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getCanonicalName());
    }

    static Fragment shownIn(MainActivity main, int containerId) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    interface Call<T> {
        void run(RepositoryCallback<T> callback);
    }

    /** Runs a repository call and waits for its answer; fails on an error answer. */
    @SuppressWarnings("unchecked")
    static <T> T await(Call<T> call) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        Object[] answer = new Object[2];
        call.run(new RepositoryCallback<T>() {
            @Override
            public void onFailed(String error, String message) {
                answer[1] = error + ": " + message;
                latch.countDown();
            }

            @Override
            public void onReceived(T data) {
                answer[0] = data;
                latch.countDown();
            }
        });
        assertTrue("no answer within 10 s", latch.await(10, TimeUnit.SECONDS));
        assertTrue(String.valueOf(answer[1]), answer[1] == null);
        return (T) answer[0];
    }

    /** Lets the app run (main looper in 100 ms steps, other threads in real time) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertTrue("condition not met within 15 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
