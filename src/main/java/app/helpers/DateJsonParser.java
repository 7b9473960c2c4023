/*
 * Static helpers for server data: one turns a "yyyy-MM-dd HH:mm:ss" string into epoch millis, and
 * the other reads a JSON field that may hold a plain string or a JSON-encoded array.
 */
package app.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DateJsonParser {

    public static long parseDateToMillis(String dateString) {
        try {
            // Parsed in the default time zone; null or malformed input yields 0 rather than an
            // exception.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateString);
            if (date != null) {
                return date.getTime();
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String getFirstJsonString(JSONObject jsonObject, String key) {
        String value = jsonObject.optString(key, "");
        // The value may itself be a JSON array; in that case its first element is used
        try {
            JSONArray jsonArray = new JSONArray(value);
            return jsonArray.length() > 0 ? jsonArray.getString(0) : value;
        } catch (Exception e) {
            return value;
        }
    }
}
