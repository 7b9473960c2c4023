/*
 * Builds a context whose resources use a chosen language, and stores that choice through
 * AppPreferences so that wrapWithSavedLanguage can apply it again later.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public abstract class LocaleContextWrapper {

    private static Context createLocaleContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Also changes the JVM-wide default locale, which affects later default-locale formatting
        // such as DateJsonParser's.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // Copies the current configuration before setting the locale, so density, orientation and
        // the other fields stay the same.
        configuration.setTo(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getSavedLanguage(Context context) {
        return AppPreferences.getLangCode();
    }

    public static void saveLanguage(Context context, String languageCode) {
        AppPreferences.setLangCode(languageCode);
    }

    public static Context wrapWithLanguage(Context context, String languageCode) {
        saveLanguage(context, languageCode);
        return createLocaleContext(context, languageCode);
    }

    public static Context wrapWithSavedLanguage(Context context) {
        return wrapWithLanguage(context, getSavedLanguage(context));
    }
}
