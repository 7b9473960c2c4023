/*
 * Feedback body with a whole-number rating and a comment. Unlike the driver review, the rating
 * here is an Integer.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PostFeedbackRequest  {
    @SerializedName("rating")
    public final Integer rating;

    @SerializedName("comment")
    public final String comment;

    public PostFeedbackRequest(Integer rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
