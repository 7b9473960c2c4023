package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Both coordinates are boxed and may be null.
 */
public final class GetDriversInTrafficRequest  {
    @c_2("lat")
    public final Double lat;

    /**
     * The longitude is sent under the key "long".
     */
    @c_2("long")
    public final Double lng;

    public GetDriversInTrafficRequest(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
