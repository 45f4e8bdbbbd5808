/*
 * The one-argument methods forward to the two-argument ones with a fixed tag, and those only swap
 * in TAG when the tag is null; writeLog has an empty body.
 */
package cn.mivatro.services.utils;

import java.util.Map;

public class LogUtil {
	public static String TAG = "LogUtil";

	public LogUtil() {
	}
	
	public static void debug(String msg) {
		debug("leiApp", msg);
	}

	public static void err(String msg) {
		err("leiApp", msg);
	}

	// Logging output is disabled; only the tag fallback remains.
	public static void debug(String tag, String msg) {
		if (tag == null) {
			tag = TAG;
		}
	}

	public static void err(String tag, String msg) {
		if (tag == null) {
			tag = TAG;
		}
	}

	public static void writeLog(Map<String, Object> param) {
	}
}
