/*
 * Carries one driver's profile, position, pricing and rating as public final fields, set once
 * through a single constructor that takes every field in declaration order. Nothing is computed or
 * checked: each argument is stored as given, so a null argument stays null. Callers must match the
 * long, mostly String-typed parameter list by position, because swapping two Strings such as
 * lastname and firstname compiles without error.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable driver model; every field is nullable and each is keyed by the name in its SerializedName
 * annotation.
 */
public final class RetrofitDriver {

    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("phone_no")
    public final String phoneNo;

    @SerializedName("lastname")
    public final String lastname;

    @SerializedName("firstname")
    public final String firstname;

    @SerializedName("mobile_os_type")
    public final String mobileOsType;

    @SerializedName("call_sign")
    public final String callSign;

    /**
     * The price per kilometre is text rather than a number, so any arithmetic needs parsing first;
     * its unit and currency are held separately in pricingMeasureUnit, currencyCode and
     * currencyName.
     */
    @SerializedName("price_per_km")
    public final String pricePerKm;

    /**
     * Last known position; both coordinates are boxed Doubles and may be null when no position was
     * sent.
     */
    @SerializedName("last_latitude")
    public final Double lastLatitude;

    @SerializedName("last_longitude")
    public final Double lastLongitude;

    @SerializedName("password_wifi")
    public final String passwordWifi;

    @SerializedName("taxi_firm")
    public final String taxiFirm;

    @SerializedName("profile_picture_url")
    public final String profilePictureUrl;

    /**
     * Two rating forms are kept side by side, a Float score and a Double percentage, and nothing
     * here keeps them consistent with each other or with the reviews count.
     */
    @SerializedName("rating")
    public final Float rating;

    @SerializedName("rating_perc")
    public final Double ratingPerc;

    @SerializedName("reviews")
    public final Integer reviews;

    @SerializedName("car_model")
    public final String carModel;

    @SerializedName("currency_code")
    public final String currencyCode;

    @SerializedName("currency_name")
    public final String currencyName;

    @SerializedName("pricing_measure_unit")
    public final String pricingMeasureUnit;

    /**
     * Boolean flags, unlike the Integer is_favorite on RetrofitAddress; being boxed, a missing
     * value is null and must be checked before it is unboxed in a condition.
     */
    @SerializedName("is_favorite")
    public final Boolean isFavorite;

    @SerializedName("is_blocked")
    public final Boolean isBlocked;

    @SerializedName("car_license_number")
    public final String carLicenseNumber;

    public RetrofitDriver(
            Integer driverId,
            String phoneNo,
            String lastname,
            String firstname,
            String mobileOsType,
            String callSign,
            String pricePerKm,
            Double lastLatitude,
            Double lastLongitude,
            String passwordWifi,
            String taxiFirm,
            String profilePictureUrl,
            Float rating,
            Double ratingPerc,
            Integer reviews,
            String carModel,
            String currencyCode,
            String currencyName,
            String pricingMeasureUnit,
            Boolean isFavorite,
            Boolean isBlocked,
            String carLicenseNumber) {
        this.driverId = driverId;
        this.phoneNo = phoneNo;
        this.lastname = lastname;
        this.firstname = firstname;
        this.mobileOsType = mobileOsType;
        this.callSign = callSign;
        this.pricePerKm = pricePerKm;
        this.lastLatitude = lastLatitude;
        this.lastLongitude = lastLongitude;
        this.passwordWifi = passwordWifi;
        this.taxiFirm = taxiFirm;
        this.profilePictureUrl = profilePictureUrl;
        this.rating = rating;
        this.ratingPerc = ratingPerc;
        this.reviews = reviews;
        this.carModel = carModel;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.pricingMeasureUnit = pricingMeasureUnit;
        this.isFavorite = isFavorite;
        this.isBlocked = isBlocked;
        this.carLicenseNumber = carLicenseNumber;
    }
}
