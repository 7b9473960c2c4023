package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that pairs a user id with an FCM token.
 */
public final class ActivateUserRequest {
    @SerializedName("user_id")
    public final Integer userId;

    @SerializedName("fcm_token")
    public final String fcmToken;

    public ActivateUserRequest(Integer userId,
                               String fcmToken) {

        this.userId = userId;

        this.fcmToken = fcmToken;
    }
}
