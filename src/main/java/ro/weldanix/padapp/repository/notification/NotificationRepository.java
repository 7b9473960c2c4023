/*
 * Repository of notifications keyed by Integer that also reports how many pages the history has.
 */
package ro.weldanix.padapp.repository.notification;

import ro.weldanix.padapp.repository.Repository;
import ro.weldanix.padapp.repository.models.Notification;

public interface NotificationRepository extends Repository<Notification, Integer> {
    int getPagesCount();
}
