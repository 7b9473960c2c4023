/*
 * Hosts the polling screen and ties PollingService's lifetime to it. onCreate starts the service.
 * Stopping, cancelling, accepting a driver and a cancel request each stop the service and finish
 * the activity. Tick and error callbacks do nothing and the back key is ignored, so the screen
 * closes only through those callbacks.
 */
package ro.weldanix.padapp.usecase.polling;

import android.content.Intent;
import android.os.Bundle;

import activities.BaseActivity;

import listeners.OffersActionListener;

import ro.weldanix.padapp.services.PollingService;

public final class PollingActivity extends BaseActivity implements OffersActionListener {

    @Override
    public void onPollingTick(Integer driverId, int counter) {
    }

    @Override
    public void onPollingStopped(Integer driverId) {
        stopService(new Intent(this, PollingService.class));
        finish();
    }

    @Override
    public void onPollingError(Integer driverId, int errorCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started right after super.onCreate. The matching stopService calls are in
        // onPollingStopped and onPollingCancelled, which accept and cancel both route to.
        startService(new Intent(this, PollingService.class));
    }

    @Override
    protected Class getFragmentClass() {
        return ro.weldanix.padapp.usecase.polling.polling.view.PollingFragment.class;
    }

    @Override
    public void onPollingCancelled(Integer driverId) {
        stopService(new Intent(this, PollingService.class));
        finish();
    }

    /**
     * The driver took the order: polling is over.
     */
    @Override
    public void onAcceptDriver(Integer driverId) {
        onPollingStopped(driverId);
    }

    /**
     * The fragment has cancelled the order (driverId null).
     */
    @Override
    public void onCancelRequested(Integer driverId) {
        onPollingCancelled(driverId);
    }

    /**
     * The empty body swallows the back key, so the user cannot leave while polling except through
     * a stop or cancel callback.
     */
    @Override
    public void onBackPressed() {

    }
}
