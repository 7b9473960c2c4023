package ro.weldanix.padapp.repository.networking.models;

import s2.c_2;

/**
 * Immutable driver model; every field is nullable and each is keyed by the name in its c_2
 * annotation.
 */
public final class RetrofitDriver {

    @c_2("driver_id")
    public final Integer driverId;

    @c_2("phone_no")
    public final String phoneNo;

    @c_2("lastname")
    public final String lastname;

    @c_2("firstname")
    public final String firstname;

    @c_2("mobile_os_type")
    public final String mobileOsType;

    @c_2("call_sign")
    public final String callSign;

    /**
     * Kept as a String, so any arithmetic on it needs parsing first and must allow for null or
     * text that is not a number.
     */
    @c_2("price_per_km")
    public final String pricePerKm;

    @c_2("last_latitude")
    public final Double lastLatitude;

    @c_2("last_longitude")
    public final Double lastLongitude;

    @c_2("password_wifi")
    public final String passwordWifi;

    @c_2("taxi_firm")
    public final String taxiFirm;

    @c_2("profile_picture_url")
    public final String profilePictureUrl;

    /**
     * rating is a Float while ratingPerc is a Double; the two come in under separate keys and
     * nothing here derives one from the other.
     */
    @c_2("rating")
    public final Float rating;

    @c_2("rating_perc")
    public final Double ratingPerc;

    @c_2("reviews")
    public final Integer reviews;

    @c_2("car_model")
    public final String carModel;

    @c_2("currency_code")
    public final String currencyCode;

    @c_2("currency_name")
    public final String currencyName;

    @c_2("pricing_measure_unit")
    public final String pricingMeasureUnit;

    /**
     * Boxed Booleans, so null is a third state, distinct from false, when the key is absent.
     */
    @c_2("is_favorite")
    public final Boolean isFavorite;

    @c_2("is_blocked")
    public final Boolean isBlocked;

    @c_2("car_license_number")
    public final String carLicenseNumber;

    /**
     * Arguments are stored as given, with no checks; the parameter order must match the field
     * order when adding new fields, because most neighbouring arguments share a type and a swap
     * would still compile.
     */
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
