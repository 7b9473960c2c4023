/*
 * Implements the user repository as a lazily created singleton that combines a Room UsersDao,
 * reached through async task classes, with Retrofit calls on ApiNew. Successful network handlers
 * copy results into local state. Login, activation and registration without SMS verification store
 * the user row, save the id and token in AppPreferences and set the app-wide token, while
 * deleteAll and logout clear all three. A static userId carries the account id from register or
 * getClientByParams to a later activateUser, so activation must follow one of them. Client
 * settings and the fetched profile are kept in instance fields and returned synchronously.
 */
package ro.weldanix.padapp.repository.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.RepositoryRetrofitCallback;
import ro.weldanix.padapp.repository.asynctask.user.AddAsyncTask;
import ro.weldanix.padapp.repository.asynctask.user.DeleteAllAsyncTask;
import ro.weldanix.padapp.repository.asynctask.user.DeleteAsyncTask;
import ro.weldanix.padapp.repository.asynctask.user.GetAllAsyncTask;
import ro.weldanix.padapp.repository.asynctask.user.GetAsyncTask;
import ro.weldanix.padapp.repository.asynctask.user.UpdateAsyncTask;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.mapper.UserMapper;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.ResponseUtils;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.models.RetrofitUser;
import ro.weldanix.padapp.repository.networking.request.ActivateUserRequest;
import ro.weldanix.padapp.repository.networking.request.GetClientAppSettingsRequest;
import ro.weldanix.padapp.repository.networking.request.InitRequest;
import ro.weldanix.padapp.repository.networking.request.LoginRequest;
import ro.weldanix.padapp.repository.networking.request.PostFeedbackRequest;
import ro.weldanix.padapp.repository.networking.request.RegisterRequest;
import ro.weldanix.padapp.repository.networking.request.SetDeviceInfoRequest;
import ro.weldanix.padapp.repository.networking.response.ActivateUserResponse;
import ro.weldanix.padapp.repository.networking.response.GetClientAppSettingsResponse;
import ro.weldanix.padapp.repository.networking.response.GetClientByParamsResponse;
import ro.weldanix.padapp.repository.networking.response.GetUserProfileResponse;
import ro.weldanix.padapp.repository.networking.response.InitResponse;
import ro.weldanix.padapp.repository.networking.response.LoginResponse;
import ro.weldanix.padapp.repository.networking.response.PostFeedbackResponse;
import ro.weldanix.padapp.repository.networking.response.SetDeviceInfoResponse;
import ro.weldanix.padapp.repository.networking.response.UpdateUserResponse;

import app.helpers.DeviceInfo;
import app.helpers.AppPreferences;

@SuppressWarnings({"RedundantThrows"})
public final class UserRepositoryImpl implements UserRepository {

    //region Fields
    @SuppressLint("StaticFieldLeak")
    private static UserRepository instance;
    private final UsersDao usersDao;
    private final ApiNew api;
    // Written by register and getClientByParams and read by activateUser; it is static, so it
    // outlives any instance and stays null until one of those two calls succeeds.
    private static Integer userId = null;
    // Declared final and null, so every settings request built in getClientAppSettings carries
    // null in this position.
    private static final String fcmToken = null;
    // Starts as an empty Data object, so getClientAppSettings() returns an object even before the
    // first successful fetch replaces it.
    private GetClientAppSettingsResponse.Data clientAppSettings = new GetClientAppSettingsResponse.Data();
    // Set only by getUserProfile; it stays null until a profile fetch succeeds.
    private User cachedUser = null;

    //endregion

    //region Init and Setup
    private UserRepositoryImpl() {
        // Both dependencies are taken once, when getInstance creates the single instance.
        this.usersDao = WeldaNixDatabase.get().usersDao();
        this.api = WeldaNixApiImpl.getApiNew();
    }

