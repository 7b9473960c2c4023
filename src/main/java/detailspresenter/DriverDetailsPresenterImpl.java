/*
 * Forwards the driver details screen's requests to the driver repository singleton and keeps no
 * state of its own. Reviews are fetched and passed back through the caller's callback. Boolean
 * favorite and blocked flags each pick one of two repository calls, and a new review goes in with
 * no order attached.
 */
package detailspresenter;

import java.util.List;

import detailsview.DriverDetailsView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.DriverRating;

public class DriverDetailsPresenterImpl extends BasePresenter implements DriverDetailsPresenter {
    /**
     * The repository instance is fetched once, when the presenter is constructed.
     */
    private final DriverRepository driverRepository = DriverRepositoryImpl.getInstance();

    public DriverDetailsPresenterImpl(DriverDetailsView view) {
        super(view);
    }

    @Override
    public void getReviewsForDriver(Integer driverId, RepositoryCallback<List> callback) {
        // The repository answers with List<DriverRating> but the caller's callback takes a raw
        // List, so this wrapper passes both the failure and the received list straight through
        // unchanged.
        driverRepository.getReviewsForDriver(driverId, new RepositoryCallback<List<DriverRating>>() {
            @Override
            public void onFailed(String error, String message) {
                callback.onFailed(error, message);
            }

            @Override
            public void onReceived(List<DriverRating> reviews) {
                callback.onReceived(reviews);
            }
        });
    }

    @Override
    public void setDriverFavorite(Integer driverId, boolean favorite) {
        // The current state is not checked first, so asking for the same value twice makes the
        // same repository call twice.
        if (favorite) {
            driverRepository.addDriverToFavorite(driverId);
        } else {
            driverRepository.removeDriverFromFavorite(driverId);
        }
    }

    @Override
    public void setDriverBlocked(Integer driverId, boolean blocked) {
        if (blocked) {
            driverRepository.blockDriver(driverId);
        } else {
            driverRepository.unblockDriver(driverId);
        }
    }

    /**
     * The int rating widens to float here, so a rating of 4 reaches the repository as 4.0f.
     */
    @Override
    public void addReview(Integer driverId, String comment, int rating) {
        // The details screen belongs to no order, so no order id goes with the review.
        driverRepository.addReviewForDriver(driverId, null, (float) rating, comment);
    }
}
