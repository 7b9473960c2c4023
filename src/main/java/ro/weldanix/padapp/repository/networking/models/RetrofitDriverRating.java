package ro.weldanix.padapp.repository.networking.models;

import s2.c_2;

/**
 * One rating left for a driver; immutable, with every field nullable.
 */
public final class RetrofitDriverRating {

    @c_2("driver_id")
    public final Integer driverId;

    @c_2("firstname")
    public final String firstName;

    @c_2("lastname")
    public final String lastName;

    @c_2("rating")
    public final Integer rating;

    @c_2("review")
    public final String review;

    /**
     * Date and time kept as the raw String received; any parsing happens elsewhere.
     */
    @c_2("rate_dts")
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
