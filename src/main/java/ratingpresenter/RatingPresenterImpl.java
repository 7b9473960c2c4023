/*
 * Every call goes straight to the driver repository singleton. The order id is read from
 * AppPreferences at each call, so the driver loaded and the rating sent belong to the same order
 * only while that preference stays unchanged.
 */
package ratingpresenter;

import app.helpers.AppPreferences;
import presenter.BasePresenter;
import ratingview.RatingView;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;

/**
 * Rates the driver of the order saved for review (AppPreferences' show-review order), and keeps
 * their favorite and blocked marks.
 */
public final class RatingPresenterImpl extends BasePresenter implements RatingPresenter {
    private final DriverRepository driverRepository = DriverRepositoryImpl.getInstance();

    public RatingPresenterImpl(RatingView view) {
        super(view);
    }

    @Override
    public void loadDriver(RepositoryCallback<Driver> callback) {
        driverRepository.getDriverInfoForOrder(AppPreferences.getShowReviewOrderId(), callback);
    }

    @Override
    public void addFavorite(Integer driverId) {
        // Favorite and block changes pass no callback, so the view hears nothing of their outcome.
        driverRepository.addDriverToFavorite(driverId);
    }

    @Override
    public void removeFavorite(Integer driverId) {
        driverRepository.removeDriverFromFavorite(driverId);
    }

    @Override
    public void block(Integer driverId) {
        driverRepository.blockDriver(driverId);
    }

    @Override
    public void unblock(Integer driverId) {
        driverRepository.unblockDriver(driverId);
    }

    @Override
    public void submitRating(Integer driverId, String comment, float rating) {
        // The repository takes the order id, then the rating before the comment, the reverse of
        // this method's comment-then-rating order.
        driverRepository.addReviewForDriver(driverId, AppPreferences.getShowReviewOrderId(), rating, comment);
    }
}
