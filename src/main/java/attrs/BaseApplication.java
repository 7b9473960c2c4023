/*
 * Gives every activity lifecycle callback an empty body, so a subclass application can act as its
 * own listener and override only the events it needs. Nothing here registers it, so these fire
 * only once something calls registerActivityLifecycleCallbacks with it.
 */
package attrs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base that is its own activity lifecycle listener; subclasses override only the
 * callbacks they need.
 */
public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
