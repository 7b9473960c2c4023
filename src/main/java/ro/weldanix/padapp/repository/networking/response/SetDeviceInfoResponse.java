/*
 * Response type for sending device info whose data payload holds one message string bound to the
 * JSON key "message".
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SetDeviceInfoResponse extends BaseResponse<SetDeviceInfoResponse.Data> {
    public SetDeviceInfoResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Data {
        @SerializedName("message") public final String message;

        public Data(String message) {
            this.message = message;
        }
    }
}
