/*
 * Robolectric tests of the polling screen and its service. startPolling loads client settings,
 * places an order, builds PollingActivity and runs the service intent it asked for by hand. The
 * service's threads poll the backend for offers. Tests wait until the offers show, then stop the
 * polls so the list stops changing, and then drive cards, countdowns, cancellation, or
 * notifications posted while the screen is away. Backend timings and app settings are set before
 * startPolling to shape each case. close tears down the screen and waits for polling threads, so
 * nothing reaches the next test.
 */
package ro.weldanix.padapp.polling;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.dialog.ConfirmDialog;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.request.HasDriverForOrderRequest;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.services.PollingService;
import ro.weldanix.padapp.usecase.polling.PollingActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The polling screen and its service against the backend stand-in: an order is placed, then
 * PollingActivity is started as MainActivity starts it, and the service it asks for is run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ro-w1024dp-h640dp-land")
public class PollingTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    /**
     * These three fields stay null until startPolling runs. A test that closes the screen itself
     * nulls screen so close skips it.
     */
    private ActivityController<PollingActivity> screen;
    private PollingActivity activity;
    private ServiceController<PollingService> service;

    @Before
    public void signIn() throws Exception {
        // The app's manifest declares Picasso's provider; Robolectric installs none by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestBackend.signIn();
    }

    @After
    public void close() throws InterruptedException {
        if (screen != null) screen.pause().stop().destroy();
        if (service != null) stopPolls();
    }

    /**
     * Stops the service and waits for its threads, which end after their current sleep and may
     * still poll and broadcast once (they must not reach the next test's screen).
     */
    private void stopPolls() throws InterruptedException {
        // The service is destroyed first so its threads can end. Every live thread with a
        // PollingService frame in its stack is then joined for up to 5 s. The break keeps it to
        // one join per thread.
        service.destroy();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement frame : thread.getValue())
                if (frame.getClassName().equals(PollingService.class.getName())) {
                    thread.getKey().join(5000);
                    break;
                }
    }

    /** Places an order, then opens the polling screen and runs the service it starts. */
    private void startPolling() throws Exception {
        // Settings are fetched and awaited first, so values set with setAppSetting are in place
        // when the screen and service start.
        TestBackend.<Boolean>await(cb -> UserRepositoryImpl.getInstance().getClientAppSettings(cb));
        TestBackend.placeOrder();
        screen = Robolectric.buildActivity(PollingActivity.class).setup();
        activity = screen.get();
        // Building the activity only records the service start. The service is then created from
        // that same intent and given startCommand with flags 0 and start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PollingService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(PollingService.class, started).create().startCommand(0, 1);
    }

    private RecyclerView offers() {
        return activity.findViewById(R.id.rv_offers);
    }

    private View card(int position) {
        // Null view holders are not handled, so callers first wait for laid-out cards.
        return offers().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the screen has the first poll's offers, then stops the polls. */
    private void awaitPolledOffers() throws Exception {
        // The offers list turns visible once offers arrive, and four offers are expected in the
        // repository.
        until(() -> offers().getVisibility() == View.VISIBLE);
        assertEquals(4, OrderRepositoryImpl.getInstance().getOrderOffers().size());
        // Poll results change the list on OkHttp threads here (on the main thread on a device),
        // so polling stops, with time for its last reply, before the screen changes the list.
        stopPolls();
        Thread.sleep(500);
    }

    private void awaitOffers() throws Exception {
        awaitPolledOffers();
        // Children present means the cards are laid out and card() can reach them.
        until(() -> offers().getChildCount() > 0);
    }

    /** The drivers whose offers the stand-in still holds for the order. */
    private List<Integer> backendOffers() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Calls the API synchronously on the test thread with execute, for the active order's id,
        // and keeps each offer's driver id.
        for (HasDriverForOrderResponse.Data offer : WeldaNixApiImpl.getApiNew()
                .hasDriverForOrder(new HasDriverForOrderRequest(orderId())).execute().body().data)
            ids.add(offer.driver.driverId);
        return ids;
    }

    /** The app's "new offers" notification, or null. */
    private Notification offersNotification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks through every posted notification for one whose content text is the new-offers
        // string.
        for (Notification posted : shadowOf(manager).getAllNotifications())
            if (activity.getString(R.string.notification_new_offers).equals(shadowOf(posted).getContentText())) return posted;
        return null;
    }

    private int orderId() {
        // Unboxing fails if there is no active order, so callers need a placed order.
        return OrderRepositoryImpl.getInstance().getActiveOrder().id;
    }

    @Test
    public void offersAppearAsCardsWithTheirDriver() throws Exception {
        startPolling();
        // While searching, the service runs in the foreground with a searching notification.
        Notification searching = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Se caută un șofer…", shadowOf(searching).getContentText());

        awaitOffers();
        assertEquals(4, offers().getAdapter().getItemCount());
        // The desk sees the cards, so no notification tells of them.
        assertNull(offersNotification());
        // Card 0 shows the repository's first offer. The text is built the same way the card
        // builds it: name, eta with " min", distance with " Km" and rating to one decimal.
        OrderOffer nearest = OrderRepositoryImpl.getInstance().getOrderOffers().get(0);
        View card = card(0);
        assertEquals(nearest.driver.firstname + " " + nearest.driver.lastname, text(card, R.id.tv_fullname));
        assertEquals(nearest.eta + " min", text(card, R.id.tv_eta));
        assertEquals(nearest.distance + " Km", text(card, R.id.tv_distance));
        assertEquals(String.format("%.1f", nearest.driver.rating), text(card, R.id.tv_review_info));
        // Each card's reviews list fills in later, so the check waits for its two reviews.
        until(() -> ((RecyclerView) card(0).findViewById(R.id.rv_reviews)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void offersArrivingWhileTheAppIsAwayAreNotified() throws Exception {
        // Offers delayed by 1500 ms arrive after the screen has been paused and stopped, so the
        // notification path is taken.
        TestBackend.server().offerDelayMillis = 1500;
        startPolling();
        screen.pause().stop();

        until(() -> offersNotification() != null);
        // Destroyed and nulled here so close does not take it through pause and stop again.
        screen.destroy();
        screen = null;
    }

    @Test
    public void acceptingAnOfferMakesTheOrderActive() throws Exception {
        startPolling();
        awaitOffers();
        int driverId = OrderRepositoryImpl.getInstance().getOrderOffers().get(0).driver.driverId;

        card(0).findViewById(R.id.btn_accept).performClick();

        // Accepting closes the screen. The backend order becomes active with that driver, and the
        // service is the next stopped service.
        until(() -> activity.isFinishing());
        assertEquals(BackendServer.ACTIVE, TestBackend.server().orderStatus(orderId()));
        assertEquals(Integer.valueOf(driverId), TestBackend.server().orderDriver(orderId()));
        assertEquals(PollingService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rejectingAnOfferDropsThatDriverForGood() throws Exception {
        startPolling();
        awaitOffers();
        int driverId = OrderRepositoryImpl.getInstance().getOrderOffers().get(0).driver.driverId;

        card(0).findViewById(R.id.iv_cancel).performClick();

        // The card goes at once, without waiting. Dropping the driver at the backend is awaited,
        // since that request finishes later.
        assertEquals(3, offers().getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        until(() -> !backendOffers().contains(driverId));
    }

    @Test
    public void expiredOffersCloseTheScreenWithTheirReason() throws Exception {
        // A waiting timer of 2 against an order lifetime of 60 makes the offers expire while the
        // order is still alive.
        TestBackend.server().setAppSetting("max_waiting_timer", 2);
        TestBackend.server().setAppSetting("max_lifetime_order", 60);
        startPolling();
        awaitPolledOffers();

        until(() -> {
            // Each step moves the main looper's clock on by a second, so the offer countdowns run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity.isFinishing();
        });
        assertEquals("Ofertele șoferilor au expirat.", ShadowToast.getTextOfLatestToast());
        // After expiry the backend holds no offers for the order.
        until(() -> backendOffers().isEmpty());
    }

    @Test
    public void withoutDriversTheScreenClosesWhenTheOrderRunsOut() throws Exception {
        // A 60 s offer delay means no offer arrives before the lifetime of 3 ends, so the screen
        // closes with the no-driver message.
        TestBackend.server().offerDelayMillis = 60_000;
        TestBackend.server().setAppSetting("max_lifetime_order", 3);
        startPolling();

        until(() -> activity.isFinishing());
        assertEquals("Niciun șofer nu a răspuns comenzii.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheOrderAfterConfirming() throws Exception {
        TestBackend.server().offerDelayMillis = 60_000;
        startPolling();

        activity.findViewById(R.id.btn_cancel_polling).performClick();
        // Running the looper lets the dialog's fragment transaction finish, so the dialog can be
        // found by its canonical class name as tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialog.class.getCanonicalName());
        // The primary action confirms the cancellation.
        dialog.requireView().findViewById(R.id.primaryActionView).performClick();

        until(() -> activity.isFinishing());
        // The cancelled status is awaited separately, as the request may finish after the screen
        // does.
        until(() -> BackendServer.CANCELED_BY_CLIENT.equals(TestBackend.server().orderStatus(orderId())));
    }

    @Test
    public void closingTheScreenStopsItsCountdownsAndDots() throws Exception {
        startPolling();
        awaitOffers();
        screen.pause().stop().destroy();
        screen = null;

        // Within the offers' countdowns (25 s), nothing of the closed screen is left to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A next scheduled time of zero means the main looper has no task left queued.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    static void until(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the looper runs, so a condition already true returns at
        // once. idle() runs only tasks already due, without moving the looper clock.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertTrue("condition not met within 15 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
