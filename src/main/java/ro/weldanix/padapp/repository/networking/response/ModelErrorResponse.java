/*
 * Turns a failed Retrofit response into an error record with an error key, a message and a
 * human-readable message, and offers static checks that compare a key with known server error
 * keys. fromErrorBody builds the record in three cases: HTTP 500 becomes the http-status key with
 * the status text, a missing or empty body becomes the unknown key, and otherwise the first values
 * of "errors", "message" and "human_message" are read from the JSON body. Callers then test
 * getError() with the is* checks and show getMessage().
 */
package ro.weldanix.padapp.repository.networking.response;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Response;

import com.google.gson.annotations.SerializedName;

import app.helpers.DateJsonParser;

public class ModelErrorResponse {
    private static final String ERROR_HTTP_STATUS = "error.http_status";
    private static final String ERROR_FB_USER_NOT_FOUND = "messages.error.fb_user_not_found";
    private static final String ERROR_USER_NOT_FOUND = "messages.error.user_not_found";
    private static final String ERROR_INVALID_SESSION = "messages.error.key_invalid_session";
    private static final String ERROR_INVALID_LOGIN = "messages.error_key_invalid_login";
    public static final String ERROR_SMS_CODE = "error.sms_code";
    private static final String UNIQUE_PHONE_NUMBER = "validator.unique.phone_number";
    private static final String UNIQUE_EMAIL = "validator.unique.email";
    private static final String ERROR_ORDER_NOT_ACTIVE = "error_key_order_not_active";

    private static final String ERROR_UNKNOWN = "error.unknown";

    @SerializedName("errors")
    public final String error;
    @SerializedName("human_message")
    public final String humanMessage;
    @SerializedName("message")
    public final String message;

    private ModelErrorResponse(String error, String message, String humanMessage) {
        this.error = error;
        this.message = message;
        this.humanMessage = humanMessage;
    }

    public static ModelErrorResponse fromErrorBody(Response<?> response) {
        // For a 500 the body is never read; the status text is used, or "Status: 500" when that
        // text is empty.
        if (response.code() == 500) {
            String bodyContent;
            if (response.message().isEmpty()) {
                bodyContent = String.format(Locale.getDefault(), "Status: %d", response.code());
            } else {
                bodyContent = response.message();
            }
            return new ModelErrorResponse(ERROR_HTTP_STATUS, bodyContent, bodyContent);
        }
        // A contentLength() of -1, which OkHttp returns when the length is unknown, also takes
        // this branch, so such a body is treated as unknown without being read.
        if (response.errorBody() == null || response.errorBody().contentLength() <= 0)
            return new ModelErrorResponse(ERROR_UNKNOWN, " ", " ");
        ModelErrorResponse errorResponse;
        try {
            // string() consumes the body, so it can be read only once here.
            String bodyContent = response.errorBody().string();
            JSONObject responseObj = new JSONObject(bodyContent);
            String errorsValue = DateJsonParser.getFirstJsonString(responseObj, "errors");
            String messageValue = DateJsonParser.getFirstJsonString(responseObj, "message");
            String humanMessageValue = DateJsonParser.getFirstJsonString(responseObj, "human_message");
            errorResponse = new ModelErrorResponse(errorsValue, messageValue, humanMessageValue);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            errorResponse = new ModelErrorResponse(ERROR_UNKNOWN, " ", " ");
        }
        return errorResponse;
    }
    public String getError() {
        return error;
    }

    public String getMessage() {
        // An empty or null message falls back to humanMessage, which may itself be null.
        return TextUtils.isEmpty(this.message) ? humanMessage : message;
    }

    /**
     * Each check calls equals on the constant, so a null key gives false instead of throwing.
     */
    public static boolean isSessionInvalid(String errorKey) {
        return ERROR_INVALID_SESSION.equals(errorKey);
    }

    public static boolean isUserNotFound(String errorKey) {
        return ERROR_USER_NOT_FOUND.equals(errorKey);
    }

    public static boolean isInvalidLogin(String errorKey) {
        return ERROR_INVALID_LOGIN.equals(errorKey);
    }

    public static boolean isErrorSmsCode(String errorKey) {
        return ERROR_SMS_CODE.equals(errorKey);
    }

    public static boolean isServerError(String errorKey) {
        return ERROR_HTTP_STATUS.equals(errorKey);
    }

    public static boolean isNotUnique(String errorKey) {
        // Either the phone number or the email uniqueness key counts as a duplicate-value error.
        return UNIQUE_PHONE_NUMBER.equals(errorKey) || UNIQUE_EMAIL.equals(errorKey);
    }

    public static boolean isFbUserNotFound(String errorKey) {
        return ERROR_FB_USER_NOT_FOUND.equals(errorKey);
    }

    public static boolean isOrderNotActive(String errorKey) {
        return ERROR_ORDER_NOT_ACTIVE.equals(errorKey);
    }
}
