package callbacks;

/**
 * What an active-order row asks for. The screen and its presenter both take these calls under their
 * own names: the screen confirms the cancel and drops the message, the presenter cancels the offer
 * and forgets it, so each pair below is one call.
 */
public interface ViewLifecycleCallbacks {
    default void showCancelConfirmation(Integer orderId, Integer driverId) {
        cancelOffer(orderId, driverId);
    }

    default void dismissOrderMessage(Integer orderId) {
        onOfferDismissed(orderId);
    }

    /**
     * Empty defaults: an implementer overrides one name of each pair, and calls under the other
     * name reach it. Overriding both names stops the forwarding.
     */
    default void cancelOffer(Integer orderId, Integer driverId) {
    }

    default void onOfferDismissed(Integer orderId) {
    }
}
