package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Request body for startup, holding the registration id, language and OS type.
 */
public final class InitRequest {
    @c_2("reg_id")
    public final String regId;

    /**
     * The language is sent under the key "lng", not a longitude.
     */
    @c_2("lng")
    public final String language;

    @c_2("mobile_os_type")
    public final Integer osType;

    public InitRequest(String regId,
                       String language,
                       Integer osType) {

        this.regId = regId;
        this.language = language;
        this.osType = osType;
    }
}
