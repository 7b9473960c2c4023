package app.attrs;

/**
 * The client's answer to an order, sent as the "response" field of respond-to-order.
 * The values are the ones the backend understands (see stubs/backend/stubserver/BackendServer).
 */
public enum OrderResponseCodes {
    ORDER_RESPONSE_ACCEPT_DRIVER(1),
    ORDER_RESPONSE_REJECT_DRIVER(2),
    ORDER_RESPONSE_CANCEL_ORDER(3);

    /**
     * Send getValue(), not ordinal(): ACCEPT is 1 on the wire but ordinal 0.
     */
    private final int value;

    OrderResponseCodes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
