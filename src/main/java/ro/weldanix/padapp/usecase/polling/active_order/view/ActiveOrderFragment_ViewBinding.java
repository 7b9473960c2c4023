/*
 * Binds ActiveOrderFragment's rvOrders field to the R.id.rv_orders view inside the given root, and
 * clears it on unbind. The lookup fails if the view is missing or is not a RecyclerView. A second
 * unbind throws IllegalStateException.
 */
package ro.weldanix.padapp.usecase.polling.active_order.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public final class ActiveOrderFragment_ViewBinding implements Unbinder {
  private ActiveOrderFragment target;

  @UiThread
  public ActiveOrderFragment_ViewBinding(ActiveOrderFragment target, View source) {
    this.target = target;

    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActiveOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
  }
}
