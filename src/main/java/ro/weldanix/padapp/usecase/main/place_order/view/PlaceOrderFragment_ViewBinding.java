/*
 * Connects PlaceOrderFragment to its layout: the constructor assigns the three option views and
 * attaches listeners to the cash and voucher pay buttons and to the email label and value. Each
 * clickable view is kept in a field so unbind can remove its listener, and unbind also clears the
 * option fields on the fragment.
 */
package ro.weldanix.padapp.usecase.main.place_order.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.widgets.OrderOptionView;

public final class PlaceOrderFragment_ViewBinding implements Unbinder {
  private PlaceOrderFragment target;

  private View cashButton;

  private View voucherButton;

  private View emailLabel;

  private View emailValue;

  @UiThread
  public PlaceOrderFragment_ViewBinding(final PlaceOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or, for the typed lookups, if the view is
    // not an OrderOptionView.
    target.optAC = Utils.findRequiredViewAsType(source, R.id.opt_ac, "field 'optAC'", OrderOptionView.class);
    target.optLuggage = Utils.findRequiredViewAsType(source, R.id.opt_luggage, "field 'optLuggage'", OrderOptionView.class);
    target.optVignette = Utils.findRequiredViewAsType(source, R.id.opt_vignette, "field 'optVignette'", OrderOptionView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_cash, "method 'onPlaceOrderCashClicked'");
    cashButton = view;
    // Debouncing keeps a rapid double tap from requesting the address, and so placing an order,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlaceOrderCashClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_voucher, "method 'onPlaceOrderVoucherClicked'");
    voucherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlaceOrderVoucherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_email, "method 'onEmailLabelClicked'");
    emailLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailLabelClicked();
      }
    });
    // The label and the value get separate listeners and fields, though both lead to the same
    // email action.
    view = Utils.findRequiredView(source, R.id.value_email, "method 'onEmailValueClicked'");
    emailValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailValueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderFragment target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optAC = null;
    target.optLuggage = null;
    target.optVignette = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    cashButton.setOnClickListener(null);
    cashButton = null;
    voucherButton.setOnClickListener(null);
    voucherButton = null;
    emailLabel.setOnClickListener(null);
    emailLabel = null;
    emailValue.setOnClickListener(null);
    emailValue = null;

  }
}
