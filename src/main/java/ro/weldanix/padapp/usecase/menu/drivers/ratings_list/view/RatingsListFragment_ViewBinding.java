package ro.weldanix.padapp.usecase.menu.drivers.ratings_list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.padapp.R;

/**
 * Fills the fragment's fields from the inflated view by id; each field must exist in the layout
 * under its id.
 */
public final class RatingsListFragment_ViewBinding implements Unbinder {
    private RatingsListFragment target;

    /**
     * Runs on the UI thread, before onViewCreated of the fragment reads these fields.
     */
    @UiThread
    public RatingsListFragment_ViewBinding(RatingsListFragment target, View source) {
        this.target = target;

        target.civDriver = c0.c_2.c(source, R.id.civ_driver_pic, "field 'civDriver'", CircleImageView.class);
        target.tvName = c0.c_2.c(source, R.id.tv_driver_name, "field 'tvName'", TextView.class);
        target.tvDetails = c0.c_2.c(source, R.id.tv_driver_details, "field 'tvDetails'", TextView.class);
        target.rvRatings = c0.c_2.c(source, R.id.rv_reviews_list, "field 'rvRatings'", RecyclerView.class);
        target.tvEmpty = c0.c_2.c(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }
}
