/*
 * Wraps a PopupWindow that shows a supplied content view as a drop-down below an anchor view and
 * adds the dim-behind flag to the host activity's window. The constructor captures the activity's
 * window and its attributes, then init builds the popup from the stored content, width and height.
 * Each show call recomputes the height so the popup runs from the anchor's bottom edge to the
 * bottom of the display. Subclasses supply onDisMiss, which the popup's dismiss listener calls
 * whenever the popup closes.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ActivityClassChoosePopView {

    private PopupWindow mPopupWindow;

    private WindowManager windowManager;

    private Window window;

    private WindowManager.LayoutParams params;

    private int width;

    private int height;

    private View anchor;

    private View content;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The fields must be assigned before init runs, because init reads content, width, height,
     * window and params; the height given here is replaced on every show.
     */
    public ActivityClassChoosePopView(Activity context, View popContent, int width, int height, View anchor) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.anchor = anchor;
        this.width = width;
        content = popContent;
        this.height = height;

        windowManager = context.getWindowManager();
        window = context.getWindow();
        params = context.getWindow().getAttributes();

        init();
    }

    public void init() {
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mPopupWindow = new PopupWindow(content, width, height);
        // A non-null background together with focusable and outside-touchable lets the PopupWindow
        // close on an outside touch or back press.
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

    public abstract void onDisMiss();

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        DisplayMetrics dm = mContext.getApplicationContext().getResources()
                .getDisplayMetrics();
        int windowHeight = dm.heightPixels;

        // Example: display height 1920, anchor top at y=200 and anchor height 100 give 1920 - 100
        // - 200 = 1620 px for the popup.
        int availableHeight = windowHeight - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(availableHeight);

        mPopupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing(){
        if(mPopupWindow!=null){
            return mPopupWindow.isShowing();
        }else{
            return false;
        }
    }

    /**
     * Only dismisses a popup that is showing, so calling this while hidden does nothing and does
     * not trigger onDisMiss.
     */
    public void dismiss(){
        if(mPopupWindow!=null){
            if(mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }
        }
    }
}
