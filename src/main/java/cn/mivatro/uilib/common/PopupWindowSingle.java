/*
 * Keeps at most one popup from this class on screen through a shared instance that is created
 * lazily. Each show closes the current popup and builds a new wrap-content, focusable popup that
 * closes on outside taps. A stored dismiss listener is applied to every popup shown after it is
 * set.
 */
package cn.mivatro.uilib.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mivatro.uilib.utils.ViewUtils;

/**
 * popupwindow 单例
 *
 */
public class PopupWindowSingle {

    private static PopupWindowSingle popupWindowSingle;

    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    private PopupWindowSingle() {
    }

    public static PopupWindowSingle getPopupWindowSingle() {
        if (popupWindowSingle == null) {
            popupWindowSingle = new PopupWindowSingle();
        }
        return popupWindowSingle;
    }

    public void showAtLocation(View contentView, View parent, ViewUtils.Location location) {
        showAtLocation(contentView, parent, location.x, location.y);
    }

    public void showAtLocation(View contentView, View parent, int x, int y) {
        // Closing the previous popup first also fires the stored dismiss listener for that popup,
        // since it carried the same listener.
        dismiss();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        // 设置点击外部可以使得菜单消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }


    }

    public void dismiss() {
        if(popupWindow!=null) {
            if (popupWindow.isShowing()) {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The reference is cleared even if dismiss throws, so isShowing reports false and the
            // next show starts fresh.
            popupWindow=null;
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // The listener is stored for later popups and is also set on the current popup, if there
        // is one.
        this.onDismissListener = onDismissListener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
