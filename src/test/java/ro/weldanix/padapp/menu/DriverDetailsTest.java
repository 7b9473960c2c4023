/*
 * Tests the driver details screen opened from DriversActivity. @Before signs in, makes driver 1 a
 * favorite through the repository, and opens DriversActivity. It then waits for the single row,
 * selects it, and waits for the details to list two reviews. The tests then toggle favorite and
 * block and add a review through ReviewDialog, or open the ratings list from the rating.
 * MainThreadReplies delivers network replies on the main thread, and MenuTestSupport's until and
 * click drive the screen.
 */
package ro.weldanix.padapp.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ReviewDialog;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.usecase.menu.drivers.DriversActivity;
import ro.weldanix.padapp.usecase.menu.drivers.ratings_list.view.RatingsListFragment;

import static org.junit.Assert.assertEquals;
import static ro.weldanix.padapp.menu.MenuTestSupport.row;
import static ro.weldanix.padapp.menu.MenuTestSupport.rows;
import static ro.weldanix.padapp.menu.MenuTestSupport.click;
import static ro.weldanix.padapp.menu.MenuTestSupport.until;
import static stubserver.BackendServer.DESK_EMAIL;

@RunWith(RobolectricTestRunner.class)
public class DriverDetailsTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule
    public final TestBackend.MainThreadReplies replies = new TestBackend.MainThreadReplies();

    private DriversActivity activity;

    /** Opens driver 1, a favorite, from the drivers history. */
    @Before
    public void openDetails() throws Exception {
        TestBackend.signIn();
        // Driver 1 is made a favorite through the app's repository, and the test waits until the
        // stub backend has recorded it.
        DriverRepositoryImpl.getInstance().addDriverToFavorite(1);
        until(() -> TestBackend.server().favorites(DESK_EMAIL).contains(1));
        activity = Robolectric.buildActivity(DriversActivity.class).setup().get();
        // The list may not exist yet, so the test waits both for it and for its single row.
        until(() -> activity.findViewById(R.id.rv_drivers) != null && rows(activity.findViewById(R.id.rv_drivers)) == 1);
        // Selecting the row opens the details, which should list two reviews.
        click(row(activity.findViewById(R.id.rv_drivers), 0).findViewById(R.id.driver_select));
        until(() -> activity.findViewById(R.id.rv_reviews) != null && rows(activity.findViewById(R.id.rv_reviews)) == 2);
    }

    @Test
    public void detailsToggleTheDriverAndAddAReview() throws Exception {
        // Driver 1 starts as a favorite, so this click removes it.
        click(activity.findViewById(R.id.btn_favorite));
        until(() -> TestBackend.server().favorites(DESK_EMAIL).isEmpty());
        click(activity.findViewById(R.id.btn_block));
        until(() -> TestBackend.server().blocked(DESK_EMAIL).contains(1));

        click(activity.findViewById(R.id.tv_add_review));
        // A one-slot array lets the lambda keep the dialog it found.
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for the dialog fragment and also for its view, which exists only once the dialog
        // has been created.
        until(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReviewDialog.class.getCanonicalName())) != null && dialog[0].getView() != null);
        View form = dialog[0].getView();
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.commentInput)).setText("Punctual");
        click(form.findViewById(R.id.confirmButton));
        // The two existing reviews plus this one make three, and the new one is at index 2.
        until(() -> TestBackend.server().reviews(1).size() == 3);
        assertEquals("Punctual", TestBackend.server().reviews(1).get(2).review);
    }

    @Test
    public void theRatingOpensTheRatingsList() throws Exception {
        click(activity.findViewById(R.id.tv_rating));
        // Tapping the rating puts a RatingsListFragment in fragment_container.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RatingsListFragment);
        RecyclerView list = activity.findViewById(R.id.rv_reviews_list);
        // The ratings list shows the same two reviews as the details.
        until(() -> rows(list) == 2);
    }
}
