package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Reply to removing a favorite address; data is a plain string.
 */
public final class RemoveFavoriteAddressResponse extends BaseResponse<String> {
    public RemoveFavoriteAddressResponse(@Nullable Boolean success, @Nullable String data, @Nullable List<String> errors, @Nullable List<String> warnings, @Nullable String message) {
        super(success, data, errors, warnings, message);
    }
}
