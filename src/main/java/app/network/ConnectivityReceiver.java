/*
 * A broadcast receiver tied to one BaseActivity. On each broadcast, and once on startListening, it
 * asks ConnectivityManager for the capabilities of the active network. If connected, it tells the
 * activity the network is available; if not, it shows an indefinite no-internet snackbar through
 * the activity.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.material.snackbar.Snackbar;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.WeldaNixApp;

import activities.BaseActivity;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private final BaseActivity host;


    public ConnectivityReceiver(BaseActivity host) {
        this.host = host;
    }

    private void showNoConnectionMessage() {
        // LENGTH_INDEFINITE keeps the message up until something else dismisses or replaces it.
        host.showMessage(WeldaNixApp.getAppContext().getString(R.string.noInternetDetected), Snackbar.LENGTH_INDEFINITE);
    }

    private void onConnectionRestored() {
        host.onNetworkAvailable();
    }

    /**
     * Only Wi-Fi or cellular transport counts, so a network that has only Ethernet or VPN
     * transport reports as not connected. A missing service or missing capabilities also gives
     * false.
     */
    private boolean isConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) host
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null)
            return false;

        final Network network = connectivityManager.getActiveNetwork();
        final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        if (capabilities == null)
            return false;

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }


    public void checkConnection() {
        if (isConnected()) {
            // Runs on every connected check, not only on transitions, so onNetworkAvailable can be
            // called many times in a row.
            onConnectionRestored();
        } else {
            showNoConnectionMessage();
        }
    }

    /**
     * Checks once when registered, so the banner is right before the first change arrives.
     */
    public void startListening() {
        checkConnection();
    }

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        checkConnection();
    }
}
