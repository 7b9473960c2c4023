/*
 * Body holding one order id under order_id. Gson reads the package-private field by reflection,
 * because there is no getter.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class DriverInfoForOrderRequest {
    @SerializedName("order_id")
    final Integer orderId;

    public DriverInfoForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
