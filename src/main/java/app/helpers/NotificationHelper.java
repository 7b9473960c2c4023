/*
 * Posts and cancels two kinds of notification: a high-importance order alert that opens
 * MainActivity by default, and a low-importance polling notice that can also serve as a foreground
 * service's notification. Each path makes sure its channel exists on API 26 and later before
 * building, and both share buildNotification for icon, priority and text. The fixed ids 1003 and
 * 1004 mean each new post replaces the previous one of its kind.
 */
package app.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.main.MainActivity;

public abstract class NotificationHelper {
    private static final String ORDER_CHANNEL_ID = "order-channel";
    private static final int ORDER_NOTIFICATION_ID = 1003;
    private static final String POLLING_CHANNEL_ID = "polling-channel";
    private static final int POLLING_NOTIFICATION_ID = 1004;

    /**
     * The same text fills the title, body and ticker; callers may override the title afterwards.
     */
    private static NotificationCompat.Builder buildNotification(Context context, String channelId, String text) {
        // The polling channel gets minimum priority and the others maximum priority.
        return new NotificationCompat.Builder(context, channelId).setSmallIcon(R.mipmap.ic_launcher).setPriority(channelId.equals(POLLING_CHANNEL_ID) ? NotificationCompat.PRIORITY_MIN : NotificationCompat.PRIORITY_MAX).setContentTitle(text).setContentText(text).setTicker(text);
    }

    private static Notification buildPollingNotification(Context context, PendingIntent pendingIntent, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            // Returns null when the notification service is unavailable.
            return null;
        }
        createPollingChannel(notificationManager);
        NotificationCompat.Builder builder = buildNotification(context, POLLING_CHANNEL_ID, text);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder.build();
    }

    public static void cancelOrderNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(ORDER_NOTIFICATION_ID);
    }

    private static void createOrderChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ORDER_CHANNEL_ID, "Orders", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            // Created only if absent, so an existing channel's name and importance are left as
            // they are.
            if (notificationManager.getNotificationChannel(ORDER_CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private static void createPollingChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(POLLING_CHANNEL_ID, "Polling", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("");
            // Created on every call; recreating an existing channel with the same id updates its
            // name and description but not its importance.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void showOrderNotification(Context context, Intent intent, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        createOrderChannel(notificationManager);
        if (intent == null) {
            // Default target when no intent is given; SINGLE_TOP reuses MainActivity if it is
            // already on top instead of stacking a second copy.
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that match in action, data and
        // component share one PendingIntent whose extras are updated to the latest; FLAG_IMMUTABLE
        // stops the receiver from altering it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The title is replaced with the app name while the full text goes into the expanded
        // BigTextStyle; auto-cancel removes the notification when it is tapped.
        notificationManager.notify(ORDER_NOTIFICATION_ID, buildNotification(context, ORDER_CHANNEL_ID, text).setContentTitle(context.getString(R.string.app_name)).setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setContentIntent(contentIntent).build());
    }

    public static void showPollingNotification(Context context, PendingIntent pendingIntent, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return;
        }
        createPollingChannel(notificationManager);
        NotificationCompat.Builder builder = buildNotification(context, POLLING_CHANNEL_ID, text);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        notificationManager.notify(POLLING_NOTIFICATION_ID, builder.build());
    }

    public static void startPollingForeground(Service service, PendingIntent pendingIntent, String text) {
        // Uses the polling id, so the foreground notice and showPollingNotification update the
        // same notification.
        service.startForeground(POLLING_NOTIFICATION_ID, buildPollingNotification(service, pendingIntent, text));
    }
}
