/*
 * Carries a registration id, a language and an OS type code.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class InitRequest {
    @SerializedName("reg_id")
    public final String regId;

    /**
     * The language is sent under the short key lng, not under language.
     */
    @SerializedName("lng")
    public final String language;

    @SerializedName("mobile_os_type")
    public final Integer osType;

    public InitRequest(String regId,
                       String language,
                       Integer osType) {

        this.regId = regId;
        this.language = language;
        this.osType = osType;
    }
}
