package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Driver message reply; data is a plain string.
 */
public final class SendDriverMessageResponse extends BaseResponse<String> {
    public SendDriverMessageResponse(@Nullable Boolean success, @Nullable String data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }
}
