/*
 * Handles the reply to a driver confirmation. A true result passes the driver id to the hosting
 * activity's onAcceptDriver, and a false one goes through the inherited onFailed, which toasts the
 * confirmation error text.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import listeners.OffersActionListener;

import ro.weldanix.padapp.R;

/* default */
class ConfirmDriverCallback extends PollingFragment.FailureCallback {
    final PollingFragment fragment;
    final Integer driverId;

    /* default */
    ConfirmDriverCallback(PollingFragment fragment, Integer driverId) {
        // FailureCallback is an inner class of PollingFragment, so its constructor needs an
        // enclosing fragment, supplied here.
        fragment.super();
        this.fragment = fragment;
        this.driverId = driverId;
    }

    public void onConfirmed(Boolean confirmed) {
        if (!confirmed) {
            this.onFailed("", fragment.getString(R.string.map_order_confirmation_error_failed_confirmation));
        } else {
            ((OffersActionListener) fragment.getBaseActivity()).onAcceptDriver(driverId);
        }
    }

    @Override
    public void onReceived(Object result) {
        onConfirmed((Boolean) result);
    }
}
