package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

public final class FavoriteDriverRequest {
    @c_2("driver_id")
    public final Integer driverId;

    @c_2("driver_ids")
    public final int[] driverIds;

    /**
     * Same shape as BlockedDriverRequest. A null driverId fails when it is unboxed into driverIds.
     */
    public FavoriteDriverRequest(Integer driverId) {
        this.driverId = driverId;

        this.driverIds = new int[1];
        this.driverIds[0] = driverId;
    }
}
