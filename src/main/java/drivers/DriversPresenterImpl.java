/*
 * Passes the driver list tabs' paging and flag requests on to the driver repository singleton.
 * Each page arrives through the caller's own callback, and the repository also holds the page
 * counts. The presenter keeps no lists or state of its own. It only turns the int flag values into
 * add or remove and block or unblock calls.
 */
package drivers;

import java.util.List;

import app.driver.adapter.DriverRow;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;

public class DriversPresenterImpl extends BasePresenter implements DriversPresenter {
    private final DriverRepository driverRepository = DriverRepositoryImpl.getInstance();

    public DriversPresenterImpl(DriverRow view) {
        super(view);
    }

    @Override
    public void getHistoryDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        // The page number goes through unchanged, and the repository decides what it means and
        // answers on the given callback.
        driverRepository.getHistoryDrivers(page, callback);
    }

    @Override
    public void getFavoriteDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        driverRepository.getFavoriteDrivers(page, callback);
    }

    @Override
    public void getBlockedDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        driverRepository.getBlockedDrivers(page, callback);
    }

    /**
     * The count is read directly from the repository and no request is made here, so it reflects
     * only what the repository already knows.
     */
    @Override
    public int getHistoryDriversPagesCount() {
        return driverRepository.getHistoryDriversPagesCount();
    }

    @Override
    public int getFavoriteDriversPagesCount() {
        return driverRepository.getFavoriteDriversPagesCount();
    }

    @Override
    public int getBlockedDriversPagesCount() {
        return driverRepository.getBlockedDriversPagesCount();
    }

    @Override
    public void setDriverFavorite(int driverId, int value) {
        // Only exactly 1 adds, and any other value removes, so a value of 2 or -1 removes the
        // favorite just as 0 does.
        if (value == 1) {
            driverRepository.addDriverToFavorite(driverId);
        } else {
            driverRepository.removeDriverFromFavorite(driverId);
        }
    }

    @Override
    public void setDriverBlocked(int driverId, int value) {
        // As with favorites, only 1 blocks, and any other value unblocks.
        if (value == 1) {
            driverRepository.blockDriver(driverId);
        } else {
            driverRepository.unblockDriver(driverId);
        }
    }
}
