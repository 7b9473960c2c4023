/*
 * Groups a driver id, first and last name, an integer rating, review text and rateDts (kept as an
 * unparsed string) into one immutable value. The constructor sets all six final fields once, with
 * no checks, so any of them may be null, and the class is not Parcelable.
 */
package ro.weldanix.padapp.repository.models;

public final class DriverRating {
    public final Integer driverId;
    public final String firstName;
    public final String lastName;
    public final Integer rating;
    public final String review;
    public final String rateDts;

    public DriverRating(final Integer driverId,
                        final String firstName,
                        final String lastName,
                        final Integer rating,
                        final String review,
                        final String rateDts) {
        this.driverId = driverId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rating = rating;
        this.review = review;
        this.rateDts = rateDts;
    }
}
