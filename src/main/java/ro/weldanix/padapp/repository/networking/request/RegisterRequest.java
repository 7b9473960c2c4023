package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Adds the account fields to the uuid from BaseRequest.
 */
public final class RegisterRequest extends BaseRequest {
    @c_2("phone_number")
    public final String phoneNumber;

    @c_2("email")
    public final String email;

    @c_2("password")
    public final String password;

    @c_2("password_confirmation")
    public final String passwordConfirmation;

    @c_2("country_code")
    public final String countryCode;

    @c_2("phone_area_code")
    public final String phoneAreCode;

    @c_2("lastname")
    public final String lastName;

    @c_2("firstname")
    public final String firstName;

    /**
     * Nine String parameters follow one another, so argument order is not checked by type. Note
     * that lastName comes before firstName.
     */
    public RegisterRequest(String uuid, String phoneNumber,
                           String email,
                           String password,
                           String passwordConfirmation,
                           String countryCode,
                           String phoneAreCode, String lastName, String firstName) {

        // The uuid is set first, before any of the account fields.
        super(uuid);

        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
        // The confirmation is passed on as given; it is not compared with password here.
        this.passwordConfirmation = passwordConfirmation;
        this.countryCode = countryCode;
        this.phoneAreCode = phoneAreCode;
        this.lastName = lastName;
        this.firstName = firstName;
    }
}
