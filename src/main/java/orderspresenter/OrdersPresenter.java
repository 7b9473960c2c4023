/*
 * Contract for fetching the order history page by page through a repository callback, with the
 * total page count.
 */
package orderspresenter;

import java.util.List;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Order;

public interface OrdersPresenter extends OrderResponseType {
    void loadOrders(Integer page, RepositoryCallback<List<Order>> callback);

    /**
     * The last page the server announced.
     */
    int getPagesCount();
}
