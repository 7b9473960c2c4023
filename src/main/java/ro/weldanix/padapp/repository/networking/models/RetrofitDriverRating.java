/*
 * Holds one rating entry for a driver: the driver's id and name, an Integer score, the review text
 * and rateDts, all set once by the constructor in declaration order and stored as given.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitDriverRating {

    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("firstname")
    public final String firstName;

    @SerializedName("lastname")
    public final String lastName;

    /**
     * An Integer score here, while RetrofitDriver keeps its rating as a Float.
     */
    @SerializedName("rating")
    public final Integer rating;

    @SerializedName("review")
    public final String review;

    @SerializedName("rate_dts")
    public final String rateDts;

    public RetrofitDriverRating(
            Integer driverId,
            String firstName,
            String lastName,
            Integer rating,
            String review,
            String rateDts) {
        this.driverId = driverId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rating = rating;
        this.review = review;
        this.rateDts = rateDts;
    }
}
