/*
 * Connects PollingFragment's four view fields to the layout by id and sends clicks on the
 * cancel-polling button to onCancelClicked. unbind undoes both and can succeed only once.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.widgets.DotsProgressBar;

public final class PollingFragment_ViewBinding implements Unbinder {
  private PollingFragment target;

  /**
   * Kept apart from the fragment field, so unbind can still remove the click listener after
   * target.btnCancelPolling is set to null.
   */
  private View cancelPollingView;

  @UiThread
  public PollingFragment_ViewBinding(PollingFragment target, View source) {
    this.target = target;

    View view;
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", OffersRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", DotsProgressBar.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_polling, "field 'btnCancelPolling' and method 'onCancelClicked'");
    target.btnCancelPolling = view;
    cancelPollingView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffers = null;
    target.progressBar = null;
    target.chronometer = null;
    target.btnCancelPolling = null;

    // After unbind the button no longer holds a listener that refers to the fragment.
    cancelPollingView.setOnClickListener(null);
    cancelPollingView = null;
  }
}
