package ro.weldanix.padapp.active;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.abuse.view.ReportAbuseFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.polling.active_order.view.ActiveOrderFragment;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActiveOrdersTest {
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

        TestBackend.server().sendDriverMessage(ride.orderId, "Am ajuns la adresă");
        Ride.until(() -> Ride.row(main).findViewById(R.id.containerOrderMessage).getVisibility() == View.VISIBLE);
        assertEquals("Am ajuns la adresă", text(Ride.row(main), R.id.tvMessage));
    }

    @Test
    public void cancellingAnActiveOrderEmptiesThePanel() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();

        Ride.click(Ride.row(main).findViewById(R.id.btn_cancel_order));
        Ride.confirm(main);

        Ride.until(() -> BackendServer.CANCELED_BY_CLIENT.equals(TestBackend.server().orderStatus(ride.orderId)));
        Ride.until(() -> Ride.row(main) == null);
    }

    @Test
    public void failedCancelLeavesTheOrderActive() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();
        String backend = AppPreferences.getApiBaseUrl();

        AppPreferences.setApiBaseUrl("http://127.0.0.1:9/api/v2/");
        Ride.click(Ride.row(main).findViewById(R.id.btn_cancel_order));
        Ride.confirm(main);
        Ride.runFor(1000);
        AppPreferences.setApiBaseUrl(backend);

        assertEquals(BackendServer.ACTIVE, TestBackend.server().orderStatus(ride.orderId));
        assertEquals(ride.driverName, text(Ride.row(main), R.id.tv_fullname));
    }

    @Test
    public void finishedOrderAsksToFindADriverAndYesOpensReportAbuse() throws Exception {
        Ride ride = Ride.accepted();
        MainActivity main = ride.onMainScreen();

        TestBackend.server().finishOrder(ride.orderId);
        Ride.confirm(main);

        ReportAbuseFragment abuse = (ReportAbuseFragment) Ride.shownIn(main, R.id.content_frame);
        assertEquals(ride.driverName, text(abuse.getView(), R.id.tv_driver_name));
        Ride.click(abuse.getView().findViewById(R.id.ibt_exit));
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ActiveOrderFragment);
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

        Ride.until(() -> TestBackend.server().abuseReports().size() == 1);
        BackendServer.AbuseReport report = TestBackend.server().abuseReports().get(0);
        assertEquals(ride.driverId, (int) report.driverId);
        assertEquals(ride.orderId, (int) report.orderId);
        assertEquals("Nu a venit", report.message);
        assertTrue(Ride.shownIn(main, R.id.content_frame) instanceof ActiveOrderFragment);
    }
}
