/*
 * Sends a single driver id both as driver_id and as the only element of driver_ids.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class FavoriteDriverRequest {
    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("driver_ids")
    public final int[] driverIds;

    public FavoriteDriverRequest(Integer driverId) {
        this.driverId = driverId;

        this.driverIds = new int[1];
        // A null driverId fails here with NullPointerException on unboxing.
        this.driverIds[0] = driverId;
    }
}
