package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Feedback reply with untyped data, since its contents are not read here.
 */
public final class PostFeedbackResponse extends BaseResponse<Object> {
    public PostFeedbackResponse(@Nullable Boolean success, @Nullable Object data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }
}
