package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * An integer rating with a free-text comment. Neither value is validated.
 */
public final class PostFeedbackRequest  {
    @c_2("rating")
    public final Integer rating;

    @c_2("comment")
    public final String comment;

    public PostFeedbackRequest(Integer rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }
}
