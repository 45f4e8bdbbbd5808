/*
 * Gives the pixel width from the display metrics of the context's resources, as a static helper
 * with no state.
 */
package cn.mivatro.uilib.convenientbanner.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
