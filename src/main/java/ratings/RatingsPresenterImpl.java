/*
 * Hands review lookups to the driver repository singleton with the caller's callback; the view is
 * kept by BasePresenter only.
 */
package ratings;

import java.util.List;

import presenter.BasePresenter;
import reviews.RatingsView;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.DriverRating;

public class RatingsPresenterImpl extends BasePresenter implements RatingsPresenter {

    public RatingsPresenterImpl(RatingsView view) {
        super(view);
    }

    @Override
    public void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> callback) {
        // Nothing is posted to the main thread here, unlike the polling presenter.
        DriverRepositoryImpl.getInstance().getReviewsForDriver(driverId, callback);
    }
}
