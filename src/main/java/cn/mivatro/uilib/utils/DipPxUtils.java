/*
 * Converts between dp and pixels using the screen density, rounding half up for non-negative
 * values.
 */
package cn.mivatro.uilib.utils;

import android.content.Context;

public class DipPxUtils {

    /** dp to pixels on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds the result: 10 dp at density 2.75 is 27.5 + 0.5 =
        // 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
