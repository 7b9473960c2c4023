package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that pairs a user id with the SMS code, sent under the key fcm_token.
 */
public final class ActivateUserRequest {
    @SerializedName("user_id")
    public final Integer userId;

    @SerializedName("fcm_token")
    public final String smsCode;

    public ActivateUserRequest(Integer userId,
                               String smsCode) {

        this.userId = userId;

        this.smsCode = smsCode;
    }
}
