/*
 * Checks the main screen's no-internet banner. The test changes what the shadow
 * ConnectivityManager reports for the active network and broadcasts CONNECTIVITY_ACTION. It then
 * waits with Ride.until, which steps the main looper, first for the banner to appear and then for
 * it to hide.
 */
package ro.weldanix.padapp.active;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    /**
     * With the higher order, this rule runs inside the backend rule, so its screens are closed
     * before the backend rule finishes.
     */
    @Rule(order = 1)
    public final Ride.Rule ride = new Ride.Rule();

    private static boolean bannerShown(MainActivity main) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text contains the banner string, ignoring
        // case. Only the first match is checked, and isShown also requires every ancestor to be
        // visible, so a banner kept in the layout but hidden counts as not shown.
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.noInternetDetected), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void bannerShowsWithoutNetworkAndHidesWhenItIsBack() throws Exception {
        MainActivity main = Ride.start(null);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null capabilities make the active network look unconnected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        // The broadcast prompts the app to re-read the network state; it is delivered as
        // Ride.until runs the main looper.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Ride.until(() -> bannerShown(main));

        // Capabilities with a Wi-Fi transport report a connection again, after which the banner
        // has to hide.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Ride.until(() -> !bannerShown(main));
    }
}
