/*
 * Checks the update the app performs when the main screen starts. With the stub backend's
 * currentVersion raised to 23, the app downloads example-app_23.apk into its files directory and
 * starts an ACTION_VIEW install intent through its file provider. When the backend's APK is
 * unavailable, or the version is left unchanged, there is no install request and no file is
 * written.
 */
package ro.weldanix.padapp.active;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule(order = 1)
    public final Ride.Rule ride = new Ride.Rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The next install request the app made, or null. */
    private Intent installRequest() {
        // Each getNextStartedActivity call takes the intent off the queue, so other started
        // activities are skipped and consumed, and a later call sees only newer ones.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        TestBackend.server().currentVersion = 23;
        Ride.start(null);

        // A one-slot array lets the lambda hand out the intent it found, since captured locals
        // must be effectively final.
        Intent[] install = new Intent[1];
        Ride.until(() -> (install[0] = installRequest()) != null);
        // The installer gets a content URI from the file provider, not a file path.
        assertEquals("content://ro.weldanix.padapp.fileprovider/files/example-app_23.apk", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(app.getFilesDir(), "example-app_23.apk").length() > 0);
    }

    @Test
    public void aFailedDownloadInstallsNothing() throws Exception {
        TestBackend.server().currentVersion = 23;
        TestBackend.server().apkMissing = true;
        Ride.start(null);
        // There is nothing to wait for here, so the app runs for 1.5 s before the checks.
        Ride.runFor(1500);

        assertEquals(null, installRequest());
        assertFalse(new File(app.getFilesDir(), "example-app_23.apk").exists());
    }

    @Test
    public void sameVersionDoesNothing() throws Exception {
        Ride.start(null);
        Ride.runFor(1500);

        assertEquals(null, installRequest());
        assertFalse(new File(app.getFilesDir(), "example-app_22.apk").exists());
    }
}
