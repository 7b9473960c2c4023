package ro.weldanix.padapp.services;

import broadcast.LocalBroadcaster;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;

import app.helpers.AppPreferences;
import app.helpers.NotificationHelper;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;

/**
 * Job that posts a "review your driver" notification once an order has ended. It does its work
 * asynchronously and never asks to be rescheduled.
 */
public final class DriverReviewJobService extends JobService {
    private void showReviewNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_driver_review", true);
        intent.putExtras(bundle);

        // The same intent, carrying the add_driver_review flag, goes both into the notification
        // and out as a local broadcast, so a running MainActivity and a later tap on the
        // notification both receive it.
        DriverRepositoryImpl.getInstance().getDriverInfoForOrder(AppPreferences.getOrderId(),
                new RepositoryCallback() {
                    public void onDriverLoaded(Driver driver) {
                        NotificationHelper.showNotification(DriverReviewJobService.this,
                                intent, DriverReviewJobService.this.getString(2131820575, new Object[]{driver.firstname + " " + driver.lastname}));
                        LocalBroadcaster.getInstance(DriverReviewJobService.this.getApplicationContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailed(String errorMessage, String displayMessage) {
                        NotificationHelper.showNotification(DriverReviewJobService.this,
                                intent, DriverReviewJobService.this.getString(2131820575));
                        LocalBroadcaster.getInstance(DriverReviewJobService.this.getApplicationContext()).sendBroadcast(intent);
                    }

                    @Override
                    public void onReceived(Object result) {
                        onDriverLoaded((Driver) result);
                    }
                });
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Preferences are reloaded first because the job may run in a fresh process or long after
        // they were written.
        AppPreferences.reload();
        // Both ids must be positive, and the order must no longer be active. Otherwise the job
        // ends with no notification.
        if (AppPreferences.getDriverId() > 0 && AppPreferences.getOrderId() > 0 &&
                !OrderRepositoryImpl.getInstance().isOrderActive()) {
            showReviewNotification();
        }
        // Returning false tells the scheduler the job is finished, even though the repository
        // callback may arrive later.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
