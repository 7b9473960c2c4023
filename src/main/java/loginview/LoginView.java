/*
 * What a login screen exposes: the entered credentials and the two outcome callbacks.
 */
package loginview;

public interface LoginView {
    String getEmail();

    String getPassword();

    void onLoginSuccess(String message);

    void onFailed(String errorCode, String toastMessage);
}
