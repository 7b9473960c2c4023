/*
 * Phone login body: the uuid from BaseRequest plus the phone number, country code and area code,
 * each as a string.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PhoneLoginRequest extends BaseRequest {

    @SerializedName("phone_number")
    public final String phoneNumber;

    @SerializedName("country_code")
    public final String countryCode;

    @SerializedName("phone_area_code")
    public final String phoneAreaCode;

    public PhoneLoginRequest(String uuid, String phoneNumber,
                             String countryCode,
                             String phoneAreaCode) {
        // super(uuid) must come first in a Java constructor, and Gson puts the inherited uuid
        // field into the JSON.
        super(uuid);
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.phoneAreaCode = phoneAreaCode;
    }
}
