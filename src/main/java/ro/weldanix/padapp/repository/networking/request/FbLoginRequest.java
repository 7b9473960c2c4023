/*
 * Pairs a Facebook token with a Facebook user id, sent as fb_token and fb_user_id, in the argument
 * order token then userId.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class FbLoginRequest  {
    @SerializedName("fb_token")
    public final String token;

    @SerializedName("fb_user_id")
    public final String userId;

    public FbLoginRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
