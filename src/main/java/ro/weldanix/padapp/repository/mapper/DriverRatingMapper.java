/*
 * Converts network driver ratings into DriverRating domain objects by copying the driver id, first
 * and last name, rating, review text and rating timestamp one to one. The list method applies this
 * to each element in order.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.repository.models.DriverRating;
import ro.weldanix.padapp.repository.networking.models.RetrofitDriverRating;

public final class DriverRatingMapper {

    @NonNull
    public static DriverRating makeDriverRatingFromRetrofitDriverRating(@NonNull RetrofitDriverRating
                                                                                retrofitDriverRating) {
        // No defaults are applied, so a missing review or timestamp in the payload reaches the
        // DriverRating as null.
        return new DriverRating(
                retrofitDriverRating.driverId,
                retrofitDriverRating.firstName,
                retrofitDriverRating.lastName,
                retrofitDriverRating.rating,
                retrofitDriverRating.review,
                retrofitDriverRating.rateDts
        );
    }

    @NonNull
    public static List<DriverRating> makeDriverRatingsFromRetrofitDriverRatings(
            @NonNull List<RetrofitDriverRating> retrofitDriverRatings) {
        // The result is a new list in input order, unlike DriverMapper's list method, which
        // reverses. An empty input gives an empty list.
        final List<DriverRating> driverRatings = new ArrayList<>();
        for (RetrofitDriverRating retrofitDriverRating : retrofitDriverRatings) {
            driverRatings.add(makeDriverRatingFromRetrofitDriverRating(retrofitDriverRating));
        }
        return driverRatings;
    }

}
