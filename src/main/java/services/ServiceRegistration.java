package services;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.services.DriverReviewJobService;

/**
 * Schedules the app's background jobs.
 */
public final class ServiceRegistration {
    /**
     * Fifteen minutes is the shortest period JobScheduler allows for a periodic job; a smaller
     * value would be raised to it.
     */
    private static final long DRIVER_REVIEW_PERIOD_MS = 15 * 60 * 1000L;

    private ServiceRegistration() {
    }

    /**
     * Schedules the periodic check for a driver to review (again, replacing the earlier schedule).
     * Returns the names of the jobs the scheduler refused; empty when all are scheduled.
     */
    public static List<String> register(Context context) {
        List<String> refused = new ArrayList<>();
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // The fixed JOB_ID is what makes a second call replace the earlier job rather than add
        // another.
        JobInfo driverReview = new JobInfo.Builder(DriverReviewJobService.JOB_ID,
                new ComponentName(context, DriverReviewJobService.class))
                .setPeriodic(DRIVER_REVIEW_PERIOD_MS)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        // Only RESULT_SUCCESS counts as scheduled; any other result is reported by the service's
        // class name.
        if (scheduler.schedule(driverReview) != JobScheduler.RESULT_SUCCESS) {
            refused.add(DriverReviewJobService.class.getSimpleName());
        }
        return refused;
    }
}
