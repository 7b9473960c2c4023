/*
 * Handles the polling broadcasts the fragment registers for. A progress extra updates the
 * bracketed counter; when the progress equals the presenter's maximum, it instead shows the ending
 * reason and finishes the activity. Any other broadcast is handled as changed offers.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import polling.PollEndReason;

/* default */
class PollingReceiver extends BroadcastReceiver {
    final PollingFragment fragment;

    /* default */
    PollingReceiver(PollingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored unless fragment.isAdded() is true.
        if (!fragment.isAdded()) return;
        int trial;
        if (intent.getExtras() != null && intent.getExtras().containsKey("order_polling_progress")) {
            trial = intent.getIntExtra("order_polling_progress", fragment.getPresenter().getMaxPollingProgress());
            // At the maximum the activity closes and the user is told the ending reason.
            if (trial == fragment.getPresenter().getMaxPollingProgress()) {
                // The reason is read only at the maximum; its messageId is a string resource shown
                // in a long toast.
                PollEndReason reason = (PollEndReason) intent.getSerializableExtra("order_ending_reason_key");
                fragment.getBaseActivity().showToast(fragment.getString(reason.messageId), Toast.LENGTH_LONG);
                fragment.getBaseActivity().finish();
            } else {
                // Example: progress 3 shows "(3)".
                fragment.chronometer.setText("(" + trial + ")");
            }
        } else {
            fragment.onOffersChanged();
        }
    }
}
