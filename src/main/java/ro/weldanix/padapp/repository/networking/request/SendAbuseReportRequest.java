/*
 * Abuse report body: the message text plus the user, driver and order ids involved.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SendAbuseReportRequest  {
    @SerializedName("message")
    public final String message;

    @SerializedName("user_id")
    public final Integer userId;

    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("order_id")
    public final Integer orderId;

    /**
     * The three ids are adjacent Integer parameters, so arguments must follow the order message,
     * userId, driverId, orderId exactly.
     */
    public SendAbuseReportRequest(String message, Integer userId, Integer driverId, Integer orderId) {
        this.message = message;
        this.userId = userId;
        this.driverId = driverId;
        this.orderId = orderId;
    }
}
