/*
 * Carries a text message tied to an order id, sent as message and order_id.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SendDriverMessageRequest {
    @SerializedName("message")
    public final String message;

    @SerializedName("order_id")
    public final Integer orderId;

    public SendDriverMessageRequest(String message, Integer orderId) {
        this.message = message;
        this.orderId = orderId;
    }
}
