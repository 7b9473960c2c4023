/*
 * Response type for reverse geocoding: the data holds one resolved place with name, label, street
 * number, street, neighbourhood, locality, country and coordinates, each bound to its JSON key
 * through SerializedName.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ReverseGeocodeResponse extends BaseResponse<ReverseGeocodeResponse.Data> {

    public ReverseGeocodeResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * Data is an inner class, not a static one, so creating it with new needs an enclosing
     * ReverseGeocodeResponse instance.
     */
    public class Data {
        @SerializedName("name")
        public final String name;
        @SerializedName("label")
        public final String label;
        @SerializedName("number")
        public final String number;
        @SerializedName("street")
        public final String street;
        @SerializedName("neighbourhood")
        public final String neighbourhood;
        @SerializedName("lat")
        public final double lat;
        @SerializedName("lon")
        public final double lon;
        @SerializedName("locality")
        public final String locality;
        @SerializedName("country")
        public final String country;

        /**
         * lat and lon arrive as boxed Double but are stored in primitive double fields, so passing
         * null for either throws a NullPointerException on unboxing.
         */
        public Data(String name,
                    String label,
                    String number,
                    String street,
                    String neighbourhood,
                    Double lat,
                    Double lon,
                    String locality,
                    String country) {
            super();
            this.name = name;
            this.label = label;
            this.number = number;
            this.street = street;
            this.neighbourhood = neighbourhood;
            this.lat = lat;
            this.lon = lon;
            this.locality = locality;
            this.country = country;
        }
    }
}
