/*
 * Response type for updating the user whose data payload is the updated RetrofitUser, possibly
 * null.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitUser;

public class UpdateUserResponse extends BaseResponse<RetrofitUser> {
    public UpdateUserResponse(Boolean status, @Nullable RetrofitUser data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
