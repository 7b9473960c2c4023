package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Request body that pairs a user id with an FCM token.
 */
public final class ActivateUserRequest {
    @c_2("user_id")
    public final Integer userId;

    @c_2("fcm_token")
    public final String fcmToken;

    public ActivateUserRequest(Integer userId,
                               String fcmToken) {

        this.userId = userId;

        this.fcmToken = fcmToken;
    }
}
