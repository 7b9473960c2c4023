package ro.weldanix.padapp.menu;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;


import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, orders and waiting, shared by the menu screen tests. */
final class MenuTestSupport {
    private MenuTestSupport() {
    }

    static void signIn() throws Exception {
        MenuTestSupport.<User>await(cb -> UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, cb));
    }

    /** Places an order at the company's address; it stays searching for a driver. */
    static void placeOrder() throws Exception {
        Order pickup = new Order(null, "Bulevardul Unirii", 44.4268, 26.1025, "15", "București", "A", null, 1,
                "România", "Unirii", 0, null, "", null, null, 1);
        MenuTestSupport.<String>await(cb -> OrderRepositoryImpl.getInstance().placeOrder(pickup, cb));
    }

    /** Places an order and accepts its first offer; returns that driver's name. */
    static String placeOrderWithDriver() throws Exception {
        placeOrder();
        OrderRepository orders = OrderRepositoryImpl.getInstance();
        Driver driver = MenuTestSupport.<List<OrderOffer>>await(cb -> orders.hasDriverForOrder(null, cb)).get(0).driver;
        MenuTestSupport.<Boolean>await(cb -> orders.acceptOffer(driver.driverId, cb));
        return driver.firstname + " " + driver.lastname;
    }

    interface Call<E> {
        void run(RepositoryCallback<E> callback);
    }

    static <E> E await(Call<E> call) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<E> result = new AtomicReference<>();
        call.run(new RepositoryCallback<E>() {
            @Override
            public void onFailed(String error, String message) {
                latch.countDown();
            }

            @Override
            public void onReceived(E data) {
                result.set(data);
                latch.countDown();
            }
        });
        until(() -> latch.getCount() == 0);
        return result.get();
    }

    /** Runs the main looper, in 50 ms steps, until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for about a second, long enough for a reply to come back. */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click debouncing re-enables clicks (for every
     * later test too) only once the main looper has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** True if a TextView under root shows text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
