/*
 * Credential body for login with an identifier and a password.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest  {
    @SerializedName("identifier")
    public final String identifier;

    @SerializedName("password")
    public final String password;


    /**
     * The email argument fills the identifier key, and nothing here checks that it is an email
     * address.
     */
    public LoginRequest(String email, String password) {
        this.identifier = email;
        this.password = password;
    }
}
