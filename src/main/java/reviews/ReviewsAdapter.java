/*
 * Binds DriverRating items to RecyclerView rows, holding the list by reference so outside changes
 * show after the usual notify calls.
 */
package reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.DriverRating;

/**
 * A driver's reviews (DriverRating items), one row each: who wrote it, the stars, the text and
 * the date. The row layout needs the ids of R.layout.rating_item. A null list shows no rows.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder> {
    /**
     * Raw list: every element must be a DriverRating or binding throws ClassCastException.
     */
    private final List reviews;
    private final int itemLayoutRes;

    public ReviewsAdapter(List reviews) {
        this(reviews, R.layout.rating_item);
    }

    /**
     * A custom layout must still contain rating_name, rating_stars, rating_review and rating_date,
     * or setText on a missing view fails.
     */
    public ReviewsAdapter(List reviews, int itemLayoutRes) {
        this.reviews = reviews;
        this.itemLayoutRes = itemLayoutRes;
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        return new ReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        DriverRating review = (DriverRating) reviews.get(position);
        // First name Ana and last name Pop give "Ana Pop"; a null part prints as "null".
        holder.author.setText(String.format("%s %s", review.firstName, review.lastName));
        holder.rating.setRating(review.rating);
        holder.text.setText(review.review);
        holder.date.setText(review.rateDts);
    }

    @Override
    public int getItemCount() {
        // A zero count means onBindViewHolder never reads a null list.
        return reviews == null ? 0 : reviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        final TextView author;
        final RatingBar rating;
        final TextView text;
        final TextView date;

        /**
         * Looks the four views up once per inflated row; later binds reuse them.
         */
        ReviewViewHolder(View itemView) {
            super(itemView);
            author = itemView.findViewById(R.id.rating_name);
            rating = itemView.findViewById(R.id.rating_stars);
            text = itemView.findViewById(R.id.rating_review);
            date = itemView.findViewById(R.id.rating_date);
        }
    }
}
