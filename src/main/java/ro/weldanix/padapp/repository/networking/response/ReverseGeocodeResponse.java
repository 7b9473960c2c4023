package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import s2.c_2;

/**
 * Reverse geocoding reply describing one address at a coordinate.
 */
public final class ReverseGeocodeResponse extends BaseResponse<ReverseGeocodeResponse.Data> {

    public ReverseGeocodeResponse(@Nullable Boolean success, @Nullable Data data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }

    /**
     * Non-static inner class, so creating one outside a parsing library needs an enclosing
     * ReverseGeocodeResponse instance.
     */
    public class Data {
        @c_2("name")
        public final String name;
        @c_2("label")
        public final String label;
        @c_2("number")
        public final String number;
        @c_2("street")
        public final String street;
        @c_2("neighbourhood")
        public final String neighbourhood;
        /**
         * Coordinates are primitive doubles, so a missing value in JSON reads as 0.0 rather than
         * null.
         */
        @c_2("lat")
        public final double lat;
        @c_2("lon")
        public final double lon;
        @c_2("locality")
        public final String locality;
        @c_2("country")
        public final String country;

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
            // Unboxing a null Double argument here throws NullPointerException.
            this.lat = lat;
            this.lon = lon;
            this.locality = locality;
            this.country = country;
        }
    }
}
