package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Reply to an order response request; data is a plain string.
 */
public final class RespondToOrderResponse extends BaseResponse<String> {
    public RespondToOrderResponse(@Nullable Boolean success, @Nullable String data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }
}
