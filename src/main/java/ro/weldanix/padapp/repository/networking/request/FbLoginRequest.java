package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Sends the Facebook token together with the Facebook user id.
 */
public final class FbLoginRequest  {
    @c_2("fb_token")
    public final String token;

    @c_2("fb_user_id")
    public final String userId;

    public FbLoginRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
