package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Links a rating and review text to both a driver and an order.
 */
public final class PostDriverReviewRequest {
    @c_2("driver_id")
    public final Integer driverId;

    @c_2("order_id")
    public final Integer orderId;

    /**
     * A boxed Float, so it may be null. No range is checked here.
     */
    @c_2("rating")
    public final Float rating;

    @c_2("review")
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
