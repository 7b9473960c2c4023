/*
 * Passes notification paging straight to the notification repository singleton; the view is only
 * handed to BasePresenter and never used here.
 */
package notificationspresenter;

import java.util.List;

import notificationsview.NotificationsView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Notification;
import ro.weldanix.padapp.repository.notification.NotificationRepositoryImpl;

public class NotificationsPresenterImpl extends BasePresenter implements NotificationsPresenter {

    public NotificationsPresenterImpl(NotificationsView view) {
        super(view);
    }

    @Override
    public void loadPage(Integer page, RepositoryCallback<List<Notification>> callback) {
        // The page number and callback go through untouched, so nothing here moves the callback to
        // the main thread.
        NotificationRepositoryImpl.getInstance().getAll(page, callback);
    }

    @Override
    public int getPagesCount() {
        return NotificationRepositoryImpl.getInstance().getPagesCount();
    }
}
