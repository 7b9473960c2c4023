package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

public final class LoginRequest  {
    @c_2("identifier")
    public final String identifier;

    @c_2("password")
    public final String password;


    /**
     * The parameter is called email, but it is stored as the generic identifier.
     */
    public LoginRequest(String email, String password) {
        this.identifier = email;
        this.password = password;
    }
}
