/*
 * Application subclass that sets up preferences and the saved language, starts a background thread
 * for local database setup, and tracks whether any activity is visible. Two static flags form a
 * handshake: initDone is set when the database work finishes, readyRequested when signalReady is
 * called, and the registered OnReadyListener is called once both are set. The token and app
 * context are kept in static fields, and the token and user id are saved through AppPreferences.
 */
package ro.weldanix.padapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import attrs.BaseApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.helpers.AppPreferences;
import app.helpers.LocaleContextWrapper;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

public final class WeldaNixApp extends BaseApplication {
    /**
     * Count of activities between start and stop; only its moves between 0 and 1 change the
     * background flag.
     */
    private static int startedActivityCount = 0;
    private static boolean changingConfigurations = false;
    private static boolean background = false;
    /**
     * getToken returns this empty value until setToken stores a non-empty one.
     */
    private static String token = "";
    /**
     * Null until onCreate runs.
     */
    private static Context appContext;
    private static OnReadyListener readyCallback;
    private static volatile boolean initDone = false;
    private static volatile boolean readyRequested = false;

    /**
     * Either side may arrive first; onReady runs only once both this flag and initDone are set,
     * whichever call comes last triggers it; the three calls that can trigger it hold the class
     * lock, so two threads can't both see both flags set.
     */
    public static synchronized void signalReady() {
        readyRequested = true;
        if (readyCallback != null && initDone) readyCallback.onReady();
    }

    public static String getToken() {
        return token;
    }
    public static Context getAppContext() {
        return appContext;
    }
    public static boolean isInForeground() { return !background; }
    private void initializeApp() {
        // Runs on the thread started in onCreate, so database setup stays off the main thread;
        // initDone is set only after both calls return.
        WeldaNixDatabase.initialize(this);
        WeldaNixDatabase.get().usersDao().add(new RoomUser());
        synchronized (WeldaNixApp.class) {
            initDone = true;
            if (readyCallback != null && readyRequested) readyCallback.onReady();
        }
    }

    public static void setToken(String token) {
        // Null or empty tokens are ignored, so the stored and saved token keep their last value;
        // setToken("") after setToken("abc") still leaves "abc".
        if (token != null && !token.isEmpty()) {
            WeldaNixApp.token = token;
            AppPreferences.setApiToken(token);
        }
    }

    public static synchronized void setReadyCallback(OnReadyListener listener) {
        readyCallback = listener;
        if (initDone && readyRequested) listener.onReady();
    }

    public interface OnReadyListener {
        void onReady();
    }

    public static void setUserId(int userId) {
        // Zero and negative ids are not saved.
        if (userId > 0) AppPreferences.setUserId(userId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Preferences are set up in this earliest application hook, before the base context is
        // replaced by the wrapped one.
        AppPreferences.init(base);
        super.attachBaseContext(LocaleContextWrapper.wrapWithSavedLanguage(base));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0 to 1 step counts: with one activity already started, starting a second takes
        // the count from 1 to 2 and changes nothing.
        if (++startedActivityCount == 1 && !changingConfigurations) {
            background = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read before the decrement: when a rotation stops the only activity, the count goes from
        // 1 to 0 but background stays false; pressing Home instead reads false here and sets
        // background true.
        changingConfigurations = activity.isChangingConfigurations();
        if (--startedActivityCount == 0 && !changingConfigurations) {
            background = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // reapply the saved language
        LocaleContextWrapper.wrapWithSavedLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Registered before any activity starts, so every start is counted and matched by its stop.
        registerActivityLifecycleCallbacks(this);
        // onCreate returns without waiting for this thread, so readiness reaches callers only
        // through the handshake.
        new Thread(this::initializeApp).start();
    }
}
