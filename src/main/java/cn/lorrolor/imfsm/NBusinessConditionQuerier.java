/*
 * Gathers the yes/no conditions that the IM state machine in this package checks. App lifecycle
 * and network state are read from helper classes, while three flags are kept here and set by
 * business code through the public setters. The time limits are public mutable fields in
 * milliseconds, so they can be tuned at run time.
 */
package cn.lorrolor.imfsm;

import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.utils.LifecycleHandler;
import cn.lorrolor.utils.NetworkNotifier;

/**
 * Description: 供 NImState 查询业务层条件
 * <p/>
 */
public class NBusinessConditionQuerier {

    /**
     * 长时间后台的时间 - 10min
     */
    public static long BACKGROUND_TIMEOUT = 10 * 60 * 1000;

    /**
     * 网络断开到检查连接可用的时间 - 10min
     */
    public static long NET_INVALID_TIMEOUT = 10 * 60 * 1000;

    /**
     * 立即建立im的阻塞
     */
    static final long AT_ONCE_IM_COUNTDOWN = 1;

    /**
     * 前台到判断im是否可用的阻塞 - 10min
     */
    public static long FOREGROUND_IM_COUNTDOWN = 10 * 60 * 1000;

    /**
     * 后台到判断im是否可用的阻塞 - 10min
     */
    public static long BACKGROUND_IM_COUNTDOWN = 10 * 60 * 1000;

    /**
     * SDK真人交互动作标识
     */
    private static boolean sHasChatted = false;

    /**
     * SDK关联视频通话状态标识
     */
    private static boolean sOnVideoChatting = false;

    /**
     * 网络断开的时间
     */
    private static long sLastNetInvalidTimeMillis = 0;

    public static void updateChatStatus(boolean status) {
        sHasChatted = status;
    }

    public static void updateVideoChattingStatus(boolean status) {
        sOnVideoChatting = status;
    }

    /**
     * Pass a System.currentTimeMillis value taken when the network dropped, because
     * tooLongNetInvalid subtracts it from the current time.
     */
    public static void setNetInvalidTime(long netInvalidTimeMillis) {
        sLastNetInvalidTimeMillis = netInvalidTimeMillis;
    }

    static boolean isNetValid() {
        return NetworkNotifier.hasConnected();
    }

    static boolean isImAvaliable() {
        return NImLifecycleManager.isImAvaliable();
    }

    static boolean isAutoConnect() {
        // True only when the conversation manager's autoconnect field is exactly 1; any other
        // value counts as off.
        return SDKCoreManager.getInstance().getConversationManager().autoconnect == 1;
    }

    static boolean hasChatted() {
        return sHasChatted;
    }

    static boolean tooLongInBackground() {
        // Example: with the 600000 ms default, an app sent to the background at time T reports
        // true from T plus 600001 ms onward, since the comparison is strict.
        return System.currentTimeMillis() - LifecycleHandler.getLastAlteredIntoBackgroundTime()
                > BACKGROUND_TIMEOUT;
    }

    static boolean inChatWindow() {
        return LifecycleHandler.isInChatWindow();
    }

    static boolean inForeground() {
        return LifecycleHandler.isApplicationInForeground();
    }

    static boolean tooLongNetInvalid() {
        // The stored time starts at 0, so this returns true until setNetInvalidTime has been
        // called once.
        return System.currentTimeMillis() - sLastNetInvalidTimeMillis > NET_INVALID_TIMEOUT;
    }

    static boolean onVideoChatting() {
        return sOnVideoChatting;
    }
}
