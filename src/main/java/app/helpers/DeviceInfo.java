/*
 * Reads device and display facts from the application context and Build, such as model name, OS
 * version, screen size class and language. Inch sizes come from pixel counts divided by each
 * axis's physical dpi, and getDeviceClass combines that diagonal with the configuration's
 * screen-layout bucket. Several values are fixed constants rather than queried.
 */
package app.helpers;

import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

import ro.weldanix.padapp.WeldaNixApp;

public abstract class DeviceInfo {

    /**
     * Uppercases just the first character; null or empty input gives "", and text that already
     * starts in upper case is returned unchanged.
     */
    private static String capitalize(String text) {
        if (text != null && text.length() != 0) {
            char firstChar = text.charAt(0);
            if (Character.isUpperCase(firstChar)) {
                return text;
            }
            return Character.toUpperCase(firstChar) + text.substring(1);
        }
        return "";
    }

    public static Float getScreenDiagonalInches() {
        try {
            DisplayMetrics displayMetrics = WeldaNixApp.getAppContext().getResources().getDisplayMetrics();
            // Inches per axis are pixels divided by dpi; for example, 1080 px at 420 xdpi is about
            // 2.57 in, and 2280 px at 420 ydpi is about 5.43 in, for a diagonal of about 6.0 in.
            // Any failure gives -1.
            float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
            float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
            return Float.valueOf((float) Math.sqrt((widthInches * widthInches) + (heightInches * heightInches)));
        } catch (Exception e) {
            return Float.valueOf(-1.0f);
        }
    }

    public static String getAndroidId() {
        // When the setting is null, a fresh random UUID is returned, so the result then differs on
        // each call.
        return Settings.Secure.getString(WeldaNixApp.getAppContext().getContentResolver(), "android_id") != null ? Settings.Secure.getString(WeldaNixApp.getAppContext().getContentResolver(), "android_id") : UUID.randomUUID().toString();
    }

    public static String getRegistrationId() {
        return "";
    }

    public static String getDensity() {
        return String.valueOf(WeldaNixApp.getAppContext().getResources().getDisplayMetrics().density);
    }

    public static String getDeviceClass() {
        // Tablet needs both a large-or-bigger layout bucket and a diagonal of at least 7 inches;
        // if either is missing, the result is Mobile.
        return (isLargeScreen() && isTablet()) ? "Tablet" : "Mobile";
    }

    public static Integer getDeviceOsId() {
        return 1;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it; for example,
        // manufacturer "abc" with model "X1" gives "Abc X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    public static String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        // Any language other than "ro", matched case-insensitively, is reported as "en".
        return !language.equalsIgnoreCase("ro") ? "en" : language;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersionInfo() {
        return "API:" + Build.VERSION.SDK_INT + ", VERSION: " + Build.VERSION.RELEASE;
    }

    public static Integer getSdkVersion() {
        return Integer.valueOf(Build.VERSION.SDK_INT);
    }

    public static Integer getTargetVersion() {
        return 22;
    }

    public static String getVersionCodeName() {
        String name = "";
        // Scans every public field of Build.VERSION_CODES and keeps the last whose int value
        // equals the running SDK level. Fields that can't be read as int stay at -1 and so never
        // match, and "" is returned if none matches.
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            String fieldName = field.getName();
            int value = -1;
            try {
                value = field.getInt(new Object());
            } catch (Exception e) {
            }
            if (value == Build.VERSION.SDK_INT) {
                name = fieldName;
            }
        }
        return name;
    }

    public static boolean isLargeScreen() {
        return (WeldaNixApp.getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        try {
            DisplayMetrics displayMetrics = WeldaNixApp.getAppContext().getResources().getDisplayMetrics();
            float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
            float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
            return Math.sqrt((widthInches * widthInches) + (heightInches * heightInches)) >= 7.0d;
        } catch (Exception e) {
            return false;
        }
    }
}
