/*
 * Tests the reminder to review a driver after a ride. Finishing an accepted order while the main
 * screen shows makes the app schedule DriverReviewJobService and save the order to review. Running
 * that job posts a notification, and its tap intent opens the rating screen, where favorite, block
 * and a rated comment reach the stub backend. A second test checks that no notification appears if
 * another order is active when the job runs. The job is started by hand, not by the scheduler.
 */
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

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.services.DriverReviewJobService;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.polling.active_order.view.ActiveOrderFragment;
import ro.weldanix.padapp.usecase.rating.view.RatingFragment;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewReminderTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule(order = 1)
    public final Ride.Rule ride = new Ride.Rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Finishes the ride on the main screen; the panel then schedules the reminder. */
    private void finishOnMainScreen(Ride ride) throws Exception {
        ride.onMainScreen();
        TestBackend.server().finishOrder(ride.orderId);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Waits until the panel has both scheduled the job and saved this order as the one to
        // review.
        Ride.until(() -> jobs.getPendingJob(DriverReviewJobService.JOB_ID) != null && AppPreferences.getShowReviewOrderId() == ride.orderId);
        // Closes the main screen and its polling, so the reminder runs with the app left as a user
        // would leave it.
        Ride.closeScreens();
    }

    private void runReminder() {
        // Creates the service through Robolectric and calls onStartJob directly, with no
        // JobParameters, instead of waiting for the scheduler to fire.
        Robolectric.buildService(DriverReviewJobService.class).create().get().onStartJob(null);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderAfterARideLeadsToRatingItsDriver() throws Exception {
        Ride ride = Ride.accepted();
        finishOnMainScreen(ride);
        runReminder();
        Ride.until(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
        Notification reminder = shadowOf(notifications()).getAllNotifications().get(0);
        assertTrue(shadowOf(reminder).getContentText().toString().contains(ride.driverName));
        // The intent saved in the notification's PendingIntent is used below to start the main
        // screen, as a tap would.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();

        MainActivity main = Ride.start(tap);
        // Waits both for the RatingFragment and for its name field to hold this driver's name.
        Ride.until(() -> Ride.shownIn(main, R.id.content_frame) instanceof RatingFragment
                && ride.driverName.equals(((TextView) main.findViewById(R.id.ratingTvName)).getText().toString()));
        Ride.click(main.findViewById(R.id.ratingBtnFavorite));
        Ride.until(() -> TestBackend.server().favorites(BackendServer.DESK_EMAIL).contains(ride.driverId));
        Ride.click(main.findViewById(R.id.ratingBtnBlock));
        Ride.until(() -> TestBackend.server().blocked(BackendServer.DESK_EMAIL).contains(ride.driverId));
        // Blocking has to drop the driver from the favorites as well.
        assertTrue(TestBackend.server().favorites(BackendServer.DESK_EMAIL).isEmpty());
        ((AppCompatRatingBar) main.findViewById(R.id.ratingRbDriver)).setRating(4);
        ((TextView) main.findViewById(R.id.ratingEtComment)).setText("Cursă bună");
        Ride.click(main.findViewById(R.id.ratingBtnSubmit));

        // The driver already has two reviews on the stub backend, so the submitted one is the
        // third: the list grows to 3 and the new review sits at index 2.
        int before = 2;
        Ride.until(() -> TestBackend.server().reviews(ride.driverId).size() == before + 1);
        BackendServer.Review review = TestBackend.server().reviews(ride.driverId).get(before);
        assertEquals(ride.orderId, (int) review.orderId);
        assertEquals("Cursă bună", review.review);
        assertEquals(4, review.rating);
        // After submitting, the content frame shows the ActiveOrderFragment again.
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ActiveOrderFragment);
    }

    @Test
    public void noReminderWhileAnOrderIsActive() throws Exception {
        finishOnMainScreen(Ride.accepted());
        // A second accepted order is active by the time the reminder runs.
        Ride.accepted();
        runReminder();
        // An absent notification cannot be awaited, so the app runs for one second before the
        // notifications are counted.
        Ride.runFor(1000);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
