/*
 * Body that names one driver twice: as driver_id and as a one-element driver_ids array.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class BlockedDriverRequest {
    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("driver_ids")
    public final int[] driverIds;

    public BlockedDriverRequest(Integer driverId) {
        this.driverId = driverId;

        this.driverIds = new int[1];
        // Unboxing throws NullPointerException here when driverId is null.
        this.driverIds[0] = driverId;
    }
}
