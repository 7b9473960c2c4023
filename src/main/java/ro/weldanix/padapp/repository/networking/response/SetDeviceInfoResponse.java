package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to sending device information, with a message in data.
 */
public final class SetDeviceInfoResponse extends BaseResponse<SetDeviceInfoResponse.Data> {
    public SetDeviceInfoResponse(@Nullable Boolean success, @Nullable Data data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }

    public static class Data {
        @SerializedName("message") public final String message;

        public Data(String message) {
            this.message = message;
        }
    }
}
