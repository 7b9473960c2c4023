/*
 * Marker type for the notifications screen handed to its presenter.
 */
package notificationsview;

public interface NotificationsView {
}
