package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Adds phone fields to the uuid that BaseRequest carries.
 */
public final class PhoneLoginRequest extends BaseRequest {

    @c_2("phone_number")
    public final String phoneNumber;

    @c_2("country_code")
    public final String countryCode;

    /**
     * The field is spelled phoneAreCode, while its key is phone_area_code.
     */
    @c_2("phone_area_code")
    public final String phoneAreCode;

    public PhoneLoginRequest(String uuid, String phoneNumber,
                             String countryCode,
                             String phoneAreCode) {
        // Java requires the super call to come first, so the uuid is set before the phone fields.
        super(uuid);
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.phoneAreCode = phoneAreCode;
    }
}
