package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Every id is boxed and may be null. No value is validated here.
 */
public final class SendAbuseReportRequest  {
    @c_2("message")
    public final String message;

    @c_2("user_id")
    public final Integer userId;

    @c_2("driver_id")
    public final Integer driverId;

    @c_2("order_id")
    public final Integer orderId;

    public SendAbuseReportRequest(String message, Integer userId, Integer driverId, Integer orderId) {
        this.message = message;
        this.userId = userId;
        this.driverId = driverId;
        this.orderId = orderId;
    }
}
