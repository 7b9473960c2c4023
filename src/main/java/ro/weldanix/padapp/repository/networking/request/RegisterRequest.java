/*
 * Registration body: the uuid from BaseRequest plus phone number, email, password with its
 * confirmation, country and area codes, and names.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class RegisterRequest extends BaseRequest {
    @SerializedName("phone_number")
    public final String phoneNumber;

    @SerializedName("email")
    public final String email;

    /**
     * The password and its confirmation are both sent as given, and nothing in this class compares
     * them.
     */
    @SerializedName("password")
    public final String password;

    @SerializedName("password_confirmation")
    public final String passwordConfirmation;

    @SerializedName("country_code")
    public final String countryCode;

    @SerializedName("phone_area_code")
    public final String phoneAreaCode;

    /**
     * The keys lastname and firstname are single words, unlike the snake_case keys around them.
     */
    @SerializedName("lastname")
    public final String lastName;

    @SerializedName("firstname")
    public final String firstName;

    /**
     * lastName comes before firstName among the parameters. Both are String, so swapped arguments
     * compile and send each name under the other's key.
     */
    public RegisterRequest(String uuid, String phoneNumber,
                           String email,
                           String password,
                           String passwordConfirmation,
                           String countryCode,
                           String phoneAreaCode, String lastName, String firstName) {

        super(uuid);

        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.countryCode = countryCode;
        this.phoneAreaCode = phoneAreaCode;
        this.lastName = lastName;
        this.firstName = firstName;
    }
}
