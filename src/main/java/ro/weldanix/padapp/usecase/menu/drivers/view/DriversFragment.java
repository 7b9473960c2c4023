/*
 * Hosts three driver tabs (history, favorites and blocked) in a ViewPager, and owns the list, page
 * counter and loading flag behind each. The presenter fills the lists page by page through one
 * callback per tab. Each tab is handed the same list object, so appends and removals show after a
 * refresh. Tabs call back into this fragment: onLoadMore asks for the next page, and
 * onDriverUpdated rewrites the history entry, moves the driver between the favorite and blocked
 * lists and then tells the presenter. onPause empties every list and onResume loads page 1 again.
 */
package ro.weldanix.padapp.usecase.menu.drivers.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import pager.DriversPagerAdapter;

import drivers.DriversPresenter;
import drivers.DriversPresenterImpl;

import app.driver.adapter.DriverRow;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;

import fragments.BaseFragment;

public final class DriversFragment extends BaseFragment<DriversPresenter>
        implements DriverRow, DriversPagingListener {

    @BindView(R.id.tl_drivers)
    protected TabLayout tlDrivers;

    @BindView(R.id.vp_drivers)
    protected ViewPager vpDrivers;

    /**
     * Created once with this fragment; onViewCreated hands them their lists and listener each time
     * the view is built.
     */
    private final HistoryDriversFragment historyTab =
            new HistoryDriversFragment();

    private final FavoriteDriversFragment favoriteTab =
            new FavoriteDriversFragment();

    private final BlockedDriversFragment blockedTab =
            new BlockedDriversFragment();

    /**
     * True from a load call until its callback runs; while true, the load method and onLoadMore
     * send nothing for that tab.
     */
    private boolean historyLoading = false;

    private boolean favoriteLoading = false;

    private boolean blockedLoading = false;

    /**
     * Pages start at 1; onPause puts them back to 1 and onResume loads the current page.
     */
    private int historyPage = 1;

    /**
     * Same rules as historyPage, for the favorites tab.
     */
    private int favoritePage = 1;

    private int blockedPage = 1;

    /**
     * The one list behind the history tab; it is only changed in place and republished, never
     * replaced.
     */
    private final List<Driver> historyDrivers = new ArrayList<>();

    private final List<Driver> favoriteDrivers = new ArrayList<>();

    private final List<Driver> blockedDrivers = new ArrayList<>();

    /**
     * Success appends the page to the list; failure puts the page counter back and republishes the
     * list so far. Both clear the loading flag first, even when the view is gone.
     */
    private final RepositoryCallback<List<Driver>> historyCallback =
            new RepositoryCallback<List<Driver>>() {
                // Not a RepositoryCallback method; onReceived forwards here. Pages are appended in
                // arrival order, so page 2 after page 1 extends the list, and setItems republishes
                // the same list object.
                public void onPageLoaded(List<Driver> drivers) {
                    historyLoading = false;
                    if (isAdded() && !isDetached()) {
                        historyDrivers.addAll(drivers);
                        historyTab.setItems(historyDrivers);
                    }
                }

                // Example: page 3 fails, historyPage drops from 3 to 2, and the next load-more
                // asks for page 3 again; the counter never goes below 1.
                @Override
                public void onFailed(String error,
                                     String errorResource) {
                    historyLoading = false;
                    // A failed later page is asked for again on the next load-more.
                    if (historyPage > 1) historyPage--;
                    if (isAdded() && !isDetached()) {
                        historyTab.setItems(historyDrivers);
                    }
                }

                @Override
                public void onReceived(List<Driver> drivers) {
                    onPageLoaded(drivers);
                }
            };

    /**
     * Same flow as historyCallback, for the favorites list and page counter.
     */
    private final RepositoryCallback<List<Driver>> favoriteCallback =
            new RepositoryCallback<List<Driver>>() {
                public void onPageLoaded(List<Driver> drivers) {
                    favoriteLoading = false;
                    if (isAdded() && !isDetached()) {
                        favoriteDrivers.addAll(drivers);
                        favoriteTab.setItems(favoriteDrivers);
                    }
                }

                @Override
                public void onFailed(String error,
                                     String errorResource) {
                    favoriteLoading = false;
                    // A failed later page is asked for again on the next load-more.
                    if (favoritePage > 1) favoritePage--;
                    if (isAdded() && !isDetached()) {
                        favoriteTab.setItems(favoriteDrivers);
                    }
                }

                @Override
                public void onReceived(List<Driver> drivers) {
                    onPageLoaded(drivers);
                }
            };

    /**
     * Same flow as historyCallback, for the blocked list and page counter.
     */
    private final RepositoryCallback<List<Driver>> blockedCallback =
            new RepositoryCallback<List<Driver>>() {
                public void onPageLoaded(List<Driver> drivers) {
                    blockedLoading = false;
                    if (isAdded() && !isDetached()) {
                        blockedDrivers.addAll(drivers);
                        blockedTab.setItems(blockedDrivers);
                    }
                }

                @Override
                public void onFailed(String error,
                                     String errorResource) {
                    blockedLoading = false;
                    // A failed later page is asked for again on the next load-more.
                    if (blockedPage > 1) blockedPage--;
                    if (isAdded() && !isDetached()) {
                        blockedTab.setItems(blockedDrivers);
                    }
                }

                @Override
                public void onReceived(List<Driver> drivers) {
                    onPageLoaded(drivers);
                }
            };


    /**
     * The flag is set before the request, so a callback delivered at once clears it afterwards
     * instead of being overwritten.
     */
    private void loadBlockedDrivers(Integer page) {
        if (!blockedLoading) {
            blockedLoading = true;
            getPresenter().getBlockedDrivers(page, blockedCallback);
        }
    }

    private void loadFavoriteDrivers(Integer page) {
        if (!favoriteLoading) {
            favoriteLoading = true;
            getPresenter().getFavoriteDrivers(page, favoriteCallback);
        }
    }
    private void loadHistoryDrivers(Integer page) {
        if (!historyLoading) {
            historyLoading = true;
            getPresenter().getHistoryDrivers(page, historyCallback);
        }
    }

    /**
     * Runs each time the view is built: the tabs get their listener and list again, and a new
     * pager adapter is attached.
     */
    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tab gets the list object owned here, so additions and removals below appear after
        // refreshAdapter is called.
        historyTab.setListener(this);
        historyTab.setItems(historyDrivers);
        favoriteTab.setListener(this);
        favoriteTab.setItems(favoriteDrivers);
        blockedTab.setListener(this);
        blockedTab.setItems(blockedDrivers);

        // Titles and fragments must be in the same order. Pager positions are history 0, favorites
        // 1, blocked 2, unlike the tab indices onLoadMore uses.
        final List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.drivers_tab_history));
        tabTitles.add(getString(R.string.drivers_tab_favorite));
        tabTitles.add(getString(R.string.drivers_tab_blocked));

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(historyTab);
        fragments.add(favoriteTab);
        fragments.add(blockedTab);

        // The child fragment manager is used because the tabs are nested inside this fragment.
        vpDrivers.setAdapter(new DriversPagerAdapter(
                getChildFragmentManager(),
                tabTitles, fragments
        ));
        // The tab strip is built from the pager adapter's titles and follows its page changes.
        tlDrivers.setupWithViewPager(vpDrivers);
    }

    @Override
    protected DriversPresenter createPresenter() {
        return new DriversPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drivers;
    }

    /**
     * updateType 0 is favorite and 1 is block. updateValue 1 sets the flag and 0 clears it, since
     * the tabs send the opposite of the driver's current flag. Any other type changes nothing and
     * reaches no presenter call.
     */
    @Override
    public void onDriverUpdated(long driverId,
                                int updateType,
                                int updateValue) {
        switch (updateType) {
            // block / unblock
            case 1:
                // Each history entry with this id is replaced by a copy with new flags: blocking
                // also clears the favorite flag, while unblocking keeps it. A favorite driver
                // blocked with value 1 becomes isFavorite false, isBlocked true.
                for (Driver drv: historyDrivers) {
                    if (driverId == drv.driverId) {
                        final Driver updatedDrv = new Driver(
                                drv.driverId,
                                drv.phoneNo,
                                drv.lastname,
                                drv.firstname,
                                drv.mobileOsType,
                                drv.callSign,
                                drv.pricePerKm,
                                drv.lastLatitude,
                                drv.lastLongitude,
                                drv.passwordWifi,
                                drv.taxiFirm,
                                drv.profilePictureUrl,
                                drv.rating,
                                drv.ratingPerc,
                                drv.reviews,
                                drv.carModel,
                                drv.currencyCode,
                                drv.currencyName,
                                drv.pricingMeasureUnit,
                                updateValue == 1 ? false : drv.isFavorite,
                                updateValue == 1,
                                drv.driverLicenseNumber
                        );
                        // set keeps the list size, so the for-each loop goes on without a
                        // ConcurrentModificationException.
                        final int index = historyDrivers.indexOf(drv);
                        historyDrivers.set(index, updatedDrv);
                        historyTab.refreshAdapter();
                    }
                }
                // Only drivers present in history are added to the blocked list, taking the
                // updated copy just stored there; they are also removed from favorites.
                if (updateValue == 1) {
                    for (Driver drv: historyDrivers) {
                        if (driverId == drv.driverId) {
                            blockedDrivers.add(drv);
                            blockedTab.refreshAdapter();
                        }
                    }
                    // An Iterator is used so matching entries can be removed while walking the
                    // list.
                    final Iterator<Driver> drvIterator =
                            favoriteDrivers.iterator();
                    while (drvIterator.hasNext()) {
                        Driver drv = drvIterator.next();
                        if (driverId == drv.driverId) {
                            drvIterator.remove();
                            favoriteTab.refreshAdapter();
                        }
                    }
                }

                // Unblocking removes every entry with this id from the blocked list; the favorite
                // list is left alone.
                if (updateValue == 0) {
                    final Iterator<Driver> drvIterator =
                            blockedDrivers.iterator();
                    while(drvIterator.hasNext()) {
                        final Driver drv = drvIterator.next();
                        if (driverId == drv.driverId) {
                            drvIterator.remove();
                            blockedTab.refreshAdapter();
                        }
                    }
                }
                // The presenter is told after the local lists change, and receives the id narrowed
                // to int.
                getPresenter().setDriverBlocked((int)driverId, updateValue);
                break;
            // add to / remove from favorites
            case 0:
                // Mirror of the block case: favoriting also clears the blocked flag, while
                // unfavoriting keeps it.
                for (Driver drv: historyDrivers) {
                    if (driverId == drv.driverId) {
                        final Driver updatedDrv = new Driver(
                                drv.driverId,
                                drv.phoneNo,
                                drv.lastname,
                                drv.firstname,
                                drv.mobileOsType,
                                drv.callSign,
                                drv.pricePerKm,
                                drv.lastLatitude,
                                drv.lastLongitude,
                                drv.passwordWifi,
                                drv.taxiFirm,
                                drv.profilePictureUrl,
                                drv.rating,
                                drv.ratingPerc,
                                drv.reviews,
                                drv.carModel,
                                drv.currencyCode,
                                drv.currencyName,
                                drv.pricingMeasureUnit,
                                updateValue == 1,
                                updateValue == 1 ? false : drv.isBlocked,
                                drv.driverLicenseNumber
                        );
                        final int index = historyDrivers.indexOf(drv);
                        historyDrivers.set(index, updatedDrv);
                        historyTab.refreshAdapter();
                    }
                }
                // Only drivers found in history are added to favorites, taking the updated copy;
                // they also leave the blocked list.
                if (updateValue == 1) {
                    for (Driver drv: historyDrivers) {
                        if (driverId == drv.driverId) {
                            favoriteDrivers.add(drv);
                            favoriteTab.refreshAdapter();
                        }
                    }
                    final Iterator<Driver> drvIterator =
                            blockedDrivers.iterator();
                    while (drvIterator.hasNext()) {
                        Driver drv = drvIterator.next();
                        if (driverId == drv.driverId) {
                            drvIterator.remove();
                            blockedTab.refreshAdapter();
                        }
                    }
                }

                // Unfavoriting removes every entry with this id from favorites and leaves the
                // blocked list as it is.
                if (updateValue == 0) {
                    final Iterator<Driver> drvIterator =
                            favoriteDrivers.iterator();
                    while(drvIterator.hasNext()) {
                        final Driver drv = drvIterator.next();
                        if (driverId == drv.driverId) {
                            drvIterator.remove();
                            favoriteTab.refreshAdapter();
                        }
                    }
                }

                getPresenter().setDriverFavorite((int)driverId, updateValue);

                break;
        }
    }

    // tab indices: 0 = blocked, 1 = favorites, 2 = history
    @Override
    public void onLoadMore(int tabIndex) {
        // Any index other than 0, 1 or 2 is ignored.
        switch (tabIndex) {
            case 0:
                // The next page is asked for only while none of the tab's requests is in flight and
                // the page count is not reached; the loading flag is set with the request.
                if (!blockedLoading && blockedPage < getPresenter().getBlockedDriversPagesCount()) {
                    // Pre-increment sends the new page: with blockedPage 1 and a page count of 3,
                    // page 2 is requested, and a failure moves the counter back to 1.
                    loadBlockedDrivers(++blockedPage);
                }
                break;
            case 1:
                if (!favoriteLoading && favoritePage < getPresenter().getFavoriteDriversPagesCount()) {
                    loadFavoriteDrivers(++favoritePage);
                }
                break;
            case 2:
                if (!historyLoading && historyPage < getPresenter().getHistoryDriversPagesCount()) {
                    loadHistoryDrivers(++historyPage);
                }
                break;
        }
    }

    /**
     * Loading flags are not reset here, so a request still in flight keeps its tab from loading
     * again until its callback runs.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Lists are cleared and pages reset so the next onResume starts again from page 1 instead of
        // appending duplicates.
        historyPage = 1;
        historyDrivers.clear();
        historyTab.setItems(historyDrivers);

        favoritePage = 1;
        favoriteDrivers.clear();
        favoriteTab.setItems(favoriteDrivers);

        blockedPage = 1;
        blockedDrivers.clear();
        blockedTab.setItems(blockedDrivers);
    }

    /**
     * Bound to the back header by the generated binding; it finishes the host activity rather than
     * leaving only this fragment.
     */
    @OnClick
    protected void onBackClicked() {
        getHostActivity().finish();
    }

    /**
     * On first start and after onPause the counters are 1, so each tab loads its first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Loads are guarded by the loading flags, so repeated onResume calls during a request do not
        // send a second one.
        loadHistoryDrivers(historyPage);
        loadFavoriteDrivers(favoritePage);
        loadBlockedDrivers(blockedPage);
        // After the loads are sent, the host activity is refreshed and given this screen's title.
        getHostActivity().refresh();
        getHostActivity().setToolbarTitle(getString(R.string.drivers_title));
    }
}
