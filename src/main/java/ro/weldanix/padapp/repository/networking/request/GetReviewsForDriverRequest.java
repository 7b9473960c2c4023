package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Carries only the driver whose reviews are wanted.
 */
public final class GetReviewsForDriverRequest  {
    @c_2("driver_id")
    public final Integer driverId;

    public GetReviewsForDriverRequest(Integer driverId) {
        this.driverId = driverId;
    }
}
