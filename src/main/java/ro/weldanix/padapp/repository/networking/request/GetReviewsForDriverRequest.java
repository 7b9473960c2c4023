/*
 * Wraps one driver id, sent as driver_id, to pick the driver whose reviews are requested.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetReviewsForDriverRequest  {
    @SerializedName("driver_id")
    public final Integer driverId;

    public GetReviewsForDriverRequest(Integer driverId) {
        this.driverId = driverId;
    }
}
