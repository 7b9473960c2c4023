/*
 * Fills each view field of an ActiveOrdersAdapter.ActiveOrderViewHolder by id from the inflated
 * row, and sets them all to null again on unbind. Most fields are looked up as their declared
 * widget type. container, btnCancelOrder, containerOrderMessage, btnOkay, detailsContainer and
 * detailsContainer2 are plain View lookups. A missing id or a view of the wrong type fails while
 * the holder is being built.
 */
package ro.weldanix.padapp.usecase.polling.active_order.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

public class ActiveOrdersAdapter$ActiveOrderViewHolder_ViewBinding implements Unbinder {
  private ActiveOrdersAdapter.ActiveOrderViewHolder target;

  @UiThread
  public ActiveOrdersAdapter$ActiveOrderViewHolder_ViewBinding(
          ActiveOrdersAdapter.ActiveOrderViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the row.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", CircleImageView.class);
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", AppCompatTextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", AppCompatRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
    target.tvIndicative = Utils.findRequiredViewAsType(source, R.id.tv_indicative, "field 'tvIndicative'", AppCompatTextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", AppCompatTextView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.btnCancelOrder = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", AppCompatTextView.class);
    target.containerOrderInfo = Utils.findRequiredViewAsType(source, R.id.containerOrderInfo, "field 'containerOrderInfo'", ConstraintLayout.class);
    // The message block and the two details containers bound here are the views the adapter
    // switches between VISIBLE, INVISIBLE and GONE.
    target.containerOrderMessage = Utils.findRequiredView(source, R.id.containerOrderMessage, "field 'containerOrderMessage'");
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitleText, "field 'tvTitleText'", AppCompatTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", AppCompatTextView.class);
    target.btnOkay = Utils.findRequiredView(source, R.id.btnOkay, "field 'btnOkay'");
    target.detailsContainer = Utils.findRequiredView(source, R.id.detailsContainer, "field 'detailsContainer'");
    target.detailsContainer2 = Utils.findRequiredView(source, R.id.detailsContainer2, "field 'detailsContainer2'");
  }

  @Override
  public void unbind() {
    ActiveOrdersAdapter.ActiveOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so any later unbind fails the check above instead of
    // touching the holder again.
    this.target = null;

    // After this the holder's view fields are null, so bindOrder on this holder would throw
    // NullPointerException.
    target.container = null;
    target.ivDriver = null;
    target.tvFullname = null;
    target.rbDriver = null;
    target.tvRating = null;
    target.tvIndicative = null;
    target.tvLicenseNumber = null;
    target.tvEta = null;
    target.tvDistance = null;
    target.btnCancelOrder = null;
    target.tvCall = null;
    target.containerOrderInfo = null;
    target.containerOrderMessage = null;
    target.tvTitleText = null;
    target.tvMessage = null;
    target.btnOkay = null;
    target.detailsContainer = null;
    target.detailsContainer2 = null;
  }
}
