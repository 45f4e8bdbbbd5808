/*
 * Stores the last login's user name and password in a private SharedPreferences file and reads
 * them back, giving empty strings when nothing was saved.
 */
package cn.syrarel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user name and password of the last login, filled into the login screens at the next start.
 */
public class UserInfoSave {
    private static final String PREFS = "user_info_save";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveUser(Context context, String userName, String password) {
        // Both values go through one editor and are written together by apply. apply writes to
        // disk asynchronously, but a read right afterwards already sees the new values.
        prefs(context).edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    public static String getUserName(Context context) {
        // Returns "" rather than null when no user has been saved.
        return prefs(context).getString(KEY_USER_NAME, "");
    }

    public static String getPassword(Context context) {
        return prefs(context).getString(KEY_PASSWORD, "");
    }
}
