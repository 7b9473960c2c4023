package ro.weldanix.padapp.services;

import polling.PollEndReason;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.RepositoryCallback;

import app.helpers.NotificationHelper;

/**
 * Receives each hasDriverForOrder result and updates the PollingService's shared state.
 */
class OrderPollCallback implements RepositoryCallback {

    final PollingService service;

    OrderPollCallback(PollingService service) {
        this.service = service;
    }

    @Override
    public void onReceived(Object result) {
        onOffersReceived((List) result);
    }

    @Override
    public void onFailed(String errorMessage, String displayMessage) {
        // Failures are ignored, and the polling loop simply tries again on its next attempt.
    }

    public void onOffersReceived(List offers) {
        // lista cu oferte a fost primita
        if (service.stopped)
            return;

        // daca in timpul ofertelor lista de oferte ca fi vida, inseamna ca s=au terminat ofertele
        if (service.offersReceived && offers.isEmpty()) {
            service.stopPolling(PollEndReason.OFFERS_EXPIRED);
            return;
        }

        // daca s-au primit noi oferte fata de ultima interogare, trimite notificare/update UI
        if (service.lastOfferCount != offers.size()) {
            service.lastOfferCount = offers.size();
            service.offersReceived = true;

            if (!WeldaNixApp.isInForeground())
                NotificationHelper.showOrderNotification(service, null, service.getString(R.string.notification_new_offers));

            LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(new Intent("com.star.root.startaxiclientv3.polling_action"));
        }
    }
}
