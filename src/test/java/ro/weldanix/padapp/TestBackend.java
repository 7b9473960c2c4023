package ro.weldanix.padapp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.helpers.AppPreferences;
import butterknife.internal.DebouncingOnClickListener;
import retrofit2.Retrofit;
import ro.weldanix.padapp.repository.address.AddressRepositoryImpl;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.notification.NotificationRepositoryImpl;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import stubserver.BackendServer;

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
 * and database tasks on background threads, so wait for them with latches, not the main looper.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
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
            setStatic(AppPreferences.class, "instance", null);
            AppPreferences.init(app);
            AppPreferences.clear();
            AppPreferences.setApiBaseUrl(server().baseUrl());
            setStatic(WeldaNixApp.class, "token", "");
            setStatic(WeldaNixApp.class, "appContext", app);
            if (WeldaNixDatabase.get() == null) {
                WeldaNixDatabase.initialize(app);
            }
            server().reset();
            // ButterKnife's click debounce is re-enabled by a main-looper message a finished test may not have run.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        }

        @Override
        protected void after() {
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
            original = WeldaNixApiImpl.getApiNew();
            Field retrofit = Proxy.getInvocationHandler(original).getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Handler main = new Handler(Looper.getMainLooper());
            setApiNew(((Retrofit) retrofit.get(Proxy.getInvocationHandler(original))).newBuilder()
                    .callbackExecutor(main::post).build().create(ApiNew.class));
        }

        @Override
        protected void after() {
            setApiNew(original);
        }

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

    /** Closes the database and forgets it and the repositories that hold its DAOs. */
    public static void closeDatabase() {
        // Lets queued database tasks finish first: closing under an opening task deadlocks Room.
        java.util.concurrent.CountDownLatch drained = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        try {
            drained.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (WeldaNixDatabase.get() != null) {
            WeldaNixDatabase.get().close();
        }
        setStatic(WeldaNixDatabase.class, "instance", null);
        for (Class<?> c : new Class<?>[]{UserRepositoryImpl.class, OrderRepositoryImpl.class, DriverRepositoryImpl.class,
                AddressRepositoryImpl.class, NotificationRepositoryImpl.class}) {
            setStatic(c, "instance", null);
        }
    }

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
