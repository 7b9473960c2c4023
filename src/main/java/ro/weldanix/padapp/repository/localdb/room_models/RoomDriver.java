/*
 * Room entity for the "drivers" table. Each field is an immutable boxed value bound to a
 * snake_case column by @ColumnInfo, so any column can hold SQL NULL, the key included. All twenty
 * fields are set once through the single constructor. Room can use that constructor to build rows
 * because its parameter names match the field names. RoomNotification embeds this class, so these
 * column names also become columns of the notifications table.
 */
package ro.weldanix.padapp.repository.localdb.room_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "drivers")
public final class RoomDriver {

    @ColumnInfo(name = "driver_id")
    @PrimaryKey
    public final Integer id;
    @ColumnInfo(name = "phone_no")
    public final String phoneNo;
    @ColumnInfo(name = "lastname")
    public final String lastname;
    @ColumnInfo(name = "firstname")
    public final String firstname;
    @ColumnInfo(name = "call_sign")
    public final String callSign;
    /**
     * The price is kept as text rather than a number, so any arithmetic on it needs parsing first.
     */
    @ColumnInfo(name = "price_per_km")
    public final String pricePerKm;
    /**
     * Latitude and longitude are separate nullable columns. A row may have one, both or neither,
     * so readers should check both before treating them as a position.
     */
    @ColumnInfo(name = "last_latitude")
    public final Double lastLatitude;
    @ColumnInfo(name = "last_longitude")
    public final Double lastLongitude;
    @ColumnInfo(name = "password_wifi")
    public final String passwordWifi;
    @ColumnInfo(name = "taxi_firm")
    public final String taxiFirm;
    @ColumnInfo(name = "profile_picture_url")
    public final String profilePictureUrl;
    @ColumnInfo(name = "rating")
    public final Double rating;
    @ColumnInfo(name = "rating_perc")
    public final Double ratingPerc;
    @ColumnInfo(name = "reviews")
    public final Integer reviews;
    @ColumnInfo(name = "car_model")
    public final String carModel;
    @ColumnInfo(name = "currency_code")
    public final String currencyCode;
    @ColumnInfo(name = "currency_name")
    public final String currencyName;
    @ColumnInfo(name = "pricing_measure_unit")
    public final String pricingMeasureUnit;
    /**
     * Room stores Boolean columns as integers (0 or 1). A null stays NULL and is not read back as
     * false.
     */
    @ColumnInfo(name = "is_favorite")
    public final Boolean isFavorite;
    @ColumnInfo(name = "is_blocked")
    public final Boolean isBlocked;

    /**
     * Room matches these parameters to columns by name, not by position. Renaming a parameter
     * without renaming its field breaks row loading, while reordering parameters does not.
     */
    public RoomDriver(Integer id, String phoneNo, String lastname, String firstname, String callSign,
                      String pricePerKm, Double lastLatitude, Double lastLongitude, String passwordWifi, String taxiFirm,
                      String profilePictureUrl, Double rating, Double ratingPerc, Integer reviews, String carModel,
                      String currencyCode, String currencyName, String pricingMeasureUnit, Boolean isFavorite,
                      Boolean isBlocked) {
        this.id = id;
        this.phoneNo = phoneNo;
        this.lastname = lastname;
        this.firstname = firstname;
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
    }

}
