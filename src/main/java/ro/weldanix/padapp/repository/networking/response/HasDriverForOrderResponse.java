/*
 * Types the envelope so that data is a list of Data entries. Each entry pairs a driver with a
 * response-time string, an arrival estimate and a distance.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class HasDriverForOrderResponse extends BaseResponse<List<HasDriverForOrderResponse.Data>> {
    public HasDriverForOrderResponse(@Nullable Boolean status, @Nullable List<Data> data, @Nullable List<String> message,
                                     @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Data {
        @SerializedName("driver")
        @Nullable
        public final RetrofitDriver driver;

        @SerializedName("driver_response_time")
        @Nullable
        public final String driverResponseTime;

        /**
         * The key here is "eta", while DriverInfoForOrderResponse reads its eta from
         * "estimated_arrival_minutes".
         */
        @SerializedName("eta")
        @Nullable
        public final Integer eta;

        @SerializedName("distance")
        @Nullable
        public final Double distance;

        /**
         * The parameters run driver, eta, driverResponseTime, distance, which differs from the
         * field order. An empty JSON array yields an empty list, while a missing data key leaves
         * data null.
         */
        public Data(@Nullable RetrofitDriver driver, @Nullable Integer eta, @Nullable String driverResponseTime,
                    @Nullable Double distance) {
            this.driver = driver;
            this.eta = eta;
            this.driverResponseTime = driverResponseTime;
            this.distance = distance;
        }
    }
}
