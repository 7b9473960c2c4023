/*
 * Declares the order operations available beyond the generic Repository contract. Network calls
 * answer through a RepositoryCallback, and plain getters expose the state those calls leave
 * behind: the active order, the offers collected for it, the accepted offer and the history page
 * count.
 */
package ro.weldanix.padapp.repository.order;

import java.util.List;

import ro.weldanix.padapp.repository.Repository;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Order;

import app.attrs.OrderResponseCodes;

public interface OrderRepository extends Repository<Order, Integer> {

    void acceptOffer(Integer driverId, RepositoryCallback<Boolean> callback);
    void cancelOffer(Integer orderId, Integer driverId, OrderResponseCodes response, RepositoryCallback<Boolean> callback);
    void cancelOffer(Integer driverId, OrderResponseCodes response, RepositoryCallback<Boolean> callback);
    void cancelOrder(OrderResponseCodes response, RepositoryCallback<Boolean> callback);
    void checkForActiveOrder(RepositoryCallback<Boolean> callback);
	OrderOffer getAcceptedOrderOffer();
	Order getActiveOrder();
	void getDriverInfoForOrder(Integer orderId, RepositoryCallback<OrderOffer> callback);
	List<OrderOffer> getOrderOffers();
    int getOrderStatus();
	int getPagesCount();
    /**
     * Results arrive as the whole list of offers collected so far for the last placed order, not
     * only the ones in the latest reply.
     */
    void hasDriverForOrder(Integer orderId, RepositoryCallback<List<OrderOffer>> callback);
    boolean isOrderActive();
    void placeOrder(Order order, RepositoryCallback<String> callback);
    void replaceLastOrder(RepositoryCallback<String> callback);
    void submitAbuse(String text, Integer driverId, Integer orderId, RepositoryCallback<Boolean> callback);
	void sendDriverMessage(final String text, final RepositoryCallback<Boolean> callback);
}
