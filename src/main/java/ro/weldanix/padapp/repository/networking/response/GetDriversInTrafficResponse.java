/*
 * Types the envelope so that data is a Drivers holder containing one integer, read from the
 * "drivers" key.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetDriversInTrafficResponse extends BaseResponse<GetDriversInTrafficResponse.Drivers> {
    public GetDriversInTrafficResponse(@Nullable Boolean status, @Nullable Drivers data,
                                       @Nullable List<String> message, @Nullable List<String> humanMessage,
                                       @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * Here drivers is a single nullable Integer, not a list as in the other driver responses. A
     * JSON array under this key does not fit the type and fails to parse.
     */
    public static class Drivers {
        @SerializedName("drivers")
        @Nullable
        public final Integer drivers;

        public Drivers(@Nullable Integer drivers) {
            this.drivers = drivers;
        }
    }
}
