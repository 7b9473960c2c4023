/*
 * Response type for posting feedback whose data is left untyped as Object and passed to
 * BaseResponse unchanged.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class PostFeedbackResponse extends BaseResponse<Object> {
    public PostFeedbackResponse(@Nullable Boolean status, @Nullable Object data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
