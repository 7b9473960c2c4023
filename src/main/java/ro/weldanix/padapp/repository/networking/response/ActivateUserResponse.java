/*
 * Types the shared response envelope so that its data field holds a list of strings. The
 * constructor passes all five values unchanged to BaseResponse.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class ActivateUserResponse extends BaseResponse<List<String>> {
    public ActivateUserResponse(@Nullable Boolean status, List<String> data, List<String> message, List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
