package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import s2.c_2;

/**
 * Reply to placing an order, carrying the new order id and the ids of its saved addresses.
 */
public final class PlaceOrderResponse extends BaseResponse<PlaceOrderResponse.PlaceOrderData> {

    public PlaceOrderResponse(@Nullable Boolean success, @Nullable PlaceOrderData data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }

    public static class PlaceOrderData {
        @c_2("order_id") public final Integer orderId;
        /**
         * Order details may be absent, so callers must null-check before reading them.
         */
        @Nullable @c_2("order_details") public final OrderDetails orderDetails;
        @c_2("destination_address_id") public final Integer destinationAddressId;
        @c_2("pickup_address_id") public final Integer pickupAddressId;

        /**
         * Argument order is pickup before destination, unlike the field order above.
         */
        public PlaceOrderData(Integer orderId, Integer pickupAddressId, Integer destinationAddressId, @Nullable OrderDetails orderDetails) {
            this.orderId = orderId;
            this.pickupAddressId = pickupAddressId;
            this.destinationAddressId = destinationAddressId;
            this.orderDetails = orderDetails;
        }
    }

    public static class OrderDetails {
        @c_2("id") public final Integer orderId;
        @c_2("in_dts") public final String inDts;
        /**
         * Order date can be null, while in_dts is always taken as given.
         */
        @Nullable @c_2("order_date") public final String orderDate;

        public OrderDetails(Integer orderId, @Nullable String orderDate, String inDts) {
            this.orderId = orderId;
            this.orderDate = orderDate;
            this.inDts = inDts;
        }
    }
}
