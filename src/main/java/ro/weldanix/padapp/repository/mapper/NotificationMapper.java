/*
 * Converts network notifications into Notification domain objects. The optional nested driver goes
 * through DriverMapper, so it gets the same field mapping as standalone drivers. The list method
 * keeps input order.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Notification;
import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;
import ro.weldanix.padapp.repository.networking.models.RetrofitNotification;

public final class NotificationMapper {

    @NonNull
    public static Notification makeNotificationFromRetrofitNotification(
            @NonNull RetrofitNotification retrofitNotification) {
        // A notification without a driver keeps a null driver rather than an empty Driver, so
        // consumers must check for null.
        final RetrofitDriver retrofitDriver = retrofitNotification.driver;
        final Driver driver = retrofitDriver == null ? null : DriverMapper.makeDriverFromRetrofitDriver(retrofitDriver);
        // The payload's sendDate is passed in the position that becomes the notification's
        // timestamp. The id, source and message are copied as they are.
        return new Notification(
                retrofitNotification.id,
                retrofitNotification.source,
                retrofitNotification.message,
                retrofitNotification.sendDate,
                driver
        );
    }

    @NonNull
    public static List<Notification> makeNotificationsFromRetrofitNotifications(
            @NonNull List<RetrofitNotification> retrofitNotifications) {
        // Input order is kept and no sorting or reversal happens. An empty input gives an empty
        // list.
        final List<Notification> notifications = new ArrayList<>();
        for (RetrofitNotification notification : retrofitNotifications) {
            notifications.add(makeNotificationFromRetrofitNotification(notification));
        }
        return notifications;
    }

}
