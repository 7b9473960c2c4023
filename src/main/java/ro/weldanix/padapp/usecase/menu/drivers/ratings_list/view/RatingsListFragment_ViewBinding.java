/*
 * Binds the fragment's five annotated views by id from the inflated layout and clears them again
 * on unbind. The constructor fills each field in turn, and ButterKnife's findRequiredViewAsType
 * throws when a view is missing or of another type. unbind may run only once: it drops the
 * fragment reference first and then nulls each field.
 */
package ro.weldanix.padapp.usecase.menu.drivers.ratings_list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

public final class RatingsListFragment_ViewBinding implements Unbinder {
    private RatingsListFragment target;

    @UiThread
    public RatingsListFragment_ViewBinding(RatingsListFragment target, View source) {
        this.target = target;

        target.civDriver = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_driver_pic, "field 'civDriver'", CircleImageView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvName'", TextView.class);
        target.tvDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_driver_details, "field 'tvDetails'", TextView.class);
        target.rvRatings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_reviews_list, "field 'rvRatings'", RecyclerView.class);
        target.tvEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingsListFragment target = this.target;
        // A second unbind finds target null and throws, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civDriver = null;
        target.tvName = null;
        target.tvDetails = null;
        target.rvRatings = null;
        target.tvEmpty = null;
    }
}
