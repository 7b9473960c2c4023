/*
 * Shows a list of Driver records as RecyclerView rows inflated from driver_item. Each row gets a
 * full name, a firm / call sign / car model line, and a photo loaded by Picasso or a placeholder.
 * The subclass supplies getMode, which picks which of the favorite and block buttons are tinted
 * and wired and what their clicks report. Clicks go through private handlers to onDriverAction,
 * onDriverStatusChange or onDriverSelected, and binding the final row calls onLastItemBound.
 */
package app.driver.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Driver;

public abstract class DriverListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to Driver in bindHolder, so a non-Driver element throws
     * ClassCastException when bound. The caller's list is stored as given, so later changes to it
     * show in getItemCount.
     */
    private final List drivers;

    public DriverListAdapter(List drivers)
    {
        this.drivers = drivers;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_item, parent, false);
        return new DriverViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast lets bindHolder take the typed
        // holder.
        bindHolder((DriverViewHolder) holder, position);
    }

    public void bindHolder(DriverViewHolder holder, int position)
    {
        Driver driver = (Driver) drivers.get(position);

        // For example, "Ana" and "Pop" give "Ana Pop"; a null part prints as "null".
        holder.nameText.setText(String.format("%s %s", driver.firstname, driver.lastname));
        holder.detailsText.setText(String.format("%s / %s / %s", driver.taxiFirm, driver.callSign, driver.carModel));

        // Null and "" both fall back to the placeholder drawable.
        if(!TextUtils.isEmpty(driver.profilePictureUrl)) {
            // fit() sizes the image to the view's measured bounds, and centerCrop fills them,
            // cropping the overflow.
            Picasso.get().load(driver.profilePictureUrl).fit().centerCrop().into(holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.profile_pic_placeholder);
        }

        // Mode 0 shows both buttons; mode 1 only the favorite button, mode 2 only the block button
        if(getMode() == 0) {
            driver.isFavorite.booleanValue();
            // isFavorite and isBlocked are Boolean objects, so a null value throws
            // NullPointerException on booleanValue.
            holder.favoriteButton.setColorFilter(ContextCompat.getColor(holder.container.getContext(), driver.isFavorite.booleanValue() ? R.color.default_background_shade_three : R.color.default_nav_icon_shade_two), PorterDuff.Mode.MULTIPLY);
            driver.isBlocked.booleanValue();
            holder.blockButton.setColorFilter(ContextCompat.getColor(holder.container.getContext(), driver.isBlocked.booleanValue() ? R.color.default_background_red_dark : R.color.default_nav_icon_shade_two), PorterDuff.Mode.MULTIPLY);

            // Each bind in this mode replaces both listeners, so a recycled row reports its
            // current driver, not an earlier one.
            holder.blockButton.setOnClickListener(v -> onBlockClicked(driver, v));
            holder.favoriteButton.setOnClickListener(v -> onFavoriteClicked(driver, v));
        }

        if(getMode() == 1) {
            // Unmarked drivers use shade_seven here rather than mode 0's shade_two.
            holder.favoriteButton.setColorFilter(ContextCompat.getColor(holder.container.getContext(), driver.isFavorite.booleanValue() ? R.color.default_background_shade_three : R.color.default_nav_icon_shade_seven), PorterDuff.Mode.MULTIPLY);
            holder.blockButton.setVisibility(View.GONE);

            holder.favoriteButton.setOnClickListener(v -> onRemoveFavoriteClicked(driver, v));
        }

        if(getMode() == 2) {
            holder.favoriteButton.setVisibility(View.GONE);
            holder.blockButton.setColorFilter(ContextCompat.getColor(holder.container.getContext(), driver.isBlocked.booleanValue() ? R.color.default_background_red_dark : R.color.default_nav_icon_shade_seven), PorterDuff.Mode.MULTIPLY);

            holder.blockButton.setOnClickListener(v -> onUnblockClicked(driver, v));
        }

        holder.selectButton.setOnClickListener(v -> onDetailsClicked(driver, v));

        // Notify when the last item of the list gets bound
        if(holder.getAdapterPosition() == getItemCount() - 1) {
            onLastItemBound();
        }
    }

    private void onBlockClicked(Driver driver, View v) {
        // Block passes action code 1, and favorite passes 0.
        onDriverAction(driver, 1);
    }

    private void onFavoriteClicked(Driver driver, View v) {
        onDriverAction(driver, 0);
    }

    private void onRemoveFavoriteClicked(Driver driver, View v) { onDriverStatusChange(driver); }

    private void onUnblockClicked(Driver driver, View v) {
        onDriverStatusChange(driver);
    }

    private void onDetailsClicked(Driver driver, View v) {
        onDriverSelected(driver);
    }

    /**
     * Default does nothing, so mode-0 clicks are ignored unless a subclass overrides this.
     */
    public void onDriverAction(Driver driver, int action) {}

    public abstract void onDriverStatusChange(Driver driver);
    public abstract void onDriverSelected(Driver driver);
    public abstract void onLastItemBound();
    /**
     * Read up to three times per bind; a value outside 0–2 leaves the favorite and block buttons
     * untouched.
     */
    public abstract int getMode();

    /**
     * Looks up the row's child views once per row, so binding does not repeat findViewById.
     */
    public class DriverViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Used only for its Context when colors are resolved.
         */
        private final ConstraintLayout container;
        private final CircleImageView photo;
        private final AppCompatTextView nameText;
        private final AppCompatTextView detailsText;
        private final AppCompatImageView favoriteButton;
        private final AppCompatImageView blockButton;
        private final AppCompatTextView selectButton;

        public DriverViewHolder(View itemView)
        {
            super(itemView);

            container = itemView.findViewById(R.id.driver_container);
            photo = itemView.findViewById(R.id.driver_photo);
            nameText = itemView.findViewById(R.id.driver_name);
            detailsText = itemView.findViewById(R.id.driver_details);
            favoriteButton = itemView.findViewById(R.id.driver_favorite);
            blockButton = itemView.findViewById(R.id.driver_block);
            selectButton = itemView.findViewById(R.id.driver_select);
        }
    }
}
