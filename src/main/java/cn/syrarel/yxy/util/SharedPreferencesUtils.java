/*
 * Static helpers over two SharedPreferences files. The message-flag methods share one file named
 * by WHCONFIG, opened lazily from whichever context arrives first and then kept in sp. The
 * getApplication and putApplication methods reopen the file named after the package on every call.
 * Every write uses commit, so it is synchronous, and the application-file writers return its
 * success flag.
 */
package cn.syrarel.yxy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedPrefernences封装类
 */
public class SharedPreferencesUtils {

    //已读配置
    private static SharedPreferences sp;
    /**
     * Name of the file behind sp; it is only read while sp is still null.
     */
    private static String WHCONFIG = "messagCconfig";

    public static void saveMsgRed(Context context, String key, boolean value) {

        if (sp == null) {
            sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();

    }

    public static void saveMsg(Context context, String key, String value) {

        if (sp == null) {
            sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();

    }

    /**
     * The value argument is the default returned when the key is absent, not something that gets
     * stored.
     */
    public static String getMsg(Context context, String key, String value) {

        if (sp == null) {
            sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
        }
        return sp.getString(key, value);

    }

    public static boolean getMsgRed(Context context, String key, boolean value) {

        if (sp == null) {
            sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, value);

    }

    /**
     * Uses the package name as the file name, so every caller passing a context of this app sees
     * the same store.
     */
    public static SharedPreferences getApplicationSharedPreferences(Context context) {

        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

    }

    public static String getApplicationStringValue(Context context, String key) {

        return getApplicationSharedPreferences(context).getString(key, "");

    }

    /**
     * A missing key reads as -1 here, and as an empty string, false or 0 in the sibling getters. A
     * stored value equal to that default therefore cannot be told apart from absence.
     */
    public static int getApplicationIntValue(Context context, String key) {

        return getApplicationSharedPreferences(context).getInt(key, -1);

    }

    public static boolean getApplicationBooleanValue(Context context, String key) {

        return getApplicationSharedPreferences(context).getBoolean(key, false);

    }

    public static float getApplicationFloatValue(Context context, String key) {

        return getApplicationSharedPreferences(context).getFloat(key, 0);

    }

    public static boolean putApplicationStringValue(Context context, String key, String value) {

        return getApplicationSharedPreferences(context).edit().putString(key, value).commit();

    }

    public static boolean putApplicationIntValue(Context context, String key, int value) {

        return getApplicationSharedPreferences(context).edit().putInt(key, value).commit();

    }

    public static boolean putApplicationBooleanValue(Context context, String key, boolean value) {

        return getApplicationSharedPreferences(context).edit().putBoolean(key, value).commit();

    }

    public static boolean putApplicationFloatValue(Context context, String key, float value) {

        return getApplicationSharedPreferences(context).edit().putFloat(key, value).commit();

    }
}
