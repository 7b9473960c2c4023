/*
 * Attaches the fifteen views of an offer card to an OffersViewHolder and detaches them again. The
 * holder's ButterKnife.bind call in its constructor reaches this constructor, which finds each
 * view by id in source and stores it in the holder field of the same name. unbind sets those same
 * fields to null and can succeed only once per binding.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

public class OffersRecyclerViewAdapter$OffersViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private OffersRecyclerViewAdapter.OffersViewHolder target;

  @UiThread
  public OffersRecyclerViewAdapter$OffersViewHolder_ViewBinding(
      OffersRecyclerViewAdapter.OffersViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception, and the quoted text names the field in that message.
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", AppCompatTextView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tvServiceInfo'", AppCompatTextView.class);
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", AppCompatTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", AppCompatTextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratings, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvReviewInfo = Utils.findRequiredViewAsType(source, R.id.tv_review_info, "field 'tvReviewInfo'", AppCompatTextView.class);
    // The two buttons are stored as plain View, so the layout may use any view class for them.
    target.btnAccept = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept'");
    target.btnPass = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass'");
    // The reviews list must be a RatingsRecyclerView, since the holder calls its methods right
    // after binding.
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RatingsRecyclerView.class);
    target.pbReviews = Utils.findRequiredViewAsType(source, R.id.pb_reviews, "field 'pbReviews'", ProgressBar.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersRecyclerViewAdapter.OffersViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fires on every later call.
    this.target = null;

    // From here on the holder no longer refers to the card's views, and any use of these fields
    // finds null.
    target.tvFullname = null;
    target.tvEta = null;
    target.tvDistance = null;
    target.tvServiceInfo = null;
    target.tvLicenseNumber = null;
    target.tvCost = null;
    target.civAvatar = null;
    target.tvCountdown = null;
    target.ratingBar = null;
    target.tvReviewInfo = null;
    target.btnAccept = null;
    target.btnPass = null;
    target.rvReviews = null;
    target.pbReviews = null;
    target.ivCancel = null;
  }
}
