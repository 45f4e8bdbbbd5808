/*
 * Dialog that wraps a single content view, sized either to its content or to the full screen size.
 * The screen size is read once from the first Activity that needs it and kept in static fields
 * shared by every instance. The margin and width-percent helpers then adjust the content through
 * the view's layout params.
 */
package cn.mivatro.welnovik.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.mivatro.uilib.utils.ViewUtil;

public class MyDialog extends Dialog {
    private View view;
    /**
     * -1 means not yet measured; both fields are filled together from the default display.
     */
    private static int height = -1;
    private static int width = -1;

    public MyDialog(Context context, int theme, View view, int... truePercent) {
        super(context, theme);
        this.view = view;
        // Any extra argument, whatever its value, selects wrap_content; none selects the cached
        // screen size.
        if (truePercent != null && truePercent.length != 0) {
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (height == -1) {
                Activity activity = (Activity) context;
                height = activity.getWindowManager().getDefaultDisplay().getHeight();
                width = activity.getWindowManager().getDefaultDisplay().getWidth();
            }
            addContentView(view, new ViewGroup.LayoutParams(width, height));
        }

    }


    public MyDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        if (height == -1) {
            Activity activity = (Activity) context;
            height = activity.getWindowManager().getDefaultDisplay().getHeight();
            width = activity.getWindowManager().getDefaultDisplay().getWidth();
        }
        view = ViewUtil.inflate(context, null, layoutId);
        addContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    public View getView() {
        return view;
    }

    public void setMargin(int top, int right, int bottom, int left) {
        // Assumes the content view carries FrameLayout.LayoutParams after being added; otherwise
        // the cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        layoutParams.leftMargin = left;
        view.setLayoutParams(layoutParams);
    }

    public void setWidthPercent(double percent) {
        FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) view.getLayoutParams();
        // Percent is out of 100 of the cached screen width, e.g. 80 on a 1080 px screen gives 864
        // px.
        layoutParams.width = (int) (width * percent / 100);
        view.setLayoutParams(layoutParams);
    }
}
