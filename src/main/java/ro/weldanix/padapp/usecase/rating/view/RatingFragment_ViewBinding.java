/*
 * Connects the rating fragment's fields to views found in the source view and wires the favorite,
 * block and submit buttons to the fragment's click handlers. The constructor does all lookups at
 * once, and the required-view helpers fail there on a missing id or wrong view type, quoting the
 * field or method name. unbind reverses this by clearing the fragment's view fields and the three
 * listeners, and a second call throws because target is already null.
 */
package ro.weldanix.padapp.usecase.rating.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

public final class RatingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also guards against unbinding twice.
   */
  private RatingFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View blockView;

  private View favoriteView;

  private View submitView;

  @UiThread
  public RatingFragment_ViewBinding(final RatingFragment target, View source) {
    this.target = target;

    View view;
    target.civDriver = Utils.findRequiredViewAsType(source, R.id.ratingCivDriver, "field 'civDriver'", CircleImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.ratingEtComment, "field 'etComment'", AppCompatEditText.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.ratingRbDriver, "field 'rbDriver'", AppCompatRatingBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ratingTvName, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.ratingTvDetails, "field 'tvDetails'", TextView.class);
    // The favorite button is looked up once and used both as the btnFavorite field and as the view
    // that takes the click listener.
    view = Utils.findRequiredView(source, R.id.ratingBtnFavorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
    target.btnFavorite = Utils.castView(view, R.id.ratingBtnFavorite, "field 'btnFavorite'", AppCompatImageView.class);
    favoriteView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ratingBtnBlock, "field 'btnBlock' and method 'onBlockClicked'");
    target.btnBlock = Utils.castView(view, R.id.ratingBtnBlock, "field 'btnBlock'", AppCompatImageView.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClicked();
      }
    });
    // The submit button has no field in the fragment; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.ratingBtnSubmit, "method 'onSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingFragment target = this.target;
    // A second unbind throws here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDriver = null;
    target.etComment = null;
    target.rbDriver = null;
    target.tvName = null;
    target.tvDetails = null;
    target.btnFavorite = null;
    target.btnBlock = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
