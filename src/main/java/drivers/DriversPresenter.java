package drivers;

import java.util.List;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;

public interface DriversPresenter extends OrderResponseType {
    /**
     * page goes to the repository unchanged, so its numbering is the repository's.
     */
    void getHistoryDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    /**
     * Only the drivers marked as favorite.
     */
    void getFavoriteDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    void getBlockedDrivers(Integer page, RepositoryCallback<List<Driver>> callback);

    /**
     * Page counts are read from the repository on each call.
     */
    int getHistoryDriversPagesCount();

    int getFavoriteDriversPagesCount();

    int getBlockedDriversPagesCount();

    /**
     * value 1 adds the driver to the favorites, 0 removes it.
     */
    void setDriverFavorite(int driverId, int value);

    /**
     * value 1 blocks the driver, 0 unblocks it.
     */
    void setDriverBlocked(int driverId, int value);
}
