/*
 * Removes one saved address, sending its id as a one-element address_id array along with its
 * nickname.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class RemoveFavoriteAddressRequest {
    @SerializedName("address_id")
    public final long[] addressId;

    @SerializedName("nickname")
    public final String nickname;

    public RemoveFavoriteAddressRequest(Long addressId, String nickName) {
        this.addressId = new long[1];
        // Unboxing a null addressId throws NullPointerException.
        this.addressId[0] = addressId;

        this.nickname = nickName;
    }
}
