/*
 * Models the envelope whose data describes one order's driver state: completion flags, the driver,
 * a distance, a status code, an arrival estimate and a list of order messages. The outer class
 * only fixes the payload type. Data and RetrofitOrderMessage are plain holders that Gson fills
 * from the JSON keys named on their fields.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class DriverInfoForOrderResponse extends BaseResponse<DriverInfoForOrderResponse.Data> {
    public DriverInfoForOrderResponse(@Nullable Boolean status, @Nullable DriverInfoForOrderResponse.Data data,
                                      @Nullable List<String> message, @Nullable List<String> humanMessage,
                                      @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * Payload read from "data". Every field is nullable and stays null when its key is missing
     * from the JSON object.
     */
    public static class Data {
        @SerializedName("order_finished")
        @Nullable
        public final Boolean orderFinished;

        @SerializedName("order_finished_successfully")
        @Nullable
        public final Boolean orderFinishedSuccessfully;

        @SerializedName("driver")
        @Nullable
        public final RetrofitDriver driver;

        /**
         * distance is a boxed Double, so a JSON integer such as 3 is stored as 3.0.
         */
        @SerializedName("distance")
        @Nullable
        public final Double distance;

        @SerializedName("order_status")
        @Nullable
        public final Integer orderStatus;

        /**
         * The Java name eta is read from the key "estimated_arrival_minutes".
         * HasDriverForOrderResponse reads the same Java name from "eta" instead.
         */
        @SerializedName("estimated_arrival_minutes")
        @Nullable
        public final Integer eta;

        @SerializedName("messages")
        @Nullable
        public final List<RetrofitOrderMessage> messages;

        /**
         * The parameter order differs from the field order: driver comes first, and the two
         * completion flags come fifth and sixth. Positional calls must follow this parameter list,
         * not the field layout.
         */
        public Data(@Nullable final RetrofitDriver driver,
                    @Nullable final Double distance,
                    @Nullable final Integer orderStatus,
                    @Nullable Integer eta,
                    @Nullable final Boolean orderFinished,
                    @Nullable final Boolean orderFinishedSuccessfully,
                    @Nullable final List<RetrofitOrderMessage> messages) {
            this.driver = driver;
            this.distance = distance;
            this.orderStatus = orderStatus;
            this.eta = eta;
            this.orderFinished = orderFinished;
            this.orderFinishedSuccessfully = orderFinishedSuccessfully;
            this.messages = messages;
        }
    }

    /**
     * One entry of the messages list. id is a Long while orderId is an Integer, and sendDts keeps
     * the raw string from "send_dts"; nothing here parses it as a date.
     */
    public static class RetrofitOrderMessage {
        @SerializedName("id")
        @Nullable
        public final Long id;

        @SerializedName("send_dts")
        @Nullable
        public final String sendDts;

        @SerializedName("type")
        @Nullable
        public final Integer type;

        @SerializedName("order_id")
        @Nullable
        public final Integer orderId;

        @SerializedName("name")
        @Nullable
        public final String name;

        @SerializedName("message_body")
        @Nullable
        public final String messageBody;

        public RetrofitOrderMessage(@Nullable final Long id,
                                    @Nullable final String sendDts,
                                    @Nullable final Integer type,
                                    @Nullable final Integer orderId,
                                    @Nullable final String name,
                                    @Nullable final String messageBody) {
            this.id = id;
            this.sendDts = sendDts;
            this.type = type;
            this.orderId = orderId;
            this.name = name;
            this.messageBody = messageBody;
        }
    }
}
