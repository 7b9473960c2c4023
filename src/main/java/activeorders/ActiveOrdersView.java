package activeorders;

import java.util.List;

import callbacks.ViewLifecycleCallbacks;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderMessage;

/**
 * The active-orders panel as its presenter sees it. The presenter names some calls otherwise than
 * the screen does; the defaults below join each pair.
 */
public interface ActiveOrdersView {
    void setOrders(List<Order> orders);

    void addDriverResponse(HasDriverForOrderResponse.Data response);

    /**
     * The row actions go to this listener.
     */
    void setListener(ViewLifecycleCallbacks listener);

    /** An order the driver finished. */
    void openOrderDetails(Order order);

    /** An order the driver cancelled. */
    void openOrderTracking(Order order);

    void showMessage(String message);

    void showOrderMessages(List<OrderMessage> messages);

    /**
     * Each default forwards a presenter name to the screen's call, so the screen implements only
     * the abstract methods.
     */
    default void showActiveOrders(List<Order> orders) {
        setOrders(orders);
    }

    default void showOrderInfo(HasDriverForOrderResponse.Data data) {
        addDriverResponse(data);
    }

    default void onOrderFinished(Order order) {
        openOrderDetails(order);
    }

    default void onOrderCanceledByDriver(Order order) {
        openOrderTracking(order);
    }

    /**
     * Errors use the same surface as plain messages.
     */
    default void showError(String message) {
        showMessage(message);
    }
}
