/*
 * Response type for removing a favorite address whose data payload is a plain string passed to
 * BaseResponse.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class RemoveFavoriteAddressResponse extends BaseResponse<String> {
    public RemoveFavoriteAddressResponse(@Nullable Boolean status, @Nullable String data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
