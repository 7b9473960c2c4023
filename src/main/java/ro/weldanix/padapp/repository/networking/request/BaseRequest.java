/*
 * Holds a uuid sent under the key uuid, and Gson includes it beside each subclass's own keys.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    @SerializedName("uuid")
    public final String uuid;

    public BaseRequest(String uuid) {
        this.uuid = uuid;
    }
}
