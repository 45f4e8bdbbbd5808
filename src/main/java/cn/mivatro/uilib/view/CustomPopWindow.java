/*
 * A PopupWindowBuilder fills in the fields of a single CustomPopWindow. create calls build, which
 * inflates the content from a layout id if no view was given, optionally fades the Activity's
 * window, makes the PopupWindow and applies the settings. The show methods only forward to that
 * PopupWindow. The object registers as its own PopupWindow's dismiss listener, so both a dismissal
 * by the system and a call to dissmiss end with the caller's listener called and the window's
 * alpha set back to 1.
 */
package cn.mivatro.uilib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with PopupWindowBuilder: its content view, size, focus, outside touch,
 * animation and whether the screen behind it is darkened while it shows.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    /**
     * Used when dimming is on and the given alpha is not strictly between 0 and 1.
     */
    private static final float DEFAULT_DARK_ALPHA = 0.7f;

    private final Context mContext;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsFocusable = true;
    private boolean mIsOutside = true;
    /**
     * -1 means no layout id is set; setView(View) puts it back to this value.
     */
    private int mResLayoutId = -1;
    private View mContentView;
    private PopupWindow mPopupWindow;
    /**
     * -1 keeps PopupWindow's own default animation.
     */
    private int mAnimationStyle = -1;
    private boolean mClippEnable = true;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private boolean isBackgroundDark = false;
    /**
     * 0 until setBgDarkAlpha is called; any value outside (0, 1) falls back to DEFAULT_DARK_ALPHA.
     */
    private float mBackgroundDrakValue = 0;
    /**
     * Set only when build fades a window; dissmiss uses it to put alpha back to 1.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Before create this is the requested size; after a create in which either dimension was 0, it
     * is the size measured from the content.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Does nothing until create has built the PopupWindow.
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    private PopupWindow build() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(mResLayoutId, null);
        }
        // The content view's context is tried first, then the builder's context, as the Activity
        // whose window to fade; if neither is an Activity, no dimming happens.
        Activity activity = mContentView.getContext() instanceof Activity ? (Activity) mContentView.getContext()
                : mContext instanceof Activity ? (Activity) mContext : null;
        if (activity != null && isBackgroundDark) {
            // setBgDarkAlpha(0.5f) gives 0.5; leaving it at 0, or setting 1.2, gives 0.7.
            float alpha = (mBackgroundDrakValue > 0 && mBackgroundDrakValue < 1) ? mBackgroundDrakValue : DEFAULT_DARK_ALPHA;
            mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // This lowers the alpha of the Activity's whole window. It happens as soon as create
            // runs, not when the pop-up is shown.
            params.alpha = alpha;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
        // A 0 in either dimension means wrap content. WRAP_CONTENT and MATCH_PARENT are negative
        // constants, so they pass through as given.
        if (mWidth != 0 && mHeight != 0) {
            mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        } else {
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setClippingEnabled(mClippEnable);
        mPopupWindow.setFocusable(mIsFocusable);
        // Fully transparent, so only the content view itself is seen.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(mIsOutside);
        // Sends every dismissal back through onDismiss, which calls the caller's listener and
        // restores the window.
        mPopupWindow.setOnDismissListener(this);
        if (mWidth == 0 || mHeight == 0) {
            // MeasureSpec.UNSPECIFIED used as a whole spec means size 0 with unspecified mode, so
            // the content is measured at its wanted size. The results replace the 0 values.
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mWidth = mPopupWindow.getContentView().getMeasuredWidth();
            mHeight = mPopupWindow.getContentView().getMeasuredHeight();
        }
        mPopupWindow.update();
        return mPopupWindow;
    }

    @Override
    public void onDismiss() {
        dissmiss();
    }

    /** Closes the pop-up and lifts the darkening of the screen behind it. */
    public void dissmiss() {
        // While the pop-up is showing, this only dismisses it. The PopupWindow then calls
        // onDismiss, which enters this method again with isShowing false, so the steps below run
        // once.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        // When the pop-up isn't showing, the listener and the alpha reset run at once.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.setAttributes(params);
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Null until create has run.
     */
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Every setter writes straight into the one CustomPopWindow made by the constructor. Settings
     * given after create don't reach the PopupWindow that was already built.
     */
    public static class PopupWindowBuilder {

        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        /**
         * A 0 for either dimension makes build wrap and measure the content.
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mIsFocusable = focusable;
            return this;
        }

        /**
         * The two setView overloads clear each other, so the last call decides the content.
         */
        public PopupWindowBuilder setView(int resLayoutId) {
            mCustomPopWindow.mResLayoutId = resLayoutId;
            mCustomPopWindow.mContentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            mCustomPopWindow.mResLayoutId = -1;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mIsOutside = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mCustomPopWindow.mClippEnable = enable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            mCustomPopWindow.mOnDismissListener = onDissmissListener;
            return this;
        }

        /**
         * Dimming takes effect only if build finds an Activity, through the content view's context
         * or the builder's context.
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.isBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDrakValue = darkValue;
            return this;
        }

        /**
         * Each call builds a new PopupWindow and, with dimming on, lowers the window's alpha
         * again.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
