package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * The meaning of response and cancelReason codes is not defined in this class.
 */
public final class RespondToOrderRequest  {
    @c_2("order_id")
    final Integer orderId;

    @c_2("driver_id")
    final Integer driverId;

    @c_2("response")
    final Integer response;

    @c_2("cancel_reason")
    final Integer cancelReason;

    /**
     * All four parameters are Integers, so swapping orderId and driverId would still compile.
     */
    public RespondToOrderRequest(Integer orderId, Integer driverId, Integer response, Integer cancelReason) {
        this.orderId = orderId;
        this.driverId = driverId;
        this.response = response;
        this.cancelReason = cancelReason;
    }
}
