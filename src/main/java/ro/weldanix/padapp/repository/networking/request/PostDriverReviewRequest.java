/*
 * Review body naming a driver and an order, with a Float rating and a free-text review.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PostDriverReviewRequest {
    @SerializedName("driver_id")
    public final Integer driverId;

    @SerializedName("order_id")
    public final Integer orderId;

    /**
     * A Float rather than an Integer, so fractional ratings such as 4.5 pass through, and no range
     * check happens here.
     */
    @SerializedName("rating")
    public final Float rating;

    @SerializedName("review")
    public final String review;

    public PostDriverReviewRequest(Integer driverId,
                                   Integer orderId,
                                   Float rating,
                                   String review) {

        this.driverId = driverId;
        this.orderId = orderId;
        this.rating = rating;
        this.review = review;
    }
}
