/*
 * Static logging entry points; the one-argument debug and err forms pass a fixed tag to their
 * two-argument forms.
 */
package services.utils;

import java.util.Map;

public class LogUtil {

	public static String TAG = LogUtil.class.getSimpleName();


	public static void debug(String msg) {
		debug("leiApp", msg);
	}

	public static void debug(String tag, String msg) {

	}

	public static void err(String msg) {
		err("leiApp", msg);
	}

	public static void err(String tag, String msg) {

	}

	public static void writeLog(Map<String, Object> params) {

	}

}
