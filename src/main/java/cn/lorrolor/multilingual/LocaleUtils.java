/*
 * Stores the chosen language as a language tag in shared preferences and applies it to resources.
 * getUserLocale reads it back and falls back to the device default when none is stored.
 * updateLocale stores and applies a language at once, and updateResources wraps a context in the
 * stored language.
 */
package cn.lorrolor.multilingual;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The language the module's screens speak: the one chosen (kept), else the device's. */
class LocaleUtils {
    private static final String PREFS = "lorrolor_locale";

    static Locale getUserLocale(Context context) {
        String tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("locale", null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    static void updateLocale(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("locale", locale.toLanguageTag()).apply();
        // The configuration is copied, so the current one changes only through
        // updateConfiguration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    static Context updateResources(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getUserLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
