package services;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The app's background services: from Android 8 background work must run as scheduled jobs, and
 * their notifications need the user's permission from Android 13.
 */
public final class ServiceSupport {
    /**
     * The request code this class passes to requestPermissions; a result handler can compare
     * against it.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST = 1;

    private ServiceSupport() {
    }

    /**
     * True from Android 8 (API 26).
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Asks once for the right to post the services' notifications, where Android requires it.
     */
    public static void setUp(Activity activity) {
        // Below Android 13 the permission does not exist and nothing is asked; once it is granted,
        // no request is made again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST);
        }
    }
}
