/*
 * Converts dp to pixels by display density, rounding to the nearest pixel; 10dp at density 2.75
 * gives 27.5 + 0.5 = 28 px. dp2px gives the same result.
 */
package cn.lorrolor.utils.common;

import android.content.Context;

/** Density-independent pixels to pixels. */
public class XNUIUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
