/*
 * Forwards order paging to the order repository singleton, captured once per presenter in a field;
 * the view goes only to BasePresenter.
 */
package orderspresenter;

import java.util.List;

import ordersview.OrdersView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;

public class OrdersPresenterImpl extends BasePresenter implements OrdersPresenter {
    private final OrderRepository orderRepository = OrderRepositoryImpl.getInstance();

    public OrdersPresenterImpl(OrdersView view) {
        super(view);
    }

    @Override
    public void loadOrders(Integer page, RepositoryCallback<List<Order>> callback) {
        // No thread switch happens here; the callback reaches the caller however the repository
        // delivers it.
        orderRepository.getAll(page, callback);
    }

    @Override
    public int getPagesCount() {
        return orderRepository.getPagesCount();
    }
}
