/*
 * Opens the dialer with a number filled in and returns whether the activity was started.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

public abstract class PhoneDialer {

    public static boolean dialPhone(Activity activity, String phoneNumber) {
        // Without CALL_PHONE granted, nothing is started and false is returned; any throwable from
        // starting the activity, such as when no dialer is present, also gives false.
        if (hasCallPermission(activity)) {
            try {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    private static boolean hasCallPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED;
    }
}
