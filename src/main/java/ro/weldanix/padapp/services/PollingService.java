/*
 * Runs the driver-offer search for an order as a foreground service. onStartCommand loads timing
 * settings from the user repository, starts the foreground notification and launches the polling
 * and countdown threads created in onCreate. The polling thread calls hasDriverForOrder at set
 * intervals with an OrderPollCallback, which can mark offers as received or end the search. The
 * countdown thread broadcasts the seconds left once a second. Both loops end once stopped is set
 * by stopPolling or onDestroy, and stopPolling broadcasts the end reason and takes the service
 * down.
 */
package ro.weldanix.padapp.services;

import polling.PollEndReason;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.helpers.NotificationHelper;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepository;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;

/**
 * Foreground service that polls for driver offers on one thread while a second thread counts the
 * order's lifetime down once a second. The two threads share the volatile flags stopped and
 * offersReceived.
 */
public final class PollingService extends Service {

    /**
     * Defaults used until loadSettings overwrites them; the fields are static, so the loaded
     * values outlive the service instance.
     */
    public static int maxPollAttempts = 20;
    public static int pollIntervalSeconds = 3;
    public static int firstPollDelaySeconds = 3;
    public static int driverWaitTimeout = 25;

    public static int pollTimeoutSeconds = 60;

    volatile boolean offersReceived = false;
    volatile boolean stopped = true;

    private OrderRepository orderRepository = null;
    private UserRepository userRepository = null;

    /**
     * Offer count of the last poll result, reset to zero at the start of each polling run and
     * compared by OrderPollCallback to spot new offers.
     */
    int lastOfferCount = 0;

    private Thread pollingThread = null;
    private Thread progressThread = null;

    private final Runnable pollingTask = this::pollForDrivers;
    private final Runnable progressTask = this::sendProgressUpdates;

    private PendingIntent buildProgressIntent(int progress) {

        Bundle bundle = new Bundle();
        bundle.putInt("order_polling_progress", progress);
        Intent progressIntent = new Intent(this, MainActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        progressIntent.setAction("com.star.root.startaxiclientv3.polling_action");
        progressIntent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // only swaps in the new progress extra.
        return PendingIntent.getActivity(this, 0,
                progressIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void loadSettings() {
        pollIntervalSeconds = userRepository.getClientAppSettings().orderBidMinTime;
        firstPollDelaySeconds = userRepository.getClientAppSettings().firstHasdriverPoll;
        // Number of polls that fit in the order lifetime after the first delay, with integer
        // division: lifetime 60, first delay 3 and interval 3 give (60 - 3) / 3 + 1 = 20. An
        // interval of zero makes this divide by zero.
        maxPollAttempts = (userRepository.getClientAppSettings().maxLifetimeOrder - firstPollDelaySeconds) / pollIntervalSeconds + 1;
        driverWaitTimeout = userRepository.getClientAppSettings().maxWaitingTimer;
        pollTimeoutSeconds = userRepository.getClientAppSettings().maxLifetimeOrder;
    }

    private void pollForDrivers() {
        lastOfferCount = 0;
        for (int i = 0; i < maxPollAttempts && !stopped; i++) {

            try {
                int selectedPollInterval = (i == 0) ? firstPollDelaySeconds : pollIntervalSeconds;
                Thread.sleep(selectedPollInterval * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                stopPolling(PollEndReason.NO_DRIVERS_FOUND);
            }

            // si faci requestul
            // The result arrives through OrderPollCallback, which may set offersReceived or stop
            // the service.
            orderRepository.hasDriverForOrder(driverWaitTimeout, new OrderPollCallback(this));

            // daca nu s-a gasit inca nicio oferta si pollingul nu s-a oprit, afisezi notificarea cu progresul
            if (!offersReceived && !stopped) {
                // Seconds left after this poll: interval 3 and 20 attempts give 3 * 19 = 57 after
                // the first poll, falling to 0 after the last.
                int pollingProgress = pollIntervalSeconds * (maxPollAttempts - i - 1);
                NotificationHelper.showPollingNotification(this, buildProgressIntent(pollingProgress), getString(R.string.notification_searching));
            }
        }

        // Running out of attempts with no offers ends the search as no drivers found.
        if (!offersReceived)
            stopPolling(PollEndReason.NO_DRIVERS_FOUND);
    }

    private void sendProgressUpdates() {
        int i;
        for (i = 0; i < pollTimeoutSeconds &&
                !offersReceived && !stopped; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                Intent intent = new Intent();
                intent.setAction("com.star.root.startaxiclientv3.polling_action");
                // Sent from finally, so an interrupted sleep still produces an update; with a
                // 60-second timeout the first tick reports 59.
                intent.putExtra("order_polling_progress", pollTimeoutSeconds - i - 1);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }
    }

    final void stopPolling(PollEndReason reason) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.star.root.startaxiclientv3.polling_action");
        // The full timeout goes out as progress in the same intent as the end reason.
        intent.putExtra("order_polling_progress", pollTimeoutSeconds);
        intent.putExtra("order_ending_reason_key", reason);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        // Setting stopped makes both thread loops end at their next check; stopForeground(true)
        // also removes the polling notification.
        stopped = true;
        stopSelf();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stopped = false;
        pollingThread = new Thread(pollingTask);
        progressThread = new Thread(progressTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
        pollingThread = null;
        progressThread = null;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {

        // The threads are created in onCreate and cleared in onDestroy, so a null here throws
        // instead of polling without them.
        if (pollingThread == null || progressThread == null)
            throw new IllegalThreadStateException("Threads are null...");

        // A start command after the threads have been started returns early without touching them,
        // since a Thread can be started only once.
        if (pollingThread.getState() != Thread.State.NEW)
            return START_STICKY;
        if (pollingThread.isAlive() && progressThread.isAlive())
            return START_NOT_STICKY;

        orderRepository = OrderRepositoryImpl.getInstance();
        userRepository = UserRepositoryImpl.getInstance();
        // Settings are loaded before the threads start, so both loops see the loaded limits and
        // lifetime.
        loadSettings();
        offersReceived = false;

        NotificationHelper.startPollingForeground(this, buildProgressIntent(pollTimeoutSeconds), getString(R.string.notification_searching));

        pollingThread.start();
        progressThread.start();

        return START_STICKY;
    }
}
