/*
 * Types the response envelope so that data holds a RetrofitUser. The constructor passes the user
 * on as that data field and adds nothing else.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitUser;

public final class GetUserProfileResponse extends BaseResponse<RetrofitUser> {
    public GetUserProfileResponse(@Nullable Boolean status, @Nullable RetrofitUser user, @Nullable List<String> message,
                                  @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, user, message, humanMessage, totalTime);
    }
}
