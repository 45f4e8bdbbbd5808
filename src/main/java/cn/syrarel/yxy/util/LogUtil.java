/*
 * The one-argument methods forward with a fixed tag to two-argument forms, but those, like
 * writeLog, have empty bodies, so calls write nothing.
 */
package cn.syrarel.yxy.util;

import java.util.Map;

/**
 * @Description 日志工具
 */
public class LogUtil {
    public static String TAG = LogUtil.class.getSimpleName();

    public static void debug(String log) {
        debug("leiApp", log);
    }

    public static void err(String log) {
        err("leiApp", log);
    }

    public static void debug(String tag, String log) {
    }

    public static void err(String tag, String log) {
    }

    public static void writeLog(Map<String, Object> map) {
    }
}
