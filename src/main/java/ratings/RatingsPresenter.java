/*
 * Contract for fetching the reviews one driver has received.
 */
package ratings;

import java.util.List;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.DriverRating;

public interface RatingsPresenter extends OrderResponseType {
    void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> callback);
}
