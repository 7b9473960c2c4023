package ro.weldanix.padapp.usecase.rating.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import viewbinding.ClickListener;
import viewbinding.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

/**
 * Fills RatingFragment's bound fields from the layout and wires its three click listeners. Every
 * lookup uses the required-view helper.
 */
public final class RatingFragment_ViewBinding implements Unbinder {
  private RatingFragment target;

  private View blockView;

  private View favoriteView;

  private View submitView;

  @UiThread
  public RatingFragment_ViewBinding(final RatingFragment target, View source) {
    this.target = target;

    View view;
    target.civDriver = ViewUtils.findRequiredViewAsType(source, R.id.ratingCivDriver, "field 'civDriver'", CircleImageView.class);
    target.etComment = ViewUtils.findRequiredViewAsType(source, R.id.ratingEtComment, "field 'etComment'", AppCompatEditText.class);
    target.rbDriver = ViewUtils.findRequiredViewAsType(source, R.id.ratingRbDriver, "field 'rbDriver'", AppCompatRatingBar.class);
    target.tvName = ViewUtils.findRequiredViewAsType(source, R.id.ratingTvName, "field 'tvName'", TextView.class);
    target.tvDetails = ViewUtils.findRequiredViewAsType(source, R.id.ratingTvDetails, "field 'tvDetails'", TextView.class);
    // The favorite button is found once, then cast into the field and kept, so the view in the
    // field is the same one that gets the listener.
    view = ViewUtils.findRequiredView(source, R.id.ratingBtnFavorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
    target.btnFavorite = ViewUtils.castView(view, R.id.ratingBtnFavorite, "field 'btnFavorite'", AppCompatImageView.class);
    favoriteView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.ratingBtnBlock, "field 'btnBlock' and method 'onBlockClicked'");
    target.btnBlock = ViewUtils.castView(view, R.id.ratingBtnBlock, "field 'btnBlock'", AppCompatImageView.class);
    blockView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClicked();
      }
    });
    // Submit gets a listener but has no field in the fragment.
    view = ViewUtils.findRequiredView(source, R.id.ratingBtnSubmit, "method 'onSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }
}
