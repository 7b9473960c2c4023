package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Driver message reply; data is a plain string.
 */
public final class SendDriverMessageResponse extends BaseResponse<String> {
    public SendDriverMessageResponse(@Nullable Boolean status, @Nullable String data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
