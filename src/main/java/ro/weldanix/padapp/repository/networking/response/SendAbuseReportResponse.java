/*
 * Response type for sending an abuse report whose data payload holds a single message string.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class SendAbuseReportResponse extends BaseResponse<SendAbuseReportResponse.Data> {

    public SendAbuseReportResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Data {
        /**
         * With no SerializedName here, Gson's default naming reads the JSON key "message" into
         * this field.
         */
        public final String message;

        public Data(String message) {this.message = message;}
    }
}
