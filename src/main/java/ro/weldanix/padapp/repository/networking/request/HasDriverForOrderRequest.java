/*
 * Carries a single order id, serialized as order_id, in the same shape as the driver-info request
 * body.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class HasDriverForOrderRequest {
    @SerializedName("order_id")
    final Integer orderId;

    public HasDriverForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
