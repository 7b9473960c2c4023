package polling;

import ro.weldanix.padapp.R;

/**
 * Why polling for drivers ended without an accepted offer, with the text the user is shown.
 */
public enum PollEndReason {
    NO_DRIVERS_FOUND(R.string.polling_end_no_drivers_found),
    OFFERS_EXPIRED(R.string.polling_end_offers_expired);

    /**
     * A string resource id, to pass to Toast or getString.
     */
    public final int messageId;

    PollEndReason(int messageId) {
        this.messageId = messageId;
    }
}
