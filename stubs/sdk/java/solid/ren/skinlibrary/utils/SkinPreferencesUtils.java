package solid.ren.skinlibrary.utils;

import android.content.Context;

/** Stand-in for the skin library's preferences: values kept in the app's "skin" preferences. */
public class SkinPreferencesUtils {
    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("skin", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
