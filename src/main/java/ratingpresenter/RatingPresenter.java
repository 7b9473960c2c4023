/*
 * Actions on the rating screen: load the driver to rate, toggle favorite and blocked marks, and
 * send a star rating with a comment.
 */
package ratingpresenter;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;

public interface RatingPresenter extends OrderResponseType {
    void loadDriver(RepositoryCallback<Driver> callback);

    void addFavorite(Integer driverId);

    void removeFavorite(Integer driverId);

    void block(Integer driverId);

    void unblock(Integer driverId);

    void submitRating(Integer driverId, String comment, float rating);
}
