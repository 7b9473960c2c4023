package app.order;

import ro.weldanix.padapp.repository.order.OrderOffer;

import presenter.OrderResponseType;

/**
 * Exposes the offer the order repository reports as accepted, in addition to the screen's start,
 * stop and destroy it extends.
 */
public interface AcceptedOfferProvider extends OrderResponseType {
    OrderOffer getAcceptedOrderOffer();
}
