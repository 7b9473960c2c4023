package detailspresenter;

import java.util.List;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;

public interface DriverDetailsPresenter extends OrderResponseType {
    /**
     * The callback gets a list of DriverRating.
     */
    void getReviewsForDriver(Integer driverId, RepositoryCallback<List> callback);

    /**
     * true adds the driver to the favorites, false removes it.
     */
    void setDriverFavorite(Integer driverId, boolean favorite);

    void setDriverBlocked(Integer driverId, boolean blocked);

    /**
     * A review of the driver outside any order.
     */
    void addReview(Integer driverId, String comment, int rating);
}
