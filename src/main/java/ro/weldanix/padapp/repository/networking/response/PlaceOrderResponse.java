/*
 * Response type for placing an order: the data carries the new order id, the pickup and
 * destination address ids and optional order details, each bound to its JSON key through
 * SerializedName.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PlaceOrderResponse extends BaseResponse<PlaceOrderResponse.PlaceOrderData> {

    public PlaceOrderResponse(@Nullable Boolean status, @Nullable PlaceOrderData data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * Payload of the response; orderDetails may be absent and is marked Nullable.
     */
    public static class PlaceOrderData {
        @SerializedName("order_id") public final Integer orderId;
        @Nullable @SerializedName("order_details") public final OrderDetails orderDetails;
        @SerializedName("destination_address_id") public final Integer destinationAddressId;
        @SerializedName("pickup_address_id") public final Integer pickupAddressId;

        /**
         * The constructor takes the pickup id before the destination id, the reverse of the field
         * order, so positional calls must follow the parameter list.
         */
        public PlaceOrderData(Integer orderId, Integer pickupAddressId, Integer destinationAddressId, @Nullable OrderDetails orderDetails) {
            this.orderId = orderId;
            this.pickupAddressId = pickupAddressId;
            this.destinationAddressId = destinationAddressId;
            this.orderDetails = orderDetails;
        }
    }

    /**
     * Details of the placed order; its JSON "id" is read into orderId, and order_date may be
     * missing.
     */
    public static class OrderDetails {
        @SerializedName("id") public final Integer orderId;
        @SerializedName("in_dts") public final String inDts;
        @Nullable @SerializedName("order_date") public final String orderDate;

        public OrderDetails(Integer orderId, @Nullable String orderDate, String inDts) {
            this.orderId = orderId;
            this.orderDate = orderDate;
            this.inDts = inDts;
        }
    }
}
