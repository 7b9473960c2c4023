/*
 * Sends a coordinate pair as lat and long, and the Java field lng maps to the key long.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetDriversInTrafficRequest  {
    @SerializedName("lat")
    public final Double lat;

    @SerializedName("long")
    public final Double lng;

    public GetDriversInTrafficRequest(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
