package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Carries a message text for a given order.
 */
public final class SendDriverMessageRequest {
    @c_2("message")
    public final String message;

    @c_2("order_id")
    public final Integer orderId;

    public SendDriverMessageRequest(String message, Integer orderId) {
        this.message = message;
        this.orderId = orderId;
    }
}
