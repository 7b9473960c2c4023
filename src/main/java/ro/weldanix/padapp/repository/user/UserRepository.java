/*
 * Declares the user operations on top of the generic Repository keyed by Integer user ids: local
 * storage, session handling, login, registration and activation, client settings, profile lookup,
 * feedback and input checks. Most operations deliver results later through a RepositoryCallback.
 * The session, feedback flag, cached user, stored settings and validation methods answer
 * synchronously.
 */
package ro.weldanix.padapp.repository.user;

import ro.weldanix.padapp.repository.Repository;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.networking.response.GetClientAppSettingsResponse;

public interface UserRepository extends Repository<User, Integer> {
    void init();

    void login(String username, String password, RepositoryCallback<User> callback);

    void logout();

    void updateUser(User user, RepositoryCallback<Boolean> callback);

    void register(String firstName, String lastName, String areaCode, String phoneNumber, String email, String password, String nickname, String carNumberPlate, RepositoryCallback<Boolean> callback);

    /**
     * Takes only the code, because the implementation pairs it with the account id saved by an
     * earlier register or getClientByParams call.
     */
    void activateUser(String code, RepositoryCallback<User> callback);

    boolean isSessionAvailable();

    boolean hasShownAppFeedback();

    void setHasShownAppFeedback(boolean hasShown);

    void getCurrentUser(RepositoryCallback<User> callback);

    void getCurrentUser(Integer userId, RepositoryCallback<User> callback);

    User getCachedUser();

    void getClientAppSettings(RepositoryCallback<Boolean> callback);

    GetClientAppSettingsResponse.Data getClientAppSettings();

    void getClientByParams(String phoneOrEmail, RepositoryCallback<String> callback);

    void getUserProfile(String apiToken, RepositoryCallback<User> callback);

    void setDeviceInfo();

    boolean isEmailValid(String email);

    boolean isPhoneNumberValid(String phoneNumber);

    void submitFeedback(Integer rating, String feedback, RepositoryCallback<String> callback);
}
