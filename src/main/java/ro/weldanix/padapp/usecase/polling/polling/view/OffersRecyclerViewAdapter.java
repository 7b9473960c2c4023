/*
 * Feeds the driver offers into a horizontal carousel of cards. The adapter holds the offer list,
 * the offer timeout and a map of reviews by driver id, all passed in by PollingFragment, which
 * removes rejected offers from its presenter's list and then calls notifyDataSetChanged. On each
 * bind a card gets its driver text, avatar, reviews and a countdown that ticks once per second.
 * The card's buttons and the end of the countdown report back through OffersActionListener with
 * the driver id and the card's position. Recycling a card cancels its countdown.
 */
package ro.weldanix.padapp.usecase.polling.polling.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import reviews.ReviewsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.OrderTimer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import listeners.OffersActionListener;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.order.OrderOffer;

/**
 * Adapter for the recycler view that will contain available offers from drivers
 */
public final class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.OffersViewHolder> {
    /**
     * Offer timeout in seconds; passed with each offer's driverResponseTime to OrderTimer to set
     * the length of that card's countdown.
     */
    private final Integer timeBase;
    /**
     * Stored by reference, so removals made on this list by its owner appear after the next notify
     * call.
     */
    private final List<OrderOffer> offers;
    private final OffersActionListener listener;
    /**
     * Raw map from driver id to a List of reviews; a driver with no entry gives null, and bind
     * only shows the review list for a non-empty list.
     */
    private final Map reviewsByDriver;

    /**
     * Constructor
     * @param offers shown in the list
     * @param listener notified of the actions on an offer
     * @param offerTimeoutSeconds used to compute the countdown of an offer
     * @param reviewsByDriver reviews of each driver, keyed by driver id
     */
    public OffersRecyclerViewAdapter(List<OrderOffer> offers,
                                     OffersActionListener listener,
                                     Integer offerTimeoutSeconds,
                                     Map reviewsByDriver) {
        this.offers = offers;
        this.listener = listener;
        this.timeBase = offerTimeoutSeconds;
        this.reviewsByDriver = reviewsByDriver;
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OffersViewHolder holder, int position) {
        bindOffer(holder, position);
    }

    /**
     * Bind an offer to the view
     * @param viewHolder of the view that shows an offer
     * @param position in the list
     */
    public void bindOffer(OffersViewHolder viewHolder, int position) {
        // Uses the holder's adapter position instead of the position argument; this one index
        // selects the offer and is also the position later reported by Pass and by the countdown.
        int adapterPosition = viewHolder.getAdapterPosition();
        OrderOffer offer = this.offers.get(adapterPosition);
        // The cast is unchecked, so a value that is not a List fails here.
        List reviews = (List) this.reviewsByDriver.get(offer.driver.driverId);
        // The item count lets bind hide Pass when this is the only offer.
        viewHolder.bind(offer, timeBase, adapterPosition, this.getItemCount(), reviews);
    }

