/*
 * Bottom-sheet popup with two action rows and a cancel row; subclasses supply what the two action
 * rows do. Showing it makes the host activity's window half transparent, and the dismiss listener
 * restores full opacity however the popup closes: cancel, an outside touch, or the back key. The
 * action rows do not close the popup themselves, so a subclass calls dismiss when it needs to.
 * init runs from the constructor, so a subclass's own fields are not yet set while it runs.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.syrarel.yxy.R;

public abstract class BottomPopView {

    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private TextView mTvTop, mTvBottom, mTvCancel;
    private View anchor;
    WindowManager windowManager;
    Window window;
    /**
     * The host window's attribute object; it is changed in place and pushed back with
     * window.setAttributes to dim and restore the window.
     */
    WindowManager.LayoutParams params;
    private Resources resources;

    public BottomPopView(Activity context, View anchor) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        resources = mContext.getResources();
        params = context.getWindow().getAttributes();
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        View padding = mInflater.inflate(R.layout.bottom_pop_layout, null);
        // Stored on the shared params and applied only by the next setAttributes call, which
        // happens in show.
        params.dimAmount = 0.5f;
        mTvBottom = (TextView) padding.findViewById(R.id.item_popupwindows_Photo);
        mTvTop = (TextView) padding.findViewById(R.id.item_popupwindows_camera);
        mTvCancel = (TextView) padding.findViewById(R.id.item_popupwindows_cancel);

        mTvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopButtonClick();
            }
        });

        mTvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomButtonClick();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        // The screen width only sizes the popup when it is built; setWidth further down changes it
        // to MATCH_PARENT.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();

        mPopupWindow = new PopupWindow(padding, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal path, so the window's alpha always goes back to 1.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets touches outside the popup
        // close it on older platform versions; focusable lets it take the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_pop_style);
    }

    /**
     * 在anchor所在窗口的底部显示PopupWindow
     */
    public void show() {
        // The anchor only supplies the window token; the popup sits at the bottom of that window
        // with no offset.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // 0.5 makes the whole activity window half transparent until the dismiss listener sets it
        // back to 1.
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    /**
     * @param text item text
     */
    public void setTopText(String text) {
        mTvTop.setText(text);
    }

    public void setTopText(int resId) {
        mTvTop.setText(resId);
    }


    public void setBottomText(String text) {
        mTvBottom.setText(text);
    }

    public void setBottomText(int resId) {
        mTvBottom.setText(resId);
    }

    public abstract void onTopButtonClick();

    public abstract void onBottomButtonClick();

    /**
     * dismiss PopW
     */
    public void dismiss() {
        // Calling this when the popup is not showing does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

}
