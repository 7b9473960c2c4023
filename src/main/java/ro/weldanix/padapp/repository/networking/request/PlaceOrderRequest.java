/*
 * Builds an order body as nested JSON: a pickup object with the address, coordinates, city and
 * dispatcher flag, then options, details and payment_method at the top level. The public
 * constructor takes the pickup values flat and packs them into a Pickup. All fields are private
 * with no getters, so Gson reads them by reflection.
 */
package ro.weldanix.padapp.repository.networking.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PlaceOrderRequest {
    @SerializedName("pickup")
    private final Pickup pickup;

    /**
     * Static nested class, so it holds no reference to the outer request and Gson writes it as a
     * plain JSON object.
     */
    static class Pickup {
        @SerializedName("street_name")
        final String streetName;

        @SerializedName("latitude")
        final Double latitude;

        @SerializedName("longitude")
        final Double longitude;

        @SerializedName("street_no")
        final String streetNo;

        @SerializedName("town")
        final String town;

        @SerializedName("block_no")
        final String blockNo;

        @SerializedName("block_stair")
        final String blockStair;

        @SerializedName("city_id")
        final Integer cityId;

        @SerializedName("country")
        final String country;

        @SerializedName("neighbourhood")
        final String neighbourhood;

        /**
         * Kept as an Integer rather than a boolean, so it goes out as a number. With default Gson
         * settings a null value is left out.
         */
        @SerializedName("is_by_dispecer")
        final Integer isByDispecer;

        Pickup(String streetName,
               Double latitude,
               Double longitude,
               String streetNo,
               String town,
               String blockNo,
               String blockStair,
               Integer cityId,
               String country,
               String neighbourhood, Integer isByDispecer) {

            this.streetName = streetName;
            this.latitude = latitude;
            this.longitude = longitude;
            this.streetNo = streetNo;
            this.town = town;
            this.blockNo = blockNo;
            this.blockStair = blockStair;
            this.cityId = cityId;
            this.country = country;
            this.neighbourhood = neighbourhood;
            this.isByDispecer = isByDispecer;
        }
    }

    @SerializedName("options")
    private final List<Integer> options;

    @SerializedName("details")
    private final String details;

    /**
     * Primitive int, so payment_method is always written, even as 0, unlike the boxed fields that
     * Gson drops when null.
     */
    @SerializedName("payment_method")
    private final int paymentMethod;

    public PlaceOrderRequest(String streetName,
                             Double latitude,
                             Double longitude,
                             String streetNo,
                             String town,
                             String blockNo,
                             String blockStair,
                             Integer cityId,
                             String country,
                             String neighbourhood,
                             Integer isByDispecer,
                             List<Integer> options,
                             String details,
                             int paymentMethod) {


        // Latitude and longitude are both Double and sit side by side, so swapping them still
        // compiles. The order here matches the Pickup constructor.
        this.pickup = new Pickup(streetName, latitude, longitude, streetNo, town, blockNo, blockStair, cityId, country, neighbourhood, isByDispecer);
        // The list reference is stored, not copied, so any change to that list before
        // serialization changes the options that are sent.
        this.options = options;
        this.details = details;
        this.paymentMethod = paymentMethod;
    }
}
