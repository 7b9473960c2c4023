/*
 * Robolectric tests of the active-order panel on the main screen, run against the shared test
 * backend. Each test gets a fresh app state from TestBackend.Rule and then Ride.Rule. Most start
 * from an accepted ride and open MainActivity. They then make a change on the server or click in
 * the panel, and wait until the panel or the backend shows the result. Two further tests check
 * that a quick stop and start leaves one polling thread, and that an unrelated permission result
 * starts no activity.
 */
package ro.weldanix.padapp.active;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.Captor;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.usecase.abuse.view.ReportAbuseFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.polling.active_order.view.ActiveOrderFragment;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActiveOrdersTest {
    /**
     * With the default order this rule's before() runs ahead of Ride.Rule's (order 1), so the
     * backend is reset and the database open when Ride sets up.
     */
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule(order = 1)
    public final Ride.Rule ride = new Ride.Rule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void panelShowsTheOrdersDriverAndTheirMessage() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();
        assertEquals(ride.driverName, text(Ride.row(main), R.id.tv_fullname));
        // The expected eta comes from the accepted offer the repository holds, so it matches
        // whatever the server chose; for example 5 should read "5 min".
        int eta = OrderRepositoryImpl.getInstance().getAcceptedOrderOffer().eta;
        // The eta label is filled asynchronously, so the test waits until it is non-empty before
        // comparing.
        Ride.until(() -> !text(Ride.row(main), R.id.tv_eta).isEmpty());
        assertEquals(eta + " min", text(Ride.row(main), R.id.tv_eta));

        TestBackend.server().sendDriverMessage(ride.orderId, "Am ajuns la adresă");
        // The message pushed on the server appears only after the app next fetches it, so the test
        // waits for its container to become visible.
        Ride.until(() -> Ride.row(main).findViewById(R.id.containerOrderMessage).getVisibility() == View.VISIBLE);
        assertEquals("Am ajuns la adresă", text(Ride.row(main), R.id.tvMessage));
    }

    @Test
    public void cancellingAnActiveOrderEmptiesThePanel() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();

        Ride.click(Ride.row(main).findViewById(R.id.btn_cancel_order));
        Ride.confirm(main);

        // Waits first for the backend to record the client's cancel, then for the panel to drop
        // the row.
        Ride.until(() -> BackendServer.CANCELED_BY_CLIENT.equals(TestBackend.server().orderStatus(ride.orderId)));
        Ride.until(() -> Ride.row(main) == null);
    }

    @Test
    public void failedCancelLeavesTheOrderActive() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();
        String backend = AppPreferences.getApiBaseUrl();

        // Points requests at an address where the test backend is not listening, so the cancel
        // request fails.
        AppPreferences.setApiBaseUrl("http://127.0.0.1:9/api/v2/");
        Ride.click(Ride.row(main).findViewById(R.id.btn_cancel_order));
        Ride.confirm(main);
        // Gives the failing request a second to run before the real URL is restored.
        Ride.runFor(1000);
        AppPreferences.setApiBaseUrl(backend);

        // After the failure the server still has the order active, and the row still shows the
        // driver.
        assertEquals(BackendServer.ACTIVE, TestBackend.server().orderStatus(ride.orderId));
        assertEquals(ride.driverName, text(Ride.row(main), R.id.tv_fullname));
    }

    @Test
    public void finishedOrderAsksToFindADriverAndYesOpensReportAbuse() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();

        TestBackend.server().finishOrder(ride.orderId);
        // Finishing the order makes the app ask a question; confirm answers yes, which opens the
        // report screen.
        Ride.confirm(main);

        ReportAbuseFragment abuse = (ReportAbuseFragment) Ride.shownIn(main, R.id.content_frame);
        assertEquals(ride.driverName, text(abuse.getView(), R.id.tv_driver_name));
        // Leaving the report screen must return the content frame to the active-order panel.
        Ride.click(abuse.getView().findViewById(R.id.ibt_exit));
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ActiveOrderFragment);
    }

    @Test
    public void infoForAnOrderThatHasEndedDeliversNothing() throws Exception {
        Ride ride = Ride.accepted();
        TestBackend.server().finishOrder(ride.orderId);
        Captor<HasDriverForOrderResponse.Data> info = new Captor<>();

        // The order has already ended, so after a second the captor must still report no answer of
        // either kind.
        DriverRepositoryImpl.getInstance().getOrderInfo(ride.orderId, info);
        Ride.runFor(1000);
        assertFalse(info.answered());
    }

    @Test
    public void driverCancelAsksToCancelAndTheReportReachesTheBackend() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();

        TestBackend.server().cancelOrderByDriver(ride.orderId);
        Ride.confirm(main);

        ReportAbuseFragment abuse = (ReportAbuseFragment) Ride.shownIn(main, R.id.content_frame);
        ((TextView) abuse.getView().findViewById(R.id.et_comments)).setText("Nu a venit");
        Ride.click(abuse.getView().findViewById(R.id.ibt_submit));

        // Waits until exactly one report reaches the backend, then checks that its driver, order
        // and text match the ride.
        Ride.until(() -> TestBackend.server().abuseReports().size() == 1);
        BackendServer.AbuseReport report = TestBackend.server().abuseReports().get(0);
        assertEquals(ride.driverId, (int) report.driverId);
        assertEquals(ride.orderId, (int) report.orderId);
        assertEquals("Nu a venit", report.message);
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ActiveOrderFragment);
    }

    /**
     * Returns the live threads whose current stack has a frame named pollActiveOrders, matched by
     * method name only.
     */
    private static Set<Thread> pollingThreads() {
        return Thread.getAllStackTraces().entrySet().stream().filter(t -> Arrays.stream(t.getValue())
                .anyMatch(f -> f.getMethodName().equals("pollActiveOrders"))).map(t -> t.getKey()).collect(Collectors.toSet());
    }

    @Test
    public void aQuickStopAndStartLeavesOnePollingThread() throws Exception {
        TestBackend.signIn();
        // Threads already polling before this activity exists are subtracted later, so only the
        // ones it started are counted.
        Set<Thread> earlier = pollingThreads();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            main.pause().stop().restart().resume();
            // A quick pause, stop, restart and resume, then 3.5 s for a stopped poller to exit;
            // exactly one new polling thread must remain.
            Ride.runFor(3500);
            Set<Thread> polling = pollingThreads();
            polling.removeAll(earlier);
            assertEquals(1, polling.size());
        } finally {
            // The activity is torn down even when the assertion fails, so its polling does not run
            // on into later tests.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void anotherPermissionsResultDialsNobody() throws Exception {
        Ride.accepted();
        MainActivity main = Ride.start(null);
        // CALL_PHONE is granted so that a panel reacting to any result could dial; earlier started
        // activities are cleared before the check.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActiveOrderFragment panel = (ActiveOrderFragment) Ride.shownIn(main, R.id.content_frame);
        shadowOf(main).clearNextStartedActivities();

        // A denied notification result under request code 1 is not the call request, so the panel
        // must start no activity.
        panel.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
