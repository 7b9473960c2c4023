/*
 * Renders one row per Order. It reads the list and two maps that the owning fragment fills and
 * shares by reference; the adapter itself never changes them. bindOrder fills the name, firm and
 * call sign, rating, phone and picture from the order. It then fills ETA, distance and plate from
 * a stored driver response, and finally swaps the details for a pending order message. Row clicks
 * go back through ViewLifecycleCallbacks: cancel asks for confirmation, and dismissing a message
 * calls dismissOrderMessage.
 */
package ro.weldanix.padapp.usecase.polling.active_order.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DateJsonParser;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import callbacks.ViewLifecycleCallbacks;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderMessage;

public final class ActiveOrdersAdapter extends RecyclerView.Adapter {
    private final ViewLifecycleCallbacks viewLifecycleCallbacks;
    /**
     * These are the same instances the fragment changes. getItemCount and bindOrder read them
     * live, so changes show only after the fragment calls notifyDataSetChanged.
     */
    private final List<Order> orders;
    /**
     * Keyed by driver id, not order id.
     */
    private final Map<Integer, HasDriverForOrderResponse.Data> driverResponses ;
    private final Map<Integer, OrderMessage> orderMessages;

    public ActiveOrdersAdapter(ViewLifecycleCallbacks viewLifecycleCallbacks, List<Order> orders,
                               Map<Integer, HasDriverForOrderResponse.Data> driverResponses,
                               Map<Integer, OrderMessage> orderMessages) {
        this.viewLifecycleCallbacks = viewLifecycleCallbacks;
        this.orders = orders;
        this.driverResponses = driverResponses;
        this.orderMessages = orderMessages;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public ActiveOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ActiveOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ActiveOrderViewHolder.
        bindOrder((ActiveOrderViewHolder) holder, position);
    }

