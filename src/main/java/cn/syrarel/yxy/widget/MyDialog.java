/*
 * Wraps a given or inflated view in a Dialog with the given theme, sized by default to the whole
 * display. The display width and height are read once, from the first Activity context, and kept
 * in static fields for every later dialog. The context must be an Activity, as the casts require.
 */
package cn.syrarel.yxy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.syrarel.yxy.util.ViewUtil;

public class MyDialog extends Dialog {

    private View view;
    /**
     * -1 means the size has not been read yet; after the first dialog, both fields hold the
     * display size for every later instance.
     */
    private static int height = -1;
    private static int width = -1;

    public MyDialog(Context context, int theme, View base, int... height) {
        super(context, theme);
        this.view = base;
        if (height == null || height.length == 0) {
            if (MyDialog.height == -1) {
                MyDialog.height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
                MyDialog.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            }
            this.addContentView(base, new ViewGroup.LayoutParams(width, MyDialog.height));
        } else {
            // Passing any height value makes the dialog wrap its content instead of filling the
            // display.
            this.addContentView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }


    public MyDialog(Context context, int theme, int resId) {
        super(context, theme);
        if (MyDialog.height == -1) {
            MyDialog.height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
            MyDialog.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }
        this.view = ViewUtil.inflate(context, null, resId);
        this.addContentView(view, new ViewGroup.LayoutParams(width, MyDialog.height));
    }

    public View getView(){
        return view;
    }

    public void setMargin(int top, int right, int bottom, int left) {
        // The view's params must be FrameLayout.LayoutParams, or the cast throws
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        lp.leftMargin = left;
        view.setLayoutParams(lp);
    }

    public void setWidthPercent(double per) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int width = ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // per is a percentage: 80 on a 1080 px wide display gives 1080 * 80 / 100 = 864 px.
        lp.width = (int) (width * per / 100);
        view.setLayoutParams(lp);
    }
}
