package cn.lorrolor.chatoperator.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** The soft keyboard's height: what it covers of the window's root view (shown once it covers a fifth). */
public class InputHeightUtil {
    public static int getInputHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Clamped so that a visible frame reaching past the root gives 0. Example: root 2000 px,
        // visible bottom 1200 gives 800.
        return Math.max(0, root.getHeight() - visible.bottom);
    }

    public static boolean isSoftInputOnShow(Activity activity) {
        if (activity == null) {
            return false;
        }
        int height = activity.getWindow().getDecorView().getHeight();
        // Example: a root of 2000 px gives a threshold of 400, so 800 counts as shown and a 100 px
        // gap does not; a root of height 0 never counts.
        return height > 0 && getInputHeight(activity) > height / 5;
    }
}
