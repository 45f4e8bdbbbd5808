package cn.syrarel.yxy.fragment.home.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The portal picker pop-up: it drops down under the anchor (the title) and tells onDisMiss when
 * it closes, whatever closed it.
 */
public class HomeChoosePopView {

    private final Activity activity;
    private final View anchor;
    private final PopupWindow popupWindow;

    public HomeChoosePopView(Activity activity, View contentView, int width, int height, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, width, height);
        // Focusable, so the back key and touches outside close the pop-up instead of reaching the
        // activity.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set so outside touches can dismiss it. 0x00000000 is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every close path, whether dismiss(), back or an outside touch, ends in onDisMiss.
        popupWindow.setOnDismissListener(this::onDisMiss);
    }

    public void show() {
        // Skips a second show while it is open, and skips showing over a finishing activity whose
        // window is going away.
        if (!popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    public void dismiss() {
        // Guarded, so calling it while closed does nothing and does not fire onDisMiss again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Called once the pop-up has closed. */
    public void onDisMiss() {
    }
}
