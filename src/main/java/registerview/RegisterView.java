/*
 * The registration form's fields and how the registration outcome is reported.
 */
package registerview;

public interface RegisterView {
    String getEmail();

    String getPassword();

    String getFirstName();

    String getPhone();

    void onVerificationChecked(Boolean result);

    void onFailed(String errorCode, String message);
}