    // Creates the instance on the first call and returns the same one afterwards, so all callers
    // share the static userId and the instance fields.
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepositoryImpl();
        }
        return instance;
    }

    // Turns the Base64 text into raw bytes and builds a string from them with the platform
    // charset, which is UTF-8 on Android; activateUser uses it to recover the JSON text of a user.
    private static String decodeBase64(String encoded) {
        byte[] decodedBytes = Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }

    //endregion

    //region Functional Methods
    @Override
    public void add(User user) {
        // Converts the domain User to its Room form before handing it to AddAsyncTask, which
        // receives the DAO.
        new AddAsyncTask(usersDao, UserMapper.makeRoomUserFromUser(user)).execute();
    }

    @Override
    public void delete(Integer userId) {
        new DeleteAsyncTask(usersDao, userId).execute();
    }

    @Override
    public void deleteAll() {
        // Clears the stored preferences, including the saved id and token, and the in-memory token
        // before the user rows are deleted, so session checks see no token afterwards.
        AppPreferences.clear();
        WeldaNixApp.setToken(null);
        new DeleteAllAsyncTask(usersDao).execute();
    }

    @Override
    public void get(Integer userId, RepositoryCallback<User> callback) {
        // Wraps the caller's callback so that a successful load also makes the stored user's
        // apiToken the app-wide token before the caller sees the user.
        new GetAsyncTask(usersDao, userId, new RepositoryCallback<User>() {
            @Override
            public void onFailed(String code, String reason) {
                callback.onFailed(code, reason);
            }

            @Override
            public void onReceived(User result) {
                WeldaNixApp.setToken(result.apiToken);
                callback.onReceived(result);
            }
        }).execute();
    }

    @Override
    public void getAll(RepositoryCallback<List<User>> callback) {
        // Passes null because the overload below does not use its id argument.
        this.getAll(null, callback);
    }

    @Override
    public void getAll(Integer userId, RepositoryCallback<List<User>> callback) {
        // GetAllAsyncTask receives only the DAO and the callback, so the userId parameter has no
        // effect on the result.
        new GetAllAsyncTask(usersDao, callback).execute();
    }

    @Override
    public User getCachedUser() {
        return cachedUser;
    }

    // Reads the id saved by login, activation or registration in AppPreferences and loads that row
    // through get, which also restores the app-wide token.
    @Override
    public void getCurrentUser(RepositoryCallback<User> callback) {
        get(AppPreferences.getUserId(), callback);
    }

    @Override
    public void getCurrentUser(Integer userId, RepositoryCallback<User> callback) {
        // Same flow as get: the loaded user's apiToken becomes the app-wide token before the
        // caller's callback runs.
        new GetAsyncTask(usersDao, userId, new RepositoryCallback<User>() {
            @Override
            public void onFailed(String code, String reason) {
                callback.onFailed(code, reason);
            }

            @Override
            public void onReceived(User result) {
                WeldaNixApp.setToken(result.apiToken);
                callback.onReceived(result);
            }
        }).execute();
    }

    @Override
    public void update(User user) {
        new UpdateAsyncTask(usersDao, UserMapper.makeRoomUserFromUser(user)).execute();
    }
    //endregion

    //region Networking Functions
    @Override
    public void init() {
        // Sends the registration id, language code and OS id; a null callback is passed to the
        // base class because no caller waits for the result.
        InitRequest initRequest = new InitRequest(DeviceInfo.getRegistrationId(), DeviceInfo.getLanguageCode(), DeviceInfo.getDeviceOsId());

        api.init(initRequest).enqueue(
                new RepositoryRetrofitCallback<InitResponse>(null) {
                    @Override
                    public void onResponse(@NonNull Call<InitResponse> call, @NonNull Response<InitResponse> response) {
                        super.onResponse(call, response);
                        // The status check result is discarded; nothing local changes on success
                        // or failure.
                        ResponseUtils.isStatusSuccess(response);
                    }
                }
        );
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void login(String username, String password, final RepositoryCallback<User> callback) {
        LoginRequest request = new LoginRequest(username, password);
        api.login(request).enqueue(new RepositoryRetrofitCallback<LoginResponse>(callback) {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                super.onResponse(call, response);
                // Only a success status reaches onReceived in this override; other outcomes are
                // left to the base onResponse, which runs first.
                if (ResponseUtils.isStatusSuccess(response)) {
                    // The mapped user is saved locally and its id and token are stored before the
                    // caller is notified, so getCurrentUser and isSessionAvailable already see the
                    // new session inside the callback.
                    User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
                    add(user);
                    AppPreferences.setUserId(user.userId);
                    AppPreferences.setApiToken(user.apiToken);
                    WeldaNixApp.setToken(user.apiToken);
                    callback.onReceived(user);
                }
            }
        });
    }

    @Override
    public void logout() {
        // Both handlers are empty, so the server's answer is ignored.
        api.logout().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

        // Runs right after the request is queued, not after it completes, so local data and tokens
        // are cleared whatever the request's outcome.
        deleteAll();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void getClientAppSettings(RepositoryCallback<Boolean> callback) {
        // Sends the device and build details together with fcmToken.
        GetClientAppSettingsRequest clientAppSettingsRequest = new GetClientAppSettingsRequest(
                DeviceInfo.getVersionCodeName(), DeviceInfo.getScreenDiagonalInches(),
                DeviceInfo.getDeviceClass(), DeviceInfo.getManufacturer(), DeviceInfo.getDeviceName(),
                DeviceInfo.getAndroidId(), DeviceInfo.getDensity(), DeviceInfo.getDeviceOsId(),
                DeviceInfo.getTargetVersion(), DeviceInfo.getOsVersionInfo(), DeviceInfo.getSdkVersion(), fcmToken);
        api.getClientAppSettings(clientAppSettingsRequest).enqueue(new RepositoryRetrofitCallback<GetClientAppSettingsResponse>(callback) {
            @Override
            public void onResponse(@NonNull Call<GetClientAppSettingsResponse> call, @NonNull Response<GetClientAppSettingsResponse> response) {
                super.onResponse(call, response);
                // Unlike the other handlers, it also checks for a body before replacing the stored
                // settings, then reports true.
                if (ResponseUtils.isStatusSuccess(response) && response.body() != null) {
                    clientAppSettings = response.body().data;
                    callback.onReceived(true);
                }
            }
        });
    }

    @Override
    public GetClientAppSettingsResponse.Data getClientAppSettings() {
        return clientAppSettings;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void updateUser(User user, RepositoryCallback<Boolean> callback) {
        // Sends the mapped user; on success the local row is rewritten from the server's returned
        // data, not from the argument.
        api.update(UserMapper.makeRetrofitUserFromUser(user))
                .enqueue(new RepositoryRetrofitCallback<UpdateUserResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<UpdateUserResponse> call, @NonNull Response<UpdateUserResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            update(UserMapper.makeUserFromRetrofitUser(response.body().data));
                            callback.onReceived(true);
                        }
                    }
                });
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void register(String firstName, String lastName, String areaCode, String phoneNumber, String email, String password, String nickname, String carNumberPlate, RepositoryCallback<Boolean> callback) {
        // The password is passed for two parameters, null fills another, and nickname and
        // carNumberPlate are not sent.
        api.register(new RegisterRequest("YOUR_CLIENT_KEY", phoneNumber, email, password, password, null, areaCode, lastName, firstName))
                .enqueue(new RepositoryRetrofitCallback<UpdateUserResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<UpdateUserResponse> call, @NonNull Response<UpdateUserResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // Read before mapping because the callback reports this flag, not the
                            // user.
                            boolean shouldVerifySms = response.body().data.shouldVerifySms;
                            User user = UserMapper.makeUserFromRetrofitUser(response.body().data);
                            // Saved in the static field so a later activateUser can send it with
                            // the SMS code.
                            userId = user.userId;

                            // When SMS verification is needed, nothing is stored locally yet; the
                            // session is created later by activateUser.
                            if (!shouldVerifySms) {
                                add(user);
                                AppPreferences.setUserId(user.userId);
                                AppPreferences.setApiToken(user.apiToken);
                                WeldaNixApp.setToken(user.apiToken);
                            }
                            // Reports true when SMS verification is still required and false when
                            // the user is already signed in.
                            callback.onReceived(shouldVerifySms);
                        }
                    }
                });
    }

    @Override
    public void activateUser(String code, RepositoryCallback<User> callback) {
        // Uses the static userId set by register or getClientByParams; if neither succeeded first,
        // the request carries null.
        api.activateUser(new ActivateUserRequest(userId, code))
                .enqueue(new RepositoryRetrofitCallback<ActivateUserResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<ActivateUserResponse> call, @NonNull Response<ActivateUserResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // The first list entry holds the user as Base64-encoded JSON, decoded
                            // here and parsed with Gson into a RetrofitUser.
                            String encodedUser = response.body().data.get(0);

                            String decodedString = decodeBase64(encodedUser);
                            RetrofitUser retrofitUser = new Gson().fromJson(decodedString, RetrofitUser.class);
                            User user = UserMapper.makeUserFromRetrofitUser(retrofitUser);
                            // Stores the activated user and its session exactly as login does
                            // before handing the user back.
                            add(user);
                            AppPreferences.setUserId(user.userId);
                            AppPreferences.setApiToken(user.apiToken);
                            WeldaNixApp.setToken(user.apiToken);
                            callback.onReceived(user);
                        }
                    }
                });
    }

    @Override
    public boolean isSessionAvailable() {
        // True when either the in-memory token or the token saved in AppPreferences is non-empty;
        // TextUtils.isEmpty treats a null in-memory token as empty.
        return !TextUtils.isEmpty(WeldaNixApp.getToken()) || !AppPreferences.getApiToken().isEmpty();
    }

    //endregion

    //region Util Methods
    private static boolean canMoveForward(String userFirstName, String userPhoneNumber) {
        // Returns true only when both values are empty or both are filled: for example "Ana" with
        // "" gives false, "" with "0712" gives false, and "Ana" with "0712" gives true.
        if (!userFirstName.isEmpty() && userPhoneNumber.isEmpty())
            return false;
        else
            return !userFirstName.isEmpty() || userPhoneNumber.isEmpty();
    }

    @Override
    public void getClientByParams(String phoneOrEmail, RepositoryCallback<String> repositoryCallback) {
        String identifyType = isEmailIdentifier(phoneOrEmail) ? "email" : "phone_number";

        api.getClientByParams(phoneOrEmail, identifyType)
                .enqueue(new RepositoryRetrofitCallback<GetClientByParamsResponse>(repositoryCallback) {
                    @Override
                    public void onResponse(@NonNull Call<GetClientByParamsResponse> call, @NonNull Response<GetClientByParamsResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // Only the first match is used, and its id is kept in the static
                            // userId for a following activateUser.
                            GetClientByParamsResponse.Data responseData = response.body().data.get(0);
                            userId = responseData.userId;
                            // The callback gets null when the account already has a password and
                            // the phone area code when it does not, so callers tell the two cases
                            // apart by null.
                            if (responseData.hasPassword)
                                repositoryCallback.onReceived(null);
                            else {
                                repositoryCallback.onReceived(responseData.phoneAreaCode);
                            }
                        }
                    }
                });
    }

    @Override
    public void submitFeedback(Integer rating, String feedback, RepositoryCallback<String> callback) {
        api.submitFeedback(new PostFeedbackRequest(rating, feedback))
                .enqueue(new RepositoryRetrofitCallback<PostFeedbackResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<PostFeedbackResponse> call, @NonNull Response<PostFeedbackResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // Success is reported as the text "true"; no server data is passed on.
                            callback.onReceived(String.valueOf(true));
                        }
                    }
                });
    }

    @SuppressLint({"HardwareIds", "CheckResult"})
    @Override
    public void setDeviceInfo() {
        // Sends the same device details as the settings request plus the registration id, with 0
        // as the last argument; no callback is supplied.
        SetDeviceInfoRequest setDeviceInfoRequest = new SetDeviceInfoRequest(
                DeviceInfo.getRegistrationId(), DeviceInfo.getVersionCodeName(),
                DeviceInfo.getScreenDiagonalInches(), DeviceInfo.getDeviceClass(),
                DeviceInfo.getManufacturer(), DeviceInfo.getDeviceName(),
                DeviceInfo.getAndroidId(), DeviceInfo.getDensity(),
                DeviceInfo.getDeviceOsId(), DeviceInfo.getTargetVersion(),
                DeviceInfo.getOsVersionInfo(), DeviceInfo.getSdkVersion(),
                0
        );

        api.setDeviceInfoRequest(setDeviceInfoRequest)
                .enqueue(new RepositoryRetrofitCallback<SetDeviceInfoResponse>(null) {
                    @Override
                    public void onResponse(@NonNull Call<SetDeviceInfoResponse> call, @NonNull Response<SetDeviceInfoResponse> response) {
                        super.onResponse(call, response);
                        // The status check result is discarded, as in init.
                        ResponseUtils.isStatusSuccess(response);
                    }
                });
    }

    @Override
    public boolean hasShownAppFeedback() {
        // Returns the preference read by shouldShowAppFeedback, which setHasShownAppFeedback
        // writes.
        return AppPreferences.shouldShowAppFeedback();
    }

    @Override
    public void setHasShownAppFeedback(boolean hasShown) {
        AppPreferences.setShowAppFeedback(hasShown);
    }

    private static boolean isEmailIdentifier(String identifyValue) {
        return identifyValue.contains("@") && identifyValue.contains(".");
    }

    @Override
    public void getUserProfile(String apiToken, RepositoryCallback<User> userRepositoryCallback) {
        api.getUserProfile(apiToken)
                .enqueue(new RepositoryRetrofitCallback<GetUserProfileResponse>(userRepositoryCallback) {
                    @Override
                    public void onResponse(@NonNull Call<GetUserProfileResponse> call, @NonNull Response<GetUserProfileResponse> response) {
                        super.onResponse(call, response);
                        if (ResponseUtils.isStatusSuccess(response)) {
                            // The cached copy is also written to the local database; the callback
                            // receives a second object mapped from the same data, so it is not the
                            // same instance as cachedUser.
                            cachedUser = UserMapper.makeUserFromRetrofitUser(response.body().data);
                            add(cachedUser);
                            userRepositoryCallback.onReceived(UserMapper.makeUserFromRetrofitUser(response.body().data));
                        }
                    }
                });
    }

    @Override
    public boolean isEmailValid(String email) {
        return !email.isEmpty() && email.contains("@") && email.contains(".");
    }

    @Override
    public boolean isPhoneNumberValid(String phoneNumber) {
        // Requires at least six characters, so "12345" fails and "123456" passes; digits and
        // format are not checked.
        return phoneNumber != null && !phoneNumber.isEmpty() && phoneNumber.length() > 5;
    }


    //endregion
}
