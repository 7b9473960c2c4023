/*
 * Contract for loading notifications one page at a time through a repository callback, plus the
 * page count used to stop paging.
 */
package notificationspresenter;

import java.util.List;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Notification;

public interface NotificationsPresenter extends OrderResponseType {
    void loadPage(Integer page, RepositoryCallback<List<Notification>> callback);

    /**
     * The last page the server announced.
     */
    int getPagesCount();
}
