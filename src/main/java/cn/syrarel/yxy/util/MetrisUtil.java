package cn.syrarel.yxy.util;

import android.content.Context;

/**
 * Screen metrics: dp to pixels and the screen height.
 */
public class MetrisUtil {

    public static int dip2Pixel(Context context, float dip) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 1.5 gives 15.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
