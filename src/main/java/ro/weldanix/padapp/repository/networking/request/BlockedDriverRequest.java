package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

public final class BlockedDriverRequest {
    @c_2("driver_id")
    public final Integer driverId;

    @c_2("driver_ids")
    public final int[] driverIds;

    /**
     * The single id is stored twice: as driverId and as a one-element driverIds array. A null
     * driverId throws a NullPointerException when it is unboxed into the array.
     */
    public BlockedDriverRequest(Integer driverId) {
        this.driverId = driverId;

        this.driverIds = new int[1];
        this.driverIds[0] = driverId;
    }
}
