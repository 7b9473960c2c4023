package listeners;

import androidx.annotation.Nullable;

/**
 * What can happen to the offers of an order and to its polling. The offers list reports a card's
 * actions to the polling screen's fragment; the fragment passes the outcome (a driver accepted,
 * the order cancelled) on to its activity. Each side leaves the other side's methods empty.
 */
public interface OffersActionListener {
    /**
     * A driver id rejects that driver's offer; null cancels the whole order.
     */
    default void onCancelRequested(@Nullable Integer driverId) {
    }

    /**
     * A call that neither side overrides is dropped silently, so a new listener must override
     * every method it expects to receive.
     */
    default void onAcceptDriver(Integer driverId) {
    }

    default void onOfferExpired(Integer driverId, int adapterPosition) {
    }

    default void onNextOffer(Integer driverId, int adapterPosition) {
    }

    default void onPollingTick(Integer driverId, int counter) {
    }

    default void onPollingStopped(Integer driverId) {
    }

    default void onPollingError(Integer driverId, int errorCode) {
    }

    default void onPollingCancelled(Integer driverId) {
    }
}
