/*
 * Response type for posting a driver review whose data payload is a plain string passed to
 * BaseResponse.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class PostDriverReviewResponse extends BaseResponse<String> {
    public PostDriverReviewResponse(@Nullable Boolean status, @Nullable String data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