    @NonNull
    @Override
    public OffersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView adds
        // the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false);
        return new OffersViewHolder(view, this.listener);
    }

    @Override
    public void onViewRecycled(@NonNull OffersViewHolder holder) {
        // A recycled holder's countdown stops; binding it again starts a new one.
        if (holder.countDownTimer != null) holder.countDownTimer.cancel();
    }

    /* default */ static class OffersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fullname)
        /* default */ AppCompatTextView tvFullname;
        @BindView(R.id.tv_eta)
        /* default */ AppCompatTextView tvEta;
        @BindView(R.id.tv_distance)
        /* default */ AppCompatTextView tvDistance;
        @BindView(R.id.tv_service_info)
        /* default */ AppCompatTextView tvServiceInfo;
        @BindView(R.id.tv_license_number)
        /* default */ AppCompatTextView tvLicenseNumber;
        @BindView(R.id.tv_cost)
        /* default */ AppCompatTextView tvCost;
        @BindView(R.id.civ_avatar)
        /* default */ CircleImageView civAvatar;
        @BindView(R.id.tv_countdown)
        /* default */ AppCompatTextView tvCountdown;
        @BindView(R.id.ratings)
        /* default */ AppCompatRatingBar ratingBar;
        @BindView(R.id.tv_review_info)
        /* default */ AppCompatTextView tvReviewInfo;
        @BindView(R.id.rv_reviews)
        /* default */ RatingsRecyclerView rvReviews;
        @BindView(R.id.pb_reviews)
        /* default */ ProgressBar pbReviews;
        @BindView(R.id.btn_accept)
        /* default */ View btnAccept;
        @BindView(R.id.btn_pass)
        /* default */ View btnPass;
        @BindView(R.id.iv_cancel)
        /* default */ AppCompatImageView ivCancel;
        private final OffersActionListener listener;
        private CountDownTimer countDownTimer = null;
        private ReviewsAdapter reviewsAdapter;

        /* default */ OffersViewHolder(View itemView, OffersActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Reviews scroll horizontally inside the card, in the same direction as the offer
            // carousel.
            rvReviews.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    RecyclerView.HORIZONTAL, false));
        }

        private void onPassClicked(OrderOffer offer, int adapterPosition, View v) {
            listener.onNextOffer(offer.driver.driverId, adapterPosition);
        }

        private void onRejectClicked(OrderOffer offer, View v) {
            // A driver id is passed, which the fragment treats as rejecting this one driver rather
            // than cancelling the order.
            listener.onCancelRequested(offer.driver.driverId);
        }

        private void onAcceptClicked(OrderOffer offer, View v) {
            listener.onAcceptDriver(offer.driver.driverId);
        }


        /* default */ void bind(OrderOffer offer, Integer timeBase, int adapterPosition, int totalOffersCount, List reviews) {
            // A new ReviewsAdapter on every bind, so a reused card is given only the current
            // driver's reviews.
            ReviewsAdapter reviewsAdapter = new ReviewsAdapter(reviews, R.layout.rating_item);
            this.reviewsAdapter = reviewsAdapter;
            rvReviews.setAdapter(reviewsAdapter);
            // The progress bar is hidden and the list shown only when there is at least one
            // review; otherwise both keep whatever visibility they already had.
            if (reviews != null && reviews.size() > 0) {
                pbReviews.setVisibility(View.GONE);
                rvReviews.setVisibility(View.VISIBLE);
                // A LinearSnapHelper registers itself as the fling listener, so a non-null
                // listener means one is already attached, and attaching a second would throw.
                if (rvReviews.getOnFlingListener() == null) {
                    new LinearSnapHelper().attachToRecyclerView(rvReviews);
                }
            }
            tvFullname.setText(String.format("%s %s", offer.driver.firstname, offer.driver.lastname));
            tvEta.setText(String.format(Locale.getDefault(), "%d %s", offer.getEta(), this.itemView.getContext().getString(R.string.offer_aproximately_time_label)));
            tvServiceInfo.setText(String.format("%s / %s / %s", offer.driver.taxiFirm, offer.driver.callSign, offer.driver.carModel));
            tvCost.setText(String.format("%s %s", offer.driver.pricePerKm, offer.driver.pricingMeasureUnit));
            // Rating to one decimal place in the default locale, so 3.87 shows as 3.9, or 3,9
            // where the decimal mark is a comma.
            tvReviewInfo.setText(String.format(Locale.getDefault(),"%.1f", offer.driver.rating));
            tvLicenseNumber.setText(offer.driver.driverLicenseNumber);
            tvDistance.setText(String.format("%s Km", offer.distance));
            ratingBar.setRating(offer.driver.rating);

            // Tints layer 2, the filled stars of the standard rating bar drawable; the cast
            // requires the progress drawable to be a LayerDrawable.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(this.itemView.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);


            // Pass appears only when there is another offer to move to; otherwise its listener is
            // also removed, so a reused card keeps no handler from an earlier bind.
            if (totalOffersCount > 1) {
                btnPass.setVisibility(View.VISIBLE);
                // The lambda keeps this bind's offer and position, from which onNextOffer picks
                // the next card.
                btnPass.setOnClickListener(v -> onPassClicked(offer, adapterPosition, v));
            } else {
                btnPass.setVisibility(View.GONE);
                btnPass.setOnClickListener(null);
            }

            ivCancel.setOnClickListener(v -> onRejectClicked(offer, v));

            Picasso
                    .get()
                    .load(offer.driver.profilePictureUrl)
                    .into(civAvatar);

            // A reused holder may still have the previous offer's timer running; cancelling it
            // stops that timer from writing into this card or reporting its expiry.
            if (this.countDownTimer != null) this.countDownTimer.cancel();

            // Length comes from OrderTimer, using the offer's response time and the timeout; ticks
            // every 1000 ms.
            this.countDownTimer = new CountDownTimer(OrderTimer.getTimeLeftMillis(offer.driverResponseTime, timeBase), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: 4999 ms shows 4.
                    tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Uses the position captured at bind time, which may be stale if the list
                    // changed since. An offer already past its time finishes inside start(), that
                    // is during layout, so the listener, which changes the list, runs after it.
                    itemView.post(() -> listener.onOfferExpired(offer.driver.driverId, adapterPosition));
                }
            }.start();

            // Accept goes to the listener, which in PollingFragment starts the driver
            // confirmation.
            btnAccept.setOnClickListener(v -> onAcceptClicked(offer, v));
        }
    }
}
