/*
 * Reconciles each polled order list with the presenter's tracked active orders: new active orders
 * are added, tracked orders that finished or were canceled are dropped with the matching view
 * notification, and details are then requested for whatever is still tracked.
 */
package app.order;

import java.util.List;

import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.services.DriverReviewJobService;

class ActiveOrdersCallback implements RepositoryCallback {
    final ActiveOrdersPresenter presenter;

    ActiveOrdersCallback(ActiveOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleOrders(List orders) {
        // Each order only acts in the branch for its status; an active order already tracked, or a
        // finished or canceled order never tracked, changes nothing.
        for (Order order : (List<Order>) orders) {
            if (order.status == Order.Status.ORDER_STATUS_ACTIVE) {
                if (!presenter.containsOrder(order))
                    presenter.activeOrders.add(order);
            }
            if (order.status == Order.Status.ORDER_STATUS_FINISHED) {
                if (presenter.containsOrder(order)) {
                    presenter.removeOrder(order);
                    // Only finished orders schedule a driver review, keyed by order id and driver
                    // id, so order.driver must be set on finished orders.
                    DriverReviewJobService.schedule(WeldaNixApp.getAppContext(), order.id, order.driver.driverId);
                    ((activeorders.ActiveOrdersView)presenter.getView()).onOrderFinished(order);
                }
            }
            if (order.status == Order.Status.ORDER_STATUS_CANCELED_BY_DRIVER) {
                if (presenter.containsOrder(order)) {
                    presenter.removeOrder(order);
                    ((activeorders.ActiveOrdersView)presenter.getView()).onOrderCanceledByDriver(order);
                }
            }
            if (order.status == Order.Status.ORDER_STATUS_CANCELED_BY_CLIENT) {
                if (presenter.containsOrder(order)) {
                    presenter.removeOrder(order);
                }
            }
        }

        // Detail requests go out even while the presenter is inactive; their own callbacks check
        // active before touching the view.
        presenter.fetchOrderDetails();

        if (!presenter.active)
            return;

        ((activeorders.ActiveOrdersView)presenter.getView()).showActiveOrders(presenter.activeOrders);
    }
    @Override
    public void onFailed(String error, String message) {
        ((activeorders.ActiveOrdersView)presenter.getView()).showError(message);
    }

    @Override
    public void onReceived(Object orders) {
        handleOrders((List)orders);
    }
}
