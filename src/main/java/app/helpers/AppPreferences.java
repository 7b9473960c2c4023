/*
 * Keeps app settings and session values in one private SharedPreferences file, behind static
 * getters and setters that share a single instance. init must run once before any other call,
 * because every accessor dereferences that instance; a second init throws. Writes go through
 * apply, so later reads see them at once while the disk write happens in the background.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    /**
     * The backend the app talks to unless the "api_base_url" setting (or, before that is set, the
     * padapp.api.base_url system property) names another; it must end with "/".
     */
    public static final String DEFAULT_API_BASE_URL = "https://api.example/api/v2/";
    /**
     * Saved by the constructor so reload can reopen the file without a context argument; calling
     * reload before init fails because this is still null.
     */
    private static Context appContext;
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        appContext = context;
        this.preferences = context.getSharedPreferences("WeldaNixPadApp", Context.MODE_PRIVATE);
    }

    /**
     * Removes the six session and review keys only; lang_code, api_base_url, order_complete and
     * user_toc stay in place after a clear.
     */
    public static void clear() {
        instance.preferences.edit().remove("user_id").remove("api_token").remove("show_review_driver_id").remove("show_review_order_id").remove("verification_id").remove("show_app_feedback").apply();
    }

    public static String getApiBaseUrl() {
        // Lookup order is the stored api_base_url, then the padapp.api.base_url system property,
        // then the default; the property is read on every call because it is the fallback
        // argument.
        return instance.preferences.getString("api_base_url", System.getProperty("padapp.api.base_url", DEFAULT_API_BASE_URL));
    }

    public static String getApiToken() {
        return instance.preferences.getString("api_token", "");
    }

    public static String getLangCode() {
        return instance.preferences.getString("lang_code", "ro");
    }

    /**
     * -1 is returned when nothing is stored, and the order and user ids use the same sentinel.
     */
    public static int getShowReviewDriverId() {
        return instance.preferences.getInt("show_review_driver_id", -1);
    }

    public static int getShowReviewOrderId() {
        return instance.preferences.getInt("show_review_order_id", -1);
    }

    public static Integer getUserId() {
        return Integer.valueOf(instance.preferences.getInt("user_id", -1));
    }

    public static void init(Context context) {
        if (instance != null) {
            throw new RuntimeException(AppPreferences.class.getName() + " already instantiated! Use .getInstance() instead");
        }
        instance = new AppPreferences(context);
    }

    public static boolean isFeatureEnabled() {
        return true;
    }

    /**
     * Opens the preferences again from the context init was given.
     */
    public static void reload() {
        instance = new AppPreferences(appContext);
    }

    public static void setApiBaseUrl(String baseUrl) {
        instance.preferences.edit().putString("api_base_url", baseUrl).apply();
    }

    public static void setApiToken(String token) {
        instance.preferences.edit().putString("api_token", token).apply();
    }

    public static void setLangCode(String langCode) {
        instance.preferences.edit().putString("lang_code", langCode).apply();
    }

    public static void setOrderComplete() {
        instance.preferences.edit().putBoolean("order_complete", true).apply();
    }

    public static void setShowAppFeedback(boolean show) {
        instance.preferences.edit().putBoolean("show_app_feedback", show).apply();
    }

    public static void setShowReviewDriverId(int driverId) {
        instance.preferences.edit().putInt("show_review_driver_id", driverId).apply();
    }

    public static void setShowReviewOrderId(int orderId) {
        instance.preferences.edit().putInt("show_review_order_id", orderId).apply();
    }

    /**
     * A null userId throws NullPointerException when it is unboxed.
     */
    public static void setUserId(Integer userId) {
        instance.preferences.edit().putInt("user_id", userId.intValue()).apply();
    }

    public static void setUserToc(boolean accepted) {
        instance.preferences.edit().putBoolean("user_toc", accepted).apply();
    }

    public static boolean shouldShowAppFeedback() {
        return instance.preferences.getBoolean("show_app_feedback", false);
    }
}
