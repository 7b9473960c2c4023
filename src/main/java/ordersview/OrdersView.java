/*
 * Marker type for the orders screen handed to its presenter.
 */
package ordersview;

public interface OrdersView {
}
