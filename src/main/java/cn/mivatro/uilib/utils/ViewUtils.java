package cn.mivatro.uilib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {

    /** A view's place on the window, in pixels. */
    public static class Location {
        public int x;
        public int y;
    }

    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** Measures a view that hasn't been laid out yet, so getMeasuredWidth/Height give its size. */
    public static void calcViewSize(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, in both
        // directions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static Location getLocationInWindow(View view) {
        int[] xy = new int[2];
        // Window coordinates, not screen ones; they differ when the window isn't at the screen's
        // top left.
        view.getLocationInWindow(xy);
        Location location = new Location();
        location.x = xy[0];
        location.y = xy[1];
        return location;
    }
}
