/*
 * Handles the reply to an order cancel: the result is cast to Boolean and passed to an empty
 * onSuccess, and onFailed is overridden with an empty body, so neither outcome shows anything.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

/* default */
class CancelOrderCallback extends PollingFragment.FailureCallback {
    final PollingFragment fragment;

    /* default */
    CancelOrderCallback(PollingFragment fragment) {
        // The qualified fragment.super() gives the inner FailureCallback class the PollingFragment
        // instance it is bound to.
        fragment.super();
        this.fragment = fragment;
    }

    public void onSuccess(Boolean canceled) {
    }

    @Override
    public void onReceived(Object result) {
        onSuccess((Boolean) result);
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
    }
}
