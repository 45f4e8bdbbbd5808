package cn.syrarel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts (e.g. "tea_token", the teacher's token while acting as a student).
 */
public class SaveUtils {
    private static final String PREFS = "save_utils";

    private static SharedPreferences prefs(Context context) {
        // One private preferences file for all keys. apply writes in the background, but a get
        // right after save already sees the new value.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The saved value, or null when none is saved. */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void clear(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
