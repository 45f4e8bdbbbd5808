/*
 * Wraps two SharedPreferences files. The Msg methods use a private file named by WHCONFIG, opened
 * once and cached in the static field sp. The Application methods open a private file named after
 * the package on every call. Reads return a default when a key is missing, and the public put
 * methods report commit()'s success flag to the caller.
 */
package services.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	private static String WHCONFIG = "messagCconfig"; // 此文件用于保存本地的轻量级数据库
	/**
	 * Set by whichever Msg method runs first and kept for the rest of the process; later calls
	 * ignore their Context for opening, and a null Context on that first call throws.
	 */
	private static SharedPreferences sp;

	public static void saveMsgRed(Context context, String key, boolean value) {

		if (sp == null) {
			sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
		}
		// commit() writes synchronously, but its success result is dropped here, as in saveMsg.
		sp.edit().putBoolean(key, value).commit();
	}

	public static void saveMsg(Context context, String key, String value) {

		if (sp == null) {
			sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
		}
		sp.edit().putString(key, value).commit();
	}

	public static String getMsg(Context context, String key, String defValue) {

		if (sp == null) {
			sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
		}
		return sp.getString(key, defValue);

	}

	private void removeMsg(Context context, String key) {

		if (sp == null) {
			sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
		}
		// apply() queues the write and returns at once, unlike the commit() calls in the save
		// methods.
		sp.edit().remove(key).apply();

	}

	public static boolean getMsgRed(Context context, String key,
			boolean defValue) {

		if (sp == null) {
			sp = context.getSharedPreferences(WHCONFIG, Context.MODE_PRIVATE);
		}

		return sp.getBoolean(key, defValue);

	}

	public static SharedPreferences getApplicationSharedPreferences(
			Context context) {
		// A new lookup on every call, with no caching; a null context throws here.
		return context.getSharedPreferences(context.getPackageName(),
				context.MODE_PRIVATE);
	}

	public static String getApplicationStringValue(Context context, String key) {
		// Missing keys give fixed defaults: "" here, -1 for int and long, false for boolean and 0f
		// for float, so a stored -1 cannot be told apart from a missing key.
		return getApplicationSharedPreferences(context).getString(key, "");
	}

	public static int getApplicationIntValue(Context context, String key) {
		return getApplicationSharedPreferences(context).getInt(key, -1);
	}

	public static long getApplicationLongValue(Context context, String key) {
		return getApplicationSharedPreferences(context).getLong(key, -1);
	}

	public static boolean getApplicationBooleanValue(Context context, String key) {
		return getApplicationSharedPreferences(context).getBoolean(key, false);
	}

	public static float getApplicationFloatValue(Context context, String key) {
		return getApplicationSharedPreferences(context).getFloat(key, 0f);
	}

	public static boolean putApplicationStringValue(Context context,
			String key, String value) {
		// Returns commit()'s result, true only when the new value was written to storage; the same
		// holds for every put method below.
		return getApplicationSharedPreferences(context).edit()
				.putString(key, value).commit();
	}

	public static boolean putApplicationIntValue(Context context, String key,
			int value) {
		return getApplicationSharedPreferences(context).edit()
				.putInt(key, value).commit();
	}

	public static boolean putApplicationLongValue(Context context, String key,
			long value) {
		return getApplicationSharedPreferences(context).edit()
				.putLong(key, value).commit();
	}

	public static boolean putApplicationBooleanValue(Context context,
			String key, boolean value) {
		return getApplicationSharedPreferences(context).edit()
				.putBoolean(key, value).commit();
	}

	public static boolean putApplicationFloatValue(Context context,
			String key, float value) {
		return getApplicationSharedPreferences(context).edit()
				.putFloat(key, value).commit();
	}
}
