/*
 * Types the envelope so that data holds one nullable integer version number.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetPadInfoResponse extends BaseResponse<GetPadInfoResponse.Data> {
    public GetPadInfoResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message,
                              @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Data {
        /**
         * The field is named latestVersion but is filled from the JSON key "current_version", so
         * the Java name and the wire name differ.
         */
        @SerializedName("current_version")
        @Nullable
        public final Integer latestVersion;

        public Data(@Nullable Integer latestVersion) {
            this.latestVersion = latestVersion;
        }
    }
}
