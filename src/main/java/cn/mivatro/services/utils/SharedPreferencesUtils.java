/*
 * Wraps two kinds of preference storage. The message and red-dot methods share one cached static
 * handle to a private file with a fixed name, opened from whichever context first calls any of
 * them. The application methods open a private file named after the package on every call. Writes
 * in both groups use commit, which saves synchronously, and the application putters return its
 * success flag. Message readers return the default the caller supplies; application readers use
 * fixed defaults.
 */
package cn.mivatro.services.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

	/**
	 * Filled by the first method that finds it null and kept for the life of the class, so context
	 * arguments on later calls have no effect on which file is used.
	 */
	private static SharedPreferences sp;
	private static String WHCONFIG = "messagCconfig";

	/**
	 * 保存红点显示
	 * 
	 * @param key
	 * @param modelCode
	 */
	public static void saveMsgRed(Context context, String key, boolean modelCode) {
		if (sp == null)
			sp = context.getSharedPreferences(WHCONFIG,
					Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, modelCode).commit();
	}

	/**
	 * 保存信息
	 * 
	 * @param key
	 * @param message
	 */
	public static void saveMsg(Context context, String key, String message) {
		if (sp == null)
			sp = context.getSharedPreferences(WHCONFIG,
					Context.MODE_PRIVATE);
		sp.edit().putString(key, message).commit();
	}

	/**
	 * 获得信息
	 * @param key
	 * @param message
	 * @return
	 */
	public static String getMsg(Context context, String key, String message) {
		if (sp == null)
			sp = context.getSharedPreferences(WHCONFIG,
					Context.MODE_PRIVATE);
		return sp.getString(key, message);
	}

	/**
	 * Removes the key with apply, which saves in the background instead of blocking the way commit
	 * does.
	 */
	private void removeMsg(Context context, String key) {
		if (sp == null)
			sp = context.getSharedPreferences(WHCONFIG,
					Context.MODE_PRIVATE);
		sp.edit().remove(key).apply();
	}

	/**
	 * 获得显示红点
	 * 
	 * @param key
	 * @param modelCode
	 * @return
	 */
	public static boolean getMsgRed(Context context, String key,
			boolean modelCode) {
		if (sp == null)
			sp = context.getSharedPreferences(WHCONFIG,
					Context.MODE_PRIVATE);
		return sp.getBoolean(key, modelCode);
	}

	/**
	 * 应用级别的存储，使用以包名命名的SharedPreferences
	 */
	public static SharedPreferences getApplicationSharedPreferences(Context c) {
		return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public static String getApplicationStringValue(Context c, String key) {
		return getApplicationSharedPreferences(c).getString(key, "");
	}
	
	/**
	 * The fixed defaults are -1 for int and long, an empty string, false and 0, so a stored -1
	 * cannot be told apart from a missing key.
	 */
	public static int getApplicationIntValue(Context c, String key) {
		return getApplicationSharedPreferences(c).getInt(key, -1);
	}
	
	public static long getApplicationLongValue(Context c, String key) {
		return getApplicationSharedPreferences(c).getLong(key, -1);
	}
	
	public static boolean getApplicationBooleanValue(Context c, String key) {
		return getApplicationSharedPreferences(c).getBoolean(key, false);
	}
	
	public static float getApplicationFloatValue(Context c, String key) {
		return getApplicationSharedPreferences(c).getFloat(key, 0f);
	}
	
	public static boolean putApplicationStringValue(Context c, String key, String value) {
		return getApplicationSharedPreferences(c).edit().putString(key, value).commit();
	}
	
	public static boolean putApplicationIntValue(Context c, String key, int value) {
		return getApplicationSharedPreferences(c).edit().putInt(key, value).commit();
	}
	
	public static boolean putApplicationLongValue(Context c, String key, long value) {
		return getApplicationSharedPreferences(c).edit().putLong(key, value).commit();
	}
	
	public static boolean putApplicationBooleanValue(Context c, String key, boolean value) {
		return getApplicationSharedPreferences(c).edit().putBoolean(key, value).commit();
	}
	
	public static boolean putApplicationFloatValue(Context c, String key, float value) {
		return getApplicationSharedPreferences(c).edit().putFloat(key, value).commit();
	}
	
}
