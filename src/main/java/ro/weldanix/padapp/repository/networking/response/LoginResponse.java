/*
 * Types the response envelope so that data holds a RetrofitUser. It has the same shape as
 * GetUserProfileResponse, and the constructor passes the user on as data.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitUser;

public final class LoginResponse extends BaseResponse<RetrofitUser> {
    public LoginResponse(@Nullable Boolean status, @Nullable RetrofitUser user, @Nullable List<String> message,
                         @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, user, message, humanMessage, totalTime);
    }
}
