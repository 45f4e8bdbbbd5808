/*
 * Wraps a PopupWindow that shows a given content view as a dropdown below an anchor view,
 * stretched down to the bottom of the screen. Subclasses implement onDisMiss, which runs whenever
 * the popup closes, whether through dismiss() or a touch outside. Constructing it sets a dim
 * amount and FLAG_DIM_BEHIND on the host activity's own window.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ResourceTypeChoosePopView {
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private WindowManager windowManager;
    private Window window;
    private Context mContext;
    private WindowManager.LayoutParams params;
    private View content;
    private View anchor;
    private int width;
    private int height;

    public ResourceTypeChoosePopView(Activity context, View content, int width, int height, View anchor) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        // params is the activity window's attributes object, so init changes that window's
        // settings, not only the popup's.
        params = context.getWindow().getAttributes();
        init();
    }

    public void init() {

        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        // A background drawable lets the platform close the popup on outside touches and the back
        // key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Forwarding the listener lets subclasses reset their trigger button whatever closed the
        // popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDisMiss();
            }
        });

    }

    public abstract void onDisMiss();

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {

        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        // Space left below the anchor on screen. Example: a 1920px-tall display with the anchor at
        // y=300 and 2px high gives a height of 1618.
        int maxHeight = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels - anchor.getHeight() - anchorLoc[1];
        mPopupWindow.setHeight(maxHeight);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Guarded so that repeated calls, or calls before the popup is shown, do nothing; a real
        // dismissal still fires onDisMiss.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
