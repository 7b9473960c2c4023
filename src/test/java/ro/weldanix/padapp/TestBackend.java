package ro.weldanix.padapp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.helpers.AppPreferences;
import butterknife.internal.DebouncingOnClickListener;
import retrofit2.Retrofit;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.address.AddressRepositoryImpl;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.notification.NotificationRepositoryImpl;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import stubserver.BackendServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: one stand-in backend (stubserver.BackendServer) per test JVM, started on
 * first use, and a clean app state for every Robolectric test.
 *
 * Usage, in a Robolectric test class:
 *   {@code @Rule public final TestBackend.Rule backend = TestBackend.rule();}
 * Before each test the rule: binds AppPreferences to this test's Application (init would throw on a
 * second Application otherwise), points the base URL setting at the stand-in, drops the session
 * (preferences, WeldaNixApp's in-memory token), opens the database if no Application did, points
 * WeldaNixApp.getAppContext() at this Application, and resets the stand-in's data.
 * After each test it closes the database and drops the repository, database and AppPreferences
 * singletons and WeldaNixApp's start state, so the next test's Application starts from nothing
 * ({@code closeDatabase()} does the database part on its own, e.g. before opening a prepared
 * database file).
 * {@code TestBackend.server()} gives the stand-in (seeded desk@example.com / secret123; control calls
 * finishOrder, cancelOrderByDriver, sendDriverMessage ...). Network callbacks arrive on OkHttp threads
 * (on the main looper under MainThreadReplies) and database tasks on background threads;
 * {@code await} waits for a repository call's answer either way, and {@code signIn} and
 * {@code placeOrder} set up the desk's session and orders through it.
 */
public final class TestBackend {
    /**
     * Shared by every test in the JVM and created once, inside the synchronized server().
     */
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                // Wrapped unchecked so that rules and helpers can call server() without declaring
                // IOException.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Rule rule() {
        return new Rule();
    }

    public static final class Rule extends ExternalResource {
        @Override
        protected void before() {
            Application app = RuntimeEnvironment.getApplication();
            // Must come before init, which would otherwise throw for this test's new Application.
            setStatic(AppPreferences.class, "instance", null);
            AppPreferences.init(app);
            // Clear first, then set the base URL, so the clear does not wipe it.
            AppPreferences.clear();
            AppPreferences.setApiBaseUrl(server().baseUrl());
            setStatic(WeldaNixApp.class, "token", "");
            setStatic(WeldaNixApp.class, "appContext", app);
            // Opened only when missing, so a database an Application already opened is reused
            // rather than opened twice.
            if (WeldaNixDatabase.get() == null) {
                WeldaNixDatabase.initialize(app);
            }
            // Reset last, once the app points at this server, so each test starts from its seeded
            // data.
            server().reset();
            // ButterKnife's click debounce is re-enabled by a main-looper message a finished test may not have run.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        }

        @Override
        protected void after() {
            // Runs before the preference and start-state fields are dropped; closeDatabase also
            // drops the repositories.
            closeDatabase();
            setStatic(AppPreferences.class, "instance", null);
            // WeldaNixApp's start state, so the next test's app starts afresh.
            setStatic(WeldaNixApp.class, "readyCallback", null);
            setStatic(WeldaNixApp.class, "initDone", false);
            setStatic(WeldaNixApp.class, "readyRequested", false);
            setStatic(WeldaNixApp.class, "startedActivityCount", 0);
        }
    }

    /**
     * Delivers the app's network replies on the main thread, as Retrofit does on a device (off a
     * device it calls back on OkHttp's threads), for screen tests; put it after the Rule.
     */
    public static class MainThreadReplies extends ExternalResource {
        private ApiNew original;

        @Override
        protected void before() throws Throwable {
            // Kept so after() can restore the API that calls back on OkHttp's threads.
            original = WeldaNixApiImpl.getApiNew();
            // The API object is a Retrofit proxy whose invocation handler keeps a reference to its
            // enclosing Retrofit; that reference is read to build a copy.
            Field retrofit = Proxy.getInvocationHandler(original).getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            // newBuilder keeps the base URL, client and converters; only the callback executor
            // changes, to posting on the main looper.
            setApiNew(((Retrofit) retrofit.get(Proxy.getInvocationHandler(original))).newBuilder()
                    .callbackExecutor(main::post).build().create(ApiNew.class));
        }

        @Override
        protected void after() {
            setApiNew(original);
        }

        /**
         * Sets the field on the existing WeldaNixApiImpl instance, so code already holding that
         * instance sees the new API.
         */
        private static void setApiNew(ApiNew apiNew) {
            try {
                Field instance = WeldaNixApiImpl.class.getDeclaredField("instance");
                instance.setAccessible(true);
                Field field = WeldaNixApiImpl.class.getDeclaredField("apiNew");
                field.setAccessible(true);
                field.set(instance.get(null), apiNew);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public interface Call<T> {
        void run(RepositoryCallback<T> callback);
    }

    /**
     * Runs a repository call and waits for its answer, running the main looper (without moving
     * its clock) meanwhile, where replies come under MainThreadReplies; fails on an error answer
     * or none within 10 s.
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Call<T> call) throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        // Slot 0 holds the data and slot 1 the error text; an array, because the callback can only
        // write to a captured final local.
        Object[] answer = new Object[2];
        call.run(new RepositoryCallback<T>() {
            @Override
            public void onFailed(String error, String message) {
                answer[1] = error + ": " + message;
                answered.countDown();
            }

            @Override
            public void onReceived(T data) {
                answer[0] = data;
                answered.countDown();
            }
        });
        // Checks every 20 ms. Between checks the main looper runs only the messages already due,
        // which is how replies arrive under MainThreadReplies.
        long end = System.currentTimeMillis() + 10_000;
        while (!answered.await(20, TimeUnit.MILLISECONDS)) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error answer fails the test with its text; a successful answer may still be null
        // data.
        assertNull(answer[1]);
        return (T) answer[0];
    }

    /** Signs the seeded desk user in. */
    public static void signIn() throws InterruptedException {
        TestBackend.<User>await(cb -> UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, cb));
    }

    /** Places an order at the company's address; it stays searching for a driver. */
    public static void placeOrder() throws InterruptedException {
        // Arguments follow Order's constructor: no id yet, no driver, no order date or status (so
        // status is null), and payment method 1.
        Order pickup = new Order(null, "Bulevardul Unirii", 44.4268, 26.1025, "15", "București", "A", null, 1,
                "România", "Unirii", 0, null, "", null, null, 1);
        TestBackend.<String>await(cb -> OrderRepositoryImpl.getInstance().placeOrder(pickup, cb));
    }

    /** Places an order and accepts its first offer; returns that offer's driver. */
    public static Driver placeOrderWithDriver() throws InterruptedException {
        placeOrder();
        OrderRepository orders = OrderRepositoryImpl.getInstance();
        // get(0) throws if the server returned no offers.
        Driver driver = TestBackend.<List<OrderOffer>>await(cb -> orders.hasDriverForOrder(null, cb)).get(0).driver;
        TestBackend.<Boolean>await(cb -> orders.acceptOffer(driver.driverId, cb));
        return driver;
    }

    /** Closes the database and forgets it and the repositories that hold its DAOs. */
    public static void closeDatabase() {
        // Lets queued database tasks finish first: closing under an opening task deadlocks Room.
        CountDownLatch drained = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
        // every task queued before it. After 10 s the wait gives up and the database is closed
        // anyway.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        try {
            drained.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // get() is null when no database was opened or it was already dropped.
        if (WeldaNixDatabase.get() != null) {
            WeldaNixDatabase.get().close();
        }
        // Dropped so the next test opens a fresh database.
        setStatic(WeldaNixDatabase.class, "instance", null);
        for (Class<?> c : new Class<?>[]{UserRepositoryImpl.class, OrderRepositoryImpl.class, DriverRepositoryImpl.class,
                AddressRepositoryImpl.class, NotificationRepositoryImpl.class}) {
            setStatic(c, "instance", null);
        }
    }

    /**
     * Sets static fields only (null receiver). A renamed field throws IllegalStateException, which
     * fails the test at setup.
     */
    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
