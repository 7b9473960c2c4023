/*
 * Holds one address as public final fields, filled either by Gson from the JSON keys or by one of
 * two constructors. The short constructor sets only the five text fields of a basic postal address
 * and leaves every other field null. The long constructor sets all of them and also copies
 * streetNumber into streetNo. Every field is boxed or a String, so any of them may be null and
 * readers must check before unboxing.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable address model; fields marked with SerializedName use the quoted name as their key, the others
 * (street, locality, label) use the field name itself.
 */
public final class RetrofitAddress {

    /**
     * A boxed Long, so an address built without an id, such as one from the five-argument
     * constructor, carries null rather than 0.
     */
    @SerializedName("address_id")
    public final Long addressId;

    @SerializedName("housenumber")
    public final String houseNumber;

    public final String street;

    @SerializedName("postalcode")
    public final String postalCode;

    public final String locality;

    public final String label;
    @SerializedName("street_name")
    public final String streetName;

    @SerializedName("street_number")
    public final String streetNumber;

    /**
     * No constructor takes a separate value for this field; the long constructor fills it from
     * streetNumber, so both keys carry the same value.
     */
    @SerializedName("street_no")
    public final String streetNo;

    @SerializedName("block_number")
    public final String blockNumber;

    @SerializedName("entrance_number")
    public final String entranceNumber;

    /**
     * Latitude and longitude are boxed Doubles, so null means no position is known; the
     * five-argument constructor always leaves both null.
     */
    @SerializedName("latitude")
    public final Double latitude;

    @SerializedName("longitude")
    public final Double longitude;

    @SerializedName("city")
    public final String city;

    @SerializedName("county")
    public final String county;

    @SerializedName("country")
    public final String country;

    @SerializedName("neighbourhood")
    public final String neighbourhood;

    /**
     * Held as an Integer, not a Boolean, under the same key that RetrofitDriver reads as a
     * Boolean, so values cannot be copied between the two without conversion.
     */
    @SerializedName("is_favorite")
    public final Integer isFavorite;

    @SerializedName("count_times_used")
    public final Integer countTimesUsed;

    @SerializedName("nickname")
    public final String nickname;

    public RetrofitAddress(
            String houseNumber,
            String street,
            String postalCode,
            String locality,
            String label) {
        addressId = null;
        this.houseNumber = houseNumber;
        this.street = street;
        this.postalCode = postalCode;
        this.locality = locality;
        this.label = label;
        streetName = null;
        streetNumber = null;
        streetNo = null;
        blockNumber = null;
        entranceNumber = null;
        latitude = null;
        longitude = null;
        city = null;
        county = null;
        country = null;
        neighbourhood = null;
        isFavorite = null;
        countTimesUsed = null;
        nickname = null;
    }

    public RetrofitAddress(Long addressId, String houseNumber, String street, String postalCode, String locality, String label, String streetName, String streetNumber, String blockNumber, String entranceNumber, Double latitude, Double longitude, String city, String county, String country, String neighbourhood, Integer isFavorite, Integer countTimesUsed, String nickname) {
        this.addressId = addressId;
        this.houseNumber = houseNumber;
        this.street = street;
        this.postalCode = postalCode;
        this.locality = locality;
        this.label = label;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        streetNo = streetNumber;
        this.blockNumber = blockNumber;
        this.entranceNumber = entranceNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.county = county;
        this.country = country;
        this.neighbourhood = neighbourhood;
        this.isFavorite = isFavorite;
        this.countTimesUsed = countTimesUsed;
        this.nickname = nickname;
    }
}
