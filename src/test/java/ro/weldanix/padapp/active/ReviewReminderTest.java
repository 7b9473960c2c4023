package ro.weldanix.padapp.active;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.services.DriverReviewJobService;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.rating.view.RatingFragment;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewReminderTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Finishes the ride on the main screen; the panel then schedules the reminder. */
    private void finishOnMainScreen(Ride ride) throws Exception {
        ActivityController<MainActivity> main = ride.onMainScreen();
        TestBackend.server().finishOrder(ride.orderId);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Ride.until(() -> jobs.getAllPendingJobs().size() == 1);
        main.pause().stop().destroy();
    }

    private void runReminder() {
        Robolectric.buildService(DriverReviewJobService.class).create().get().onStartJob(null);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderAfterARideLeadsToRatingItsDriver() throws Exception {
        Ride ride = Ride.accepted();
        finishOnMainScreen(ride);
        // The job runs later, in a new process of the app.
        TestBackend.closeDatabase();
        WeldaNixDatabase.initialize(app);
        runReminder();
        Ride.until(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
        Notification reminder = shadowOf(notifications()).getAllNotifications().get(0);
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Ride.until(() -> Ride.shownIn(main, R.id.content_frame) instanceof RatingFragment
                && ride.driverName.equals(((TextView) main.findViewById(R.id.ratingTvName)).getText().toString()));
        main.findViewById(R.id.ratingBtnFavorite).performClick();
        Ride.until(() -> TestBackend.server().favorites(BackendServer.DESK_EMAIL).contains(ride.driverId));
        main.findViewById(R.id.ratingBtnBlock).performClick();
        Ride.until(() -> TestBackend.server().blocked(BackendServer.DESK_EMAIL).contains(ride.driverId));
        assertTrue(TestBackend.server().favorites(BackendServer.DESK_EMAIL).isEmpty());
        ((AppCompatRatingBar) main.findViewById(R.id.ratingRbDriver)).setRating(4);
        ((TextView) main.findViewById(R.id.ratingEtComment)).setText("Cursă bună");
        main.findViewById(R.id.ratingBtnSubmit).performClick();

        int before = 2;
        Ride.until(() -> TestBackend.server().reviews(ride.driverId).size() == before + 1);
        BackendServer.Review review = TestBackend.server().reviews(ride.driverId).get(before);
        assertEquals(ride.orderId, (int) review.orderId);
        assertEquals("Cursă bună", review.review);
        assertEquals(4, review.rating);
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ro.weldanix.padapp.usecase.polling.active_order.view.ActiveOrderFragment);
    }

    @Test
    public void noReminderWhileAnOrderIsActive() throws Exception {
        finishOnMainScreen(Ride.accepted());
        Ride.accepted();
        runReminder();
        Thread.sleep(1000);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
