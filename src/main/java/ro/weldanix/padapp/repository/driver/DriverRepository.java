/*
 * Declares the driver operations the app uses: adding and removing favorites, blocking and
 * unblocking drivers, posting reviews, loading paged driver lists and looking up orders. List and
 * lookup results arrive later through a RepositoryCallback, while each pages-count getter returns
 * a number at once.
 */
package ro.weldanix.padapp.repository.driver;

import java.util.List;

import ro.weldanix.padapp.repository.Repository;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.DriverRating;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;

/**
 * Keys are Integer driver ids. Methods that take no callback give the caller no result at all,
 * neither success nor failure.
 */
public interface DriverRepository extends Repository<Driver, Integer> {
    void addDriverToFavorite(Integer driverId);

    void addReviewForDriver(Integer driverId, Integer orderId, Float rating, String text);


    void blockDriver(Integer driverId);

    void getBlockedDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    int getBlockedDriversPagesCount();

    void getDriverInfoForOrder(Integer orderId, RepositoryCallback<Driver> callback);

    void getFavoriteDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    int getFavoriteDriversPagesCount();


    void getHistoryDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    int getHistoryDriversPagesCount();

    void getOrderInfo(Integer orderId, RepositoryCallback<HasDriverForOrderResponse.Data> callback);

    void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> callback);


    void removeDriverFromFavorite(Integer driverId);

    void unblockDriver(Integer driverId);
}
