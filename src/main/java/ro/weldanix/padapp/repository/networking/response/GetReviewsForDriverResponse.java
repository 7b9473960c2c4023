/*
 * Types the envelope so that data is a Reviews holder whose ratings list is read from the
 * "reviews" key.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriverRating;

import com.google.gson.annotations.SerializedName;

public final class GetReviewsForDriverResponse extends BaseResponse<GetReviewsForDriverResponse.Reviews> {

    /**
     * The reviews argument becomes the inherited data field; this class adds no other state.
     */
    public GetReviewsForDriverResponse(@Nullable Boolean status, @Nullable GetReviewsForDriverResponse.Reviews reviews,
                                       @Nullable List<String> message, @Nullable List<String> humanMessage,
                                       @Nullable String totalTime) {
        super(status, reviews, message, humanMessage, totalTime);
    }

    /**
     * The Java name ratings differs from the JSON key "reviews". The list of RetrofitDriverRating
     * entries is null when that key is absent.
     */
    public static class Reviews {
        @SerializedName("reviews")
        @Nullable
        public final List<RetrofitDriverRating> ratings;

        public Reviews(@Nullable List<RetrofitDriverRating> ratings) {
            this.ratings = ratings;
        }
    }

}
