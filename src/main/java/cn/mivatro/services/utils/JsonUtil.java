/*
 * Reads typed values from org.json objects without throwing. Each getter checks the key with
 * exists, prints the trace of any JSONException, and returns a fixed fallback instead: an empty
 * string, -1 for integers and longs, 0 for floats and false for booleans.
 */
package cn.mivatro.services.utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	public static String getString(JSONObject obj, String key) {
		if (exists(obj, key)) {
			try {
				return obj.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	public static Integer getInt(JSONObject obj, String key) {
		if (exists(obj, key)) {
			try {
				return Integer.valueOf(obj.getInt(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return Integer.valueOf(-1);
	}

	/**
	 * Because -1 also marks a missing key, a stored -1 is replaced too: for {"n": -1}, getInt(obj,
	 * "n", 5) returns 5.
	 */
	public static Integer getInt(JSONObject obj, String key, int defaultVal) {
		int i = getInt(obj, key);
		if (i == -1) {
			return defaultVal;
		}
		return i;
	}

	public static Long getLong(JSONObject obj, String key) {
		if (exists(obj, key)) {
			try {
				return Long.valueOf(obj.getLong(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return Long.valueOf(-1l);
	}

	public static Float getFloat(JSONObject obj, String key) {
		if (exists(obj, key)) {
			try {
				// The value is read as a double and narrowed, so precision beyond float is lost.
				return Float.valueOf((float) obj.getDouble(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return Float.valueOf(0f);
	}

	public static Boolean getBoolean(JSONObject obj, String key) {
		if (exists(obj, key)) {
			try {
				return Boolean.valueOf(obj.getBoolean(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return Boolean.valueOf(false);
	}

	public static boolean exists(JSONObject obj, String key) {
		return obj.has(key);
	}

	public static ArrayList<Object> jsonArrayToList(JSONArray arr) {
		ArrayList<Object> list = null;
		// A null or empty array gives null, not an empty list.
		if (arr != null && arr.length() > 0) {
			list = new ArrayList<Object>();
			for (int i = 0; i < arr.length(); i++) {
				try {
					list.add(arr.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
}
