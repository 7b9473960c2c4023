/*
 * Binds DriverDetailsFragment's nine view fields from the source view and attaches debounced click
 * listeners for favorite, block, add-review and back, each forwarding to the matching handler. A
 * view that is both a field and a click target is found once, then cast to the field's type and
 * kept privately so unbind can remove its listener. unbind nulls the fragment fields and
 * listeners, and it throws if called a second time.
 */
package ro.weldanix.padapp.usecase.menu.drivers.details.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

/**
 * View binding for {@link DriverDetailsFragment}.
 *
 */
public final class DriverDetailsFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, where it marks the bindings as already cleared.
     */
    private DriverDetailsFragment target;

    /**
     * These four fields hold the btn_favorite, btn_block, tv_add_review and btn_back views in
     * declaration order, kept only so unbind can remove their listeners.
     */
    private View view2131230832;

    private View view2131230827;

    private View view2131231324;

    private View view2131230812;

    @UiThread
    public DriverDetailsFragment_ViewBinding(final DriverDetailsFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and fails, naming the field, if the
        // id is missing or the view has another type.
        target.civDriver = Utils.findRequiredViewAsType(source, R.id.civ_driver, "field 'civDriver'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", AppCompatTextView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", AppCompatTextView.class);
        // The description names both the field and the method, because this view is bound for
        // both.
        view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onFavoriteClicked'");
        // castView casts the view already found, so the id is looked up only once for the field
        // and the listener.
        target.btnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'btnFavorite'", AppCompatImageView.class);
        view2131230832 = view;
        // The listener calls the final constructor parameter, so it keeps reaching the fragment
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFavoriteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_block, "field 'btnBlock' and method 'onBlockClicked'");
        target.btnBlock = Utils.castView(view, R.id.btn_block, "field 'btnBlock'", AppCompatImageView.class);
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBlockClicked();
            }
        });
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", AppCompatRatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_add_review, "field 'tvAddReview' and method 'onAddReviewClicked'");
        target.tvAddReview = Utils.castView(view, R.id.tv_add_review, "field 'tvAddReview'", AppCompatTextView.class);
        view2131231324 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onAddReviewClicked();
            }
        });
        target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
        // btn_back has no field in the fragment, only a click method, so there is no castView
        // here.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy lets the following lines clear the fragment's fields after this.target is
        // nulled.
        DriverDetailsFragment target = this.target;
        if (target == null)
        {
            // A second unbind lands here, because the first call left this.target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any fragment code that reads these fields gets null.
        target.civDriver = null;
        target.tvName = null;
        target.tvDetails = null;
        target.tvRating = null;
        target.btnFavorite = null;
        target.btnBlock = null;
        target.rbDriver = null;
        target.tvAddReview = null;
        target.rvReviews = null;

        // Each listener is removed before its view reference is dropped, since the field is the
        // only handle left to it.
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131231324.setOnClickListener(null);
        view2131231324 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
    }
}
