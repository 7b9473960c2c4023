/*
 * Types the envelope so that data wraps one nullable list of drivers, read from the "drivers" key.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class GetBlacklistedDriversResponse extends BaseResponse<GetBlacklistedDriversResponse.Data> {
    public GetBlacklistedDriversResponse(@Nullable Boolean status, @Nullable Data data,
                                         @Nullable List<String> message, @Nullable List<String> humanMessage,
                                         @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * This extra level mirrors the JSON nesting, so the list is reached as response.data.drivers.
     * Either step may be null.
     */
    public static class Data {
        @SerializedName("drivers")
        @Nullable
        public final List<RetrofitDriver> drivers;

        public Data(@Nullable List<RetrofitDriver> drivers) {
            this.drivers = drivers;
        }
    }
}
