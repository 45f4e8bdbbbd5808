package cn.syrarel.yxy.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup that dims the host activity's window behind it. Subclasses react to its closing through
 * onDisMiss.
 */
public abstract class BaseChoosePopView {
    private View content;
    private int width;
    private int height;
    private View anchor;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private LayoutInflater mInflater;
    private WindowManager.LayoutParams params;
    private WindowManager windowManager;
    private Window window;
    public BaseChoosePopView(Activity context, View content, int width, int height, View anchor) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        this.windowManager = context.getWindowManager();
        this.window = context.getWindow();
        this.params = context.getWindow().getAttributes();
        init();
    }
    public abstract void onDisMiss();

    public void init() {
        // Changes the window's own attribute object; the dim amount only takes effect together
        // with FLAG_DIM_BEHIND.
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        // A background drawable is set so outside touches and the back key can close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDisMiss();
            }
        });
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DisplayMetrics dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        // Height from the anchor's bottom edge to the bottom of the display, e.g. 1920 - 100 - 200
        // = 1620, so the dropdown fills the space below the anchor.
        int realHeight = dm.heightPixels - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(realHeight);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
