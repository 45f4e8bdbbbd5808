/*
 * Wraps a PopupWindow that shows a given content view at the top of a parent view's window,
 * stretched to the full screen height, and dims the host Activity's window behind it. The popup is
 * built once in the constructor; after that, show and dismiss can be called repeatedly. Each
 * dismissal, including one from a touch outside, is forwarded to the subclass's onDisMiss.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class LoginSelectAreaPopView {

    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private int width;
    private int height;
    private View content;
    private View mParent;
    private Window window;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public LoginSelectAreaPopView(Activity context, View content, int width,
                                  int height, View parent) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.width = width;
        this.content = content;
        this.height = height;
        this.mParent = parent;
        this.windowManager = context.getWindowManager();
        this.window=context.getWindow();
        params = context.getWindow().getAttributes();
        init();
    }
    public void init(){
        // Sets a dim amount of 0.5 on the Activity window's attributes before the dim flag is
        // added.
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow=new PopupWindow(content, width, height);
        // A non-null background, together with focusable and outside-touchable, lets taps outside
        // the popup dismiss it.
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
     * Subclasses implement this; it runs after every dismissal, whether from dismiss() or from a
     * touch outside.
     */
    public abstract void onDisMiss();

    public boolean isShowing(){
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show(){
        // The height given to the constructor is replaced here by the full display height in
        // pixels, while the width is kept.
        int height = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        mPopupWindow.setHeight(height);
        mPopupWindow.showAtLocation(mParent, Gravity.TOP, 0, 0);
    }

    public void dismiss() {
        // When the popup is not showing this does nothing, so it can be called at any time.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }
}