    public void bindOrder(final ActiveOrderViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        Order order = orders.get(holder.getAdapterPosition());
        // A missing driver or name part becomes an empty string; a null lastname yields the first
        // name followed by a space.
        holder.tvFullname.setText(String.format("%s %s",
                order.driver != null && order.driver.firstname != null ? order.driver.firstname : "",
                order.driver != null && order.driver.lastname != null ? order.driver.lastname : "")
        );
        holder.tvIndicative.setText(String.format("%s %s", order.driver.taxiFirm, order.driver.callSign));
        if (order.driver.rating != null) {
            holder.rbDriver.setRating(order.driver.rating);
            LayerDrawable starLayerDrawable = (LayerDrawable) holder.rbDriver.getProgressDrawable();
            // Index 2 of the rating bar's progress LayerDrawable is the filled-star layer, tinted
            // with rating_star using SRC_ATOP.
            Drawable filledStarLayer = starLayerDrawable.getDrawable(2);
            filledStarLayer.setColorFilter(holder.itemView.getResources().getColor(R.color.rating_star), PorterDuff.Mode.SRC_ATOP);
        }
        holder.tvCall.setText(order.driver.phoneNo);
        holder.tvRating.setText(String.format(Locale.getDefault(), holder.itemView.getContext().getString(R.string.driver_rating_value), order.driver.rating));
        // Picasso loads the picture asynchronously into ivDriver and shows
        // placeholder_active_driver until it arrives.
        Picasso
                .get()
                .load(order.driver.profilePictureUrl)
                .placeholder(R.drawable.placeholder_active_driver)
                .into(holder.ivDriver);
        // The order is looked up again by adapter position at click time, so the callback gets the
        // order the row shows then.
        holder.btnCancelOrder.setOnClickListener(view -> viewLifecycleCallbacks.showCancelConfirmation(orders.get(holder.getAdapterPosition()).id, orders.get(holder.getAdapterPosition()).driver.driverId));
        // ETA, distance and plate are only filled once a driver response is stored, and cleared
        // until then, so a recycled row keeps no values from another order.
        if (driverResponses.containsKey(order.driver.driverId)) {
            HasDriverForOrderResponse.Data data = driverResponses.get(order.driver.driverId);
            // getTsDelta is added to the parsed server response time before it is compared with
            // the local clock.
            long ts = System.currentTimeMillis();
            // seconds left until the driver's estimated arrival, plus a 20 s margin
            float timeLeft = ((float)(DateJsonParser.parseDateToMillis(data.driverResponseTime) + WeldaNixApiImpl.getTsDelta() + (data.eta * 60L * 1000L) + (20L * 1000L) - ts)) / 1000;
            // Example: response at T, delta 0, eta 5, now T + 120000 ms gives T + 300000 + 20000 −
            // (T + 120000) = 200000 ms. That is a timeLeft of 200 s, floored to 3 minutes. A past
            // arrival leaves minutes at 0.
            int minutes = 0;
            if (timeLeft > 0) {
                minutes = (int) Math.floor((timeLeft / 60));
            }
            // Printed with no decimals, for example a distance of 3.6 shows as 4 followed by
            // unit_km.
            holder.tvDistance.setText(
                    String.format(
                            Locale.getDefault(),
                            "%.0f %s", data.distance,
                            holder.itemView.getContext().getString(R.string.unit_km)
                    )
            );
            holder.tvEta.setText(String.format(Locale.getDefault(), "%d %s", minutes, holder.itemView.getContext().getString(R.string.unit_min)));
            // The plate comes from the response's driver, not from order.driver.
            holder.tvLicenseNumber.setText(data.driver.carLicenseNumber);
        } else {
            holder.tvDistance.setText("");
            holder.tvEta.setText("");
            holder.tvLicenseNumber.setText("");
        }
        // While a message is stored, its block replaces the two details containers. They become
        // INVISIBLE, which keeps their space in the layout.
        if (orderMessages.containsKey(order.id)) {
            OrderMessage message = orderMessages.get(order.id);
            // Removes the message through the fragment and flips this row's views directly, with
            // no notify. The OK button and the title both close the message.
            View.OnClickListener listener = view -> {
                viewLifecycleCallbacks.dismissOrderMessage(message.orderId);
                holder.containerOrderMessage.setVisibility(View.GONE);
                holder.detailsContainer.setVisibility(View.VISIBLE);
                holder.detailsContainer2.setVisibility(View.VISIBLE);
            };
            holder.tvTitleText.setText(message.name);
            holder.tvMessage.setText(message.messageBody);
            holder.btnOkay.setOnClickListener(listener);
            holder.tvTitleText.setOnClickListener(listener);
            holder.containerOrderMessage.setVisibility(View.VISIBLE);
            holder.detailsContainer.setVisibility(View.INVISIBLE);
            holder.detailsContainer2.setVisibility(View.INVISIBLE);
        } else {
            // Reset for rows without a message, since a recycled holder may still show another
            // order's message.
            holder.containerOrderMessage.setVisibility(View.GONE);
            holder.detailsContainer.setVisibility(View.VISIBLE);
            holder.detailsContainer2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills them through
     * ActiveOrdersAdapter$ActiveOrderViewHolder_ViewBinding.
     */
    protected class ActiveOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container) protected View container;
        @BindView(R.id.iv_driver) protected CircleImageView ivDriver;
        @BindView(R.id.tv_fullname) protected AppCompatTextView tvFullname;
        @BindView(R.id.rb_driver) protected AppCompatRatingBar rbDriver;
        @BindView(R.id.tv_rating) protected AppCompatTextView tvRating;
        @BindView(R.id.tv_indicative) protected AppCompatTextView tvIndicative;
        @BindView(R.id.tv_license_number) protected AppCompatTextView tvLicenseNumber;
        @BindView(R.id.tv_eta) protected AppCompatTextView tvEta;
        @BindView(R.id.tv_distance) protected AppCompatTextView tvDistance;
        @BindView(R.id.btn_cancel_order) protected View btnCancelOrder;
        @BindView(R.id.tv_call) protected AppCompatTextView tvCall;


        @BindView(R.id.containerOrderInfo) protected ConstraintLayout containerOrderInfo;
        @BindView(R.id.containerOrderMessage) protected View containerOrderMessage;
        @BindView(R.id.tvTitleText) protected AppCompatTextView tvTitleText;
        @BindView(R.id.tvMessage) protected AppCompatTextView tvMessage;
        @BindView(R.id.btnOkay) protected View btnOkay;
        @BindView(R.id.detailsContainer) protected View detailsContainer;
        @BindView(R.id.detailsContainer2) protected View detailsContainer2;


        public ActiveOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
