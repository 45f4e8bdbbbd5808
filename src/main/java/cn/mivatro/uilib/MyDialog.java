/*
 * Dialog that shows either a view supplied by the caller or one inflated from a layout id, sized
 * by default to a screen size cached in static fields. Both constructors add the view as dialog
 * content. After that, setMargin and setWidthPercent adjust its layout params.
 */
package cn.mivatro.uilib;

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
     * The screen size is shared by every instance and read only while height is still -1. Later
     * dialogs therefore reuse the first display size measured.
     */
    private static int width = -1;
    private static int height = -1;
    /**
     * Passing any value for center gives a wrap-content view, and passing none gives the cached
     * screen size. The context must be an Activity, or the cast throws.
     */
    public MyDialog(Context context, int themeResId ,View view,int... center) {
        super(context, themeResId);
        this.view = view;
        if (center == null || center.length == 0) {
            if(height == -1){
                height = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
                width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,height);
            addContentView(view, layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addContentView(view, layoutParams);
        }
    }
    /**
     * 自定义布局dialog
     */
    public MyDialog(Context context, int themeResId,int layoutId) {
        super(context, themeResId);
        if(height == -1){
            height = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
            width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        }
        // Inflates with no parent, so the size comes from the layout params set just below.
        view = ViewUtil.inflate(context,null,layoutId);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,height);
        addContentView(view, layoutParams);
    }

    public View getView() {
        return view;
    }

    public void setMargin(int top,int right,int bottom,int left ){
        // Assumes the content view's params are FrameLayout.LayoutParams, which means its parent
        // is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        layoutParams.leftMargin = left;
        view.setLayoutParams(layoutParams);
    }

    public void setWidthPercent(double percent){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // percent is out of 100 and applies to the cached screen width. For example, with width
        // 1080 and percent 80 the view becomes 864px wide.
        layoutParams.width = (int) (width*percent/100);
        view.setLayoutParams(layoutParams);
    }


}
