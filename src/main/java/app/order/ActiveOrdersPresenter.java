/*
 * Tracks the client's active orders by polling the order repository on a background thread every
 * three seconds while the screen is started. Each result goes to ActiveOrdersCallback, which edits
 * activeOrders through containsOrder and removeOrder and then calls fetchOrderDetails. The active
 * flag and pollThread together decide whether the loop keeps running and whether results reach the
 * view. Offer cancellations are passed to the repository, and the accepted offer is read once at
 * construction.
 */
package app.order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderMessage;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;

import app.attrs.OrderResponseCodes;
import presenter.BasePresenter;

public final class ActiveOrdersPresenter extends BasePresenter implements AcceptedOfferProvider, RepositoryCallback, callbacks.ViewLifecycleCallbacks {
    private final DriverRepository driverRepository;
    private OrderRepository orderRepository;
    /**
     * Orders are matched by id, not identity, so a polled copy with the same id counts as tracked;
     * the list is raw-typed and cast to List<Order> where read.
     */
    final List activeOrders = new ArrayList<>();
    private Runnable pollTask = () -> pollActiveOrders();
    private final OrderOffer acceptedOrderOffer;


    /**
     * Volatile so the poll thread sees values written by onStart or onDestroy on another thread.
     */
    private volatile Thread pollThread = null;


    public ActiveOrdersPresenter(activeorders.ActiveOrdersView view) {
        super(view);
        this.orderRepository = OrderRepositoryImpl.getInstance();
        // Read once; getAcceptedOrderOffer returns this snapshot rather than the repository's
        // later value.
        acceptedOrderOffer = orderRepository.getAcceptedOrderOffer();
        this.driverRepository = DriverRepositoryImpl.getInstance();
    }

    final boolean containsOrder(Order polled) {
        for (Order order : (List<Order>) activeOrders) {
            if (order.id.equals(polled.id))
                return true;
        }
        return false;
    }

    /**
     * Sends two requests per tracked order on each call, so two tracked orders mean four detail
     * requests per poll besides the list request; failures of either are ignored.
     */
    final void fetchOrderDetails() {
        for (Order order : (List<Order>) activeOrders) {
            driverRepository.getOrderInfo(order.id, new RepositoryCallback<HasDriverForOrderResponse.Data>() {
                @Override
                public void onReceived(HasDriverForOrderResponse.Data data) {
                    if (active) {
                        ((activeorders.ActiveOrdersView)getView()).showOrderInfo(data);
                    }
                }

                @Override
                public void onFailed(String error, String message) {
                }
            });

            orderRepository.getDriverInfoForOrder(order.id, new RepositoryCallback<OrderOffer>() {
                @Override
                public void onReceived(OrderOffer orderOffer) {
                    List<OrderMessage> orderMessages = orderOffer.orderMessages;
                    // A null or empty message list returns before the active check, leaving the
                    // view unchanged.
                    if (orderMessages == null || orderMessages.size() <= 0)
                        return;

                    if (!active)
                        return;
                    // Messages of type 1 are not shown
                    List<OrderMessage> filtered = new ArrayList<>();
                    for (OrderMessage message : orderOffer.orderMessages) {
                        if (message.type.intValue() != 1)
                            filtered.add(message);
                    }
                    ((activeorders.ActiveOrdersView)getView()).showOrderMessages(filtered);
                }

                @Override
                public void onFailed(String error, String message) {
                }
            });

        }
    }

    private void pollActiveOrders() {
        // Loops until active turns false or a later start has replaced this thread; one list
        // request every 3000 ms, so roughly 20 per minute.
        while (active && pollThread == Thread.currentThread()) {
            // Each pass builds a new callback; its result may arrive after active turns false,
            // which handleOrders checks before showing the list.
            orderRepository.getAll(new ActiveOrdersCallback(this));
            try {
                // An interrupt only prints and the loop continues, so stopping relies on the loop's
                // condition alone.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    final void removeOrder(Order polled) {
        Iterator itr = activeOrders.iterator();
        while (itr.hasNext()) {
            Order order = (Order) itr.next();
            // Only the first entry with a matching id is removed; removing through the iterator
            // avoids a ConcurrentModificationException.
            if (order.id.equals(polled.id)) {
                itr.remove();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running loop now fails its identity check and exits after its current sleep.
        pollThread = null;
        pollTask = null;
    }

    @Override
    public void cancelOffer(Integer orderId, Integer driverId) {
        orderRepository.cancelOffer(orderId, driverId, OrderResponseCodes.ORDER_RESPONSE_CANCEL_ORDER, this);
    }

    @Override
    public void onOfferDismissed(Integer orderId) {

    }

    @Override
    public OrderOffer getAcceptedOrderOffer() {
        return acceptedOrderOffer;
    }

    @Override
    public void onReceived(Object result) {
        // Results from cancelOffer arrive here as a Boolean and are passed to onCancelResult,
        // whose body is empty.
        onCancelResult((Boolean)result);
    }

    @Override
    public void onFailed(String error, String message) {

    }

    public void onCancelResult(Boolean result) {
    }

    @Override
    public void onStart() {
        super.onStart();
        ((activeorders.ActiveOrdersView)getView()).setListener(this);
        // The view gets this presenter as listener before polling starts; any earlier thread stops
        // once its identity check sees this new one.
        pollThread = new Thread(pollTask);
        pollThread.start();

    }
}
