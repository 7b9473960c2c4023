/*
 * Posts a reminder notification asking the user to review the driver of an order. schedule stores
 * the order and driver ids in AppPreferences and queues a network-bound job under JOB_ID. When the
 * job runs, onStartJob reloads the preferences and, if both ids are positive and no order is
 * active, loads the driver for the stored order. The callback shows a notification that opens
 * MainActivity with the add_driver_review flag, and sends the same intent as a local broadcast,
 * with or without the driver's name.
 */
package ro.weldanix.padapp.services;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.helpers.AppPreferences;
import app.helpers.NotificationHelper;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;

public final class DriverReviewJobService extends JobService {
    /** The one id of this job, periodic (ServiceRegistration) or one-shot (schedule): either replaces the other. */
    public static final int JOB_ID = 1;

    /**
     * Saves the order and driver to review and schedules the job, which runs once a network is up.
     */
    public static void schedule(Context context, Integer orderId, Integer driverId) {
        // Both ids are stored before the job is queued because the job reads them back only from
        // AppPreferences; the JobInfo built below carries no extras.
        AppPreferences.setShowReviewOrderId(orderId);
        AppPreferences.setShowReviewDriverId(driverId);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, DriverReviewJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    private void showReviewNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_driver_review", true);
        intent.putExtras(bundle);

        // The driver is looked up by the stored order id; the stored driver id only takes part in
        // the positive-id check in onStartJob.
        DriverRepositoryImpl.getInstance().getDriverInfoForOrder(AppPreferences.getShowReviewOrderId(),
                new RepositoryCallback() {
                    public void onDriverLoaded(Driver driver) {
                        NotificationHelper.showOrderNotification(DriverReviewJobService.this,
                                intent, DriverReviewJobService.this.getString(R.string.review_driver_notification, driver.firstname + " " + driver.lastname));
                        LocalBroadcastManager.getInstance(DriverReviewJobService.this.getApplicationContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailed(String errorMessage, String displayMessage) {
                        // On failure the notification is still shown and broadcast, with an empty
                        // name in place of the driver's.
                        NotificationHelper.showOrderNotification(DriverReviewJobService.this,
                                intent, DriverReviewJobService.this.getString(R.string.review_driver_notification, ""));
                        LocalBroadcastManager.getInstance(DriverReviewJobService.this.getApplicationContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onReceived(Object result) {
                        onDriverLoaded((Driver) result);
                    }
                });
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        AppPreferences.reload();
        // Both ids must be positive and no order may be active; otherwise the run ends without a
        // notification and the stored ids are left as they are.
        if (AppPreferences.getShowReviewDriverId() > 0 && AppPreferences.getShowReviewOrderId() > 0 &&
                !OrderRepositoryImpl.getInstance().isOrderActive()) {
            showReviewNotification();
        }
        // Returning false tells JobScheduler this job holds no further work, so it is not kept
        // running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
