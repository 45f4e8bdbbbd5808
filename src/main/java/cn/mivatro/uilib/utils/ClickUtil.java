package cn.mivatro.uilib.utils;

import android.content.Intent;
import android.util.Log;

/**
 * Keeps the last launch target and the last call time in static state, so a repeat launch of the
 * same target within 1000 ms can be refused.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static String mActivityJumpTag;
    private static long lastClickTime;

    /**
     * 自检 activity是否可以跳转 快速连点
     *
     * @param intent
     * @return boolean true可以跳转
     */
    public static boolean startActivitySelfCheck(Intent intent) {

        boolean startAble = true;
        String tag = null;
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() != null) {
                tag = intent.getAction();
            } else {
                // An intent with neither component nor action cannot be tagged, so it is always
                // allowed and leaves the stored tag and time unchanged.
                return startAble;
            }
        }

        // A launch is refused only when it targets the same tag as the previous one and
        // isSlowClick reports under 1000 ms since the last call. isSlowClick runs first on every
        // call, so the timer restarts even when the tags differ.
        if (!ClickUtil.isSlowClick() && tag.equals(mActivityJumpTag)) {

            startAble = false;
        }
        mActivityJumpTag = tag;
        return startAble;
    }

    public static boolean isSlowClick() {
        long curTick = System.currentTimeMillis();
        // True when at least MIN_CLICK_DELAY_TIME ms have passed. For example, calls at 5000 and
        // 5400 give 400, which is false.
        boolean slowClick = (curTick - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        Log.i("isFastClick=========", "" + (curTick - lastClickTime));
        // Every call resets the reference time, so steady taps 900 ms apart keep returning false.
        lastClickTime = curTick;
        return slowClick;
    }


}
