/*
 * Body for a reply to an order: order id, driver id, a response code and a cancel reason code.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class RespondToOrderRequest  {
    @SerializedName("order_id")
    final Integer orderId;

    @SerializedName("driver_id")
    final Integer driverId;

    @SerializedName("response")
    final Integer response;

    /**
     * Boxed, so it may be null, and with default Gson settings a null value leaves the key out.
     */
    @SerializedName("cancel_reason")
    final Integer cancelReason;

    public RespondToOrderRequest(Integer orderId, Integer driverId, Integer response, Integer cancelReason) {
        this.orderId = orderId;
        this.driverId = driverId;
        this.response = response;
        this.cancelReason = cancelReason;
    }
}
