/*
 * Holds one user's identity, contact, device, session and counter data as public final fields,
 * with two constructors for two uses. The long constructor fills every field except password and
 * passwordConfirmation, which it leaves null. The short one fills only the id, names, contact
 * details and password, and leaves every server-side field null. The two constructors take phoneNo
 * and phoneNumber in opposite orders, and both are Strings, so a call that follows the wrong
 * constructor's order swaps them without any compile error.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitUser {

    @SerializedName("user_id")
    public final Integer userId;

    @SerializedName("phone_no")
    public final String phoneNo;

    @SerializedName("email")
    public final String email;

    @SerializedName("phone_number")
    public final String phoneNumber;

    @SerializedName("firstname")
    public final String firstname;

    @SerializedName("lastname")
    public final String lastname;

    @SerializedName("phone_area_code")
    public final String phoneAreaCode;

    @SerializedName("country_iso_code")
    public final String countryCode;

    @SerializedName("device_reg_id")
    public final String deviceRegId;

    @SerializedName("mobile_os_type")
    public final String mobileOsType;

    @SerializedName("profile_picture_url")
    public final String profilePictureUrl;

    /**
     * Counters such as points, rides, and favourite and blocked drivers are boxed Integers and may
     * be null; nothing here checks them for negative values.
     */
    @SerializedName("points_no")
    public final Integer pointsNumber;

    @SerializedName("status")
    public final Integer status;

    @SerializedName("is_valid_phone_no")
    public final Integer isValidPhoneNumber;

    @SerializedName("id_dts")
    public final String idDts;

    /**
     * The session key and API token are set only by the long constructor; the short one always
     * leaves both null.
     */
    @SerializedName("session_key")
    public final String sessionKey;

    @SerializedName("api_token")
    public final String apiToken;

    @SerializedName("rides_no")
    public final Integer ridesNumber;

    @SerializedName("favorite_drivers_num")
    public final Integer favoriteDriversNumber;

    @SerializedName("blocked_drivers_num")
    public final Integer blockedDriversNumber;

    /**
     * The only Boolean among the flags; isValidPhoneNumber and status stay Integers.
     */
    @SerializedName("should_verify_sms")
    public final Boolean shouldVerifySms;

    /**
     * is_facebook is held as a Long, unlike the Integer flags beside it, so reading it as an int
     * needs a narrowing conversion.
     */
    @SerializedName("is_facebook")
    public final Long isFacebook;

    /**
     * Both password fields are final, so they are fixed at construction and cannot be filled in
     * later on an instance made by the long constructor.
     */
    @SerializedName("password")
    public final String password;

    @SerializedName("password_confirmation")
    public final String passwordConfirmation;

    /**
     * The body assigns fields in a different order than the parameters are declared, but each
     * field gets its matching parameter, so only the parameter order matters to callers.
     */
    public RetrofitUser(
            Integer userId,
            String phoneNumber,
            String phoneNo,
            String countryCode,
            String phoneAreaCode,
            String lastname,
            String firstname,
            String deviceRegId,
            String mobileOsType,
            String profilePictureUrl,
            Integer pointsNumber,
            Integer status,
            Integer isValidPhoneNumber,
            String idDts,
            String email,
            String sessionKey,
            String apiToken,
            Integer ridesNumber,
            Integer favoriteDriversNumber,
            Integer blockedDriversNumber,
            Boolean shouldVerifySms,
            Long isFacebook) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.phoneNo = phoneNo;
        this.countryCode = countryCode;
        this.phoneAreaCode = phoneAreaCode;
        this.lastname = lastname;
        this.firstname = firstname;
        this.deviceRegId = deviceRegId;
        this.mobileOsType = mobileOsType;
        this.profilePictureUrl = profilePictureUrl;
        this.pointsNumber = pointsNumber;
        this.status = status;
        this.isValidPhoneNumber = isValidPhoneNumber;
        this.idDts = idDts;
        this.email = email;
        this.sessionKey = sessionKey;
        this.apiToken = apiToken;
        this.ridesNumber = ridesNumber;
        this.favoriteDriversNumber = favoriteDriversNumber;
        this.blockedDriversNumber = blockedDriversNumber;
        this.shouldVerifySms = shouldVerifySms;
        this.isFacebook = isFacebook;
        password = null;
        passwordConfirmation = null;
    }

    // the password is sent as its own confirmation
    public RetrofitUser(
            Integer userId,
            String phoneNo,
            String email,
            String phoneNumber,
            String firstname,
            String lastname,
            String phoneAreaCode,
            String password) {
        // countryCode is not a parameter here, so a user made this way carries no country code
        // even when phoneAreaCode is given.
        this.userId = userId;
        this.phoneNo = phoneNo;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phoneAreaCode = phoneAreaCode;
        countryCode = null;
        deviceRegId = null;
        mobileOsType = null;
        profilePictureUrl = null;
        pointsNumber = null;
        status = null;
        isValidPhoneNumber = null;
        idDts = null;
        sessionKey = null;
        apiToken = null;
        ridesNumber = null;
        favoriteDriversNumber = null;
        blockedDriversNumber = null;
        shouldVerifySms = null;
        isFacebook = null;
        this.password = password;
        passwordConfirmation = password;
    }

}
