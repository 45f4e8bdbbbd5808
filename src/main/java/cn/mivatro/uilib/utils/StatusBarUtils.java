/*
 * Sets the status bar's light or dark mode, then its background color, through the StatusBarUtil
 * library.
 */
package cn.mivatro.uilib.utils;

import android.app.Activity;

import com.jaeger.library.StatusBarUtil;

public class StatusBarUtils {

    /**
     * 亮色 模式
     */
    public static final int LIGHT_MODE = 1;
    /**
     * 暗 模式
     */
    public static final int DARK_MODE = 2;

    public static void setMode(Activity acitivity, int mode, int resId, int... alpha) {
        switch (mode) {
            case LIGHT_MODE:

                StatusBarUtil.setLightMode(acitivity);
                break;
            case DARK_MODE:
                StatusBarUtil.setDarkMode(acitivity);
                break;
            default:
                break;

        }
        // Only the first alpha value is used; with none given, the color is set with alpha 0.
        // resId must be a color resource. A mode other than the two constants skips the mode
        // change but still sets the color.
        if (alpha != null && alpha.length > 0) {
            StatusBarUtil.setColor(acitivity, acitivity.getResources().getColor(resId), alpha[0]);
        } else {
            StatusBarUtil.setColor(acitivity, acitivity.getResources().getColor(resId), 0);

        }
    }
}
