/*
 * Robolectric tests of the drivers screen, whose three pager tabs (history, favorites and blocked)
 * list drivers one page at a time. Setup marks favorites and a blocked driver through the
 * repository. It waits until the backend's own sets agree, then shrinks the page size before the
 * activity is built, so a tab can need more than one page. tab switches the pager and waits for
 * the matching child fragment's view. Each test then waits with until for row counts or backend
 * sets, because until runs the main looper between checks.
 */
package ro.weldanix.padapp.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.usecase.menu.drivers.DriversActivity;
import ro.weldanix.padapp.usecase.menu.drivers.view.BlockedDriversFragment;
import ro.weldanix.padapp.usecase.menu.drivers.view.DriversFragment;
import ro.weldanix.padapp.usecase.menu.drivers.view.FavoriteDriversFragment;
import ro.weldanix.padapp.usecase.menu.drivers.view.HistoryDriversFragment;

import static org.junit.Assert.assertEquals;
import static ro.weldanix.padapp.menu.MenuTestSupport.row;
import static ro.weldanix.padapp.menu.MenuTestSupport.rows;
import static ro.weldanix.padapp.menu.MenuTestSupport.click;
import static ro.weldanix.padapp.menu.MenuTestSupport.until;
import static stubserver.BackendServer.DESK_EMAIL;

@RunWith(RobolectricTestRunner.class)
public class DriversTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule
    public final TestBackend.MainThreadReplies replies = new TestBackend.MainThreadReplies();

    /**
     * Kept beside the activity so the last test can pause and resume the screen.
     */
    private ActivityController<DriversActivity> screen;
    private DriversActivity activity;

    /** Drivers 1 and 2 are favorites (so in the history), driver 3 is blocked; one driver a page. */
    @Before
    public void openDrivers() throws Exception {
        // Signing in comes before the repository calls, so the changes land on the account whose
        // sets favorites() and blocked() read.
        TestBackend.signIn();
        DriverRepository drivers = DriverRepositoryImpl.getInstance();
        drivers.addDriverToFavorite(1);
        drivers.addDriverToFavorite(2);
        drivers.blockDriver(3);
        // The repository calls take no callback, so setup waits for 2 favorites and 1 blocked
        // driver at the backend before the screen loads its lists.
        until(() -> favorites().size() == 2 && blocked().size() == 1);
        // Set after the setup calls and before the activity exists, so with two history drivers
        // the history tab needs pages 1 and 2 to show 2 rows.
        TestBackend.server().pageSize = 1;
        screen = Robolectric.buildActivity(DriversActivity.class).setup();
        activity = screen.get();
    }

    /**
     * Reads the backend's favorite driver ids for the account directly, not through the app.
     */
    private static Set<Integer> favorites() {
        return TestBackend.server().favorites(DESK_EMAIL);
    }

    private static Set<Integer> blocked() {
        return TestBackend.server().blocked(DESK_EMAIL);
    }

    /** The list of the tab at index, shown. */
    private RecyclerView tab(int index, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) activity.findViewById(R.id.vp_drivers)).setCurrentItem(index);
        // A one-element array lets the lambda hand the found fragment out, since a lambda may only
        // capture effectively final locals.
        Fragment[] found = new Fragment[1];
        until(() -> {
            // The tab fragments are children of the fragment in fragment_container, so the
            // activity's own manager does not list them. A match counts only once its view exists.
            for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        // Each tab's list is looked up inside its own fragment's view, since every tab's list uses
        // the id rv_drivers.
        return found[0].getView().findViewById(R.id.rv_drivers);
    }

    @Test
    public void eachTabListsItsDriversByPage() throws Exception {
        RecyclerView history = tab(0, HistoryDriversFragment.class);
        // History shows drivers 1 and 2 across two one-driver pages. Favorites holds the same two
        // drivers but is expected to show one row here. Blocked shows driver 3.
        until(() -> rows(history) == 2);
        RecyclerView favorite = tab(1, FavoriteDriversFragment.class);
        until(() -> rows(favorite) == 1);
        RecyclerView blockedList = tab(2, BlockedDriversFragment.class);
        until(() -> rows(blockedList) == 1);
    }

    @Test
    public void rowTogglesChangeTheDriverAtTheBackendAndInTheLists() throws Exception {
        RecyclerView history = tab(0, HistoryDriversFragment.class);
        until(() -> rows(history) == 2);
        // Blocking the first driver drops it from the favorites.
        click(row(history, 0).findViewById(R.id.driver_block));
        // At the backend the blocked set grows to 2 and the favorites shrink to 1.
        until(() -> blocked().size() == 2 && favorites().size() == 1);
        RecyclerView favorite = tab(1, FavoriteDriversFragment.class);
        // The favorites tab is expected to show no rows after the block.
        until(() -> rows(favorite) == 0);

        RecyclerView blockedList = tab(2, BlockedDriversFragment.class);
        // The blocked list holds driver 3 and the newly blocked driver.
        until(() -> rows(blockedList) == 2);
        click(row(blockedList, 0).findViewById(R.id.driver_block));
        // Tapping the block toggle on a blocked row unblocks it, both at the backend and in the
        // list.
        until(() -> blocked().size() == 1 && rows(blockedList) == 1);
    }

    @Test
    public void aFailedToggleStillChangesTheLists() throws Exception {
        RecyclerView favorite = tab(1, FavoriteDriversFragment.class);
        until(() -> rows(favorite) == 1);
        // A token the backend will not accept makes the favorite toggle's request fail.
        AppPreferences.setApiToken("expired");

        click(row(favorite, 0).findViewById(R.id.driver_favorite));
        // The row leaves the list even though the request fails.
        until(() -> rows(favorite) == 0);
        // settle gives the failed reply about a second to come back before the backend is checked;
        // both favorites must still be there.
        MenuTestSupport.settle();
        assertEquals(2, favorites().size());
    }

    @Test
    public void reachingTheEndWhileAPageLoadsSkipsNoPage() throws Exception {
        RecyclerView history = tab(0, HistoryDriversFragment.class);
        until(() -> rows(history) == 2);
        // When last asked for, the history was one page long.
        TestBackend.server().pageSize = 10;
        // A direct repository fetch with pages of 10 records a one-page history. The page size
        // goes back to 1 right after, so the screen's reload needs two pages.
        TestBackend.<List<Driver>>await(cb -> DriverRepositoryImpl.getInstance().getHistoryDrivers(1, cb));
        TestBackend.server().pageSize = 1;
        // Back on the screen, the end is reached while the first page is on its way.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                ((DriversFragment) f).onLoadMore(2);
            }
        }, false);
        // Pause then resume fires the callback above.
        screen.pause().resume();
        // Two rows means page 2 was loaded despite the stale one-page count.
        until(() -> rows(history) == 2);
    }
}
