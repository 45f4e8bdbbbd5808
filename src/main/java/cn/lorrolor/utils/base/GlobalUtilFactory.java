package cn.lorrolor.utils.base;

import android.content.Context;
import android.text.TextUtils;

/**
 * The module's process-wide state: the site, the application context, the push switches and
 * the one {@link GlobalUtil}, made by {@link #init}.
 */
public class GlobalUtilFactory {
    public static String siteId;
    public static Context appContext;
    /** 1 once the module is started. */
    public static int appStatus;
    /** 0: the local database is named after the user id, otherwise after the ntid. */
    public static int encryption;
    public static boolean pushEnable;
    public static boolean isStopPush;
    public static String pushType;
    /** 1 when service messages may also come as push notices. */
    public static int PUSH_CHANNEL;
    public static boolean statusBarDarkMode;

    private static GlobalUtil globalUtil;

    /** Makes the state for a config; false when the config names no site. */
    public static boolean init(GlobalConfig config) {
        // Nothing changes when the config is missing or names no site.
        if (config == null || TextUtils.isEmpty(config.siteId)) {
            return false;
        }
        // The state is made once. A later init keeps the chat state and only updates the site, the
        // server header and the client type.
        if (globalUtil == null) {
            globalUtil = new GlobalUtil();
        }
        siteId = config.siteId;
        globalUtil.serverHeader = config.serverHeader;
        // 0 means not given, so the previous client type stays (2 at first).
        if (config.clientType != 0) {
            globalUtil.clientType = config.clientType;
        }
        return true;
    }

    public static GlobalUtil getGlobalUtil() {
        return globalUtil;
    }

    public static boolean checkPushEnable() {
        return pushEnable && !TextUtils.isEmpty(pushType);
    }
}
