package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Driver review reply whose data is a plain string.
 */
public final class PostDriverReviewResponse extends BaseResponse<String> {
    public PostDriverReviewResponse(@Nullable Boolean success, @Nullable String data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }
}
