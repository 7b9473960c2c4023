/*
 * Models the init envelope, whose data is a list of Data entries. Each Data combines an error
 * code, a numeric timestamp, campaign entries and a Maintenance block with order state: an order
 * id, the order itself, its status and a DriverInfo block. DriverInfo reads the same four keys as
 * HasDriverForOrderResponse.Data (eta, driver_response_time, distance and driver), but into a
 * separate class.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;
import ro.weldanix.padapp.repository.networking.models.RetrofitOrder;

import com.google.gson.annotations.SerializedName;

public final class InitResponse extends BaseResponse<List<InitResponse.Data>> {
    public InitResponse(@Nullable Boolean status, @Nullable List<Data> data, @Nullable List<String> message,
                        @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class DriverInfo {
        @SerializedName("eta")
        @Nullable
        public final Integer eta;

        @SerializedName("driver_response_time")
        @Nullable
        public final String driverResponseTime;

        @SerializedName("distance")
        @Nullable
        public final Double distance;

        @SerializedName("driver")
        @Nullable
        public final RetrofitDriver driver;

        public DriverInfo(@Nullable Integer eta, @Nullable String driverResponseTime, @Nullable Double distance,
                          @Nullable RetrofitDriver driver) {
            this.eta = eta;
            this.driverResponseTime = driverResponseTime;
            this.distance = distance;
            this.driver = driver;
        }
    }

    /**
     * Read from the "maintenance" object. The flag and the two reason strings are independent
     * nullable values, so a reason text can arrive while the flag is null or false.
     */
    public static class Maintenance {
        @SerializedName("status")
        @Nullable
        public final Boolean status;

        @SerializedName("reason")
        @Nullable
        public final String reason;

        @SerializedName("html_reason")
        @Nullable
        public final String htmlReason;

        public Maintenance(@Nullable Boolean status, @Nullable String reason, @Nullable String htmlReason) {
            this.status = status;
            this.reason = reason;
            this.htmlReason = htmlReason;
        }
    }

    public static class Data {
        @SerializedName("error")
        @Nullable
        public final Integer error;

        /**
         * timestamp is a Double, so a JSON number with a fractional part keeps that fraction, and
         * a whole number such as 5 is stored as 5.0.
         */
        @SerializedName("timestamp")
        @Nullable
        public final Double timestamp;

        /**
         * List<Object> leaves each campaign entry as a Gson generic value (a map, list, string or
         * double), with no typed model.
         */
        @SerializedName("user_action_campaign")
        @Nullable
        public final List<Object> userActionCampaign;

        @SerializedName("maintenance")
        @Nullable
        public final Maintenance maintenance;

        /**
         * orderId, order, driverInfo and orderStatus are read independently, so orderId can be set
         * while order is null, or the other way round.
         */
        @SerializedName("order_id")
        @Nullable
        public final Integer orderId;

        @SerializedName("order")
        @Nullable
        public final RetrofitOrder order;

        @SerializedName("driver_info")
        @Nullable
        public final DriverInfo driverInfo;

        @SerializedName("order_status")
        @Nullable
        public final Integer orderStatus;


        /**
         * The parameters follow the field order. All eight are stored as given, with no checks.
         */
        public Data(@Nullable Integer error, @Nullable Double timestamp, @Nullable List<Object> userActionCampaign,
                    @Nullable Maintenance maintenance, @Nullable Integer orderId, @Nullable RetrofitOrder order,
                    @Nullable DriverInfo driverInfo, @Nullable Integer orderStatus) {
            this.error = error;
            this.timestamp = timestamp;
            this.userActionCampaign = userActionCampaign;
            this.maintenance = maintenance;
            this.orderId = orderId;
            this.order = order;
            this.driverInfo = driverInfo;
            this.orderStatus = orderStatus;
        }
    }
}
