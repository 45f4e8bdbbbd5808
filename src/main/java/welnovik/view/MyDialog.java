/*
 * Dialog base that adds a given or inflated content view, either wrapped or sized to the screen,
 * and lets callers adjust that view's margins and width afterwards. Screen height and width are
 * read once from the first Activity that needs them. They are then shared by every instance
 * through static fields.
 */
package welnovik.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.mivatro.uilib.utils.ViewUtil;

public class MyDialog extends Dialog {

    /**
     * -1 means not yet measured; it is set together with width by the first full-screen
     * constructor call.
     */
    private static int height = -1;
    private static int width = -1;
    private View view;

    public MyDialog(Context context, int theme, View contentView, int... varargs) {
        super(context, theme);
        this.view = contentView;
        // Any vararg, whatever its value, chooses wrap-content; passing none means full-screen at
        // the cached size.
        if (varargs != null && varargs.length != 0)
            addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        else {
            if (height == -1) {
                Activity mActivity = (Activity) context;
                height = mActivity.getWindowManager().getDefaultDisplay()
                        .getHeight();
                width = mActivity.getWindowManager().getDefaultDisplay()
                        .getWidth();
            }
            addContentView(contentView, new ViewGroup.LayoutParams(width,
                    height));
        }


    }

    public MyDialog(Context context, int theme, int layoutId) {
        super(context, theme);

        if (height == -1) {
            Activity mActivity  = (Activity) context;
            height = mActivity.getWindowManager().getDefaultDisplay()
                    .getHeight();
            width = mActivity.getWindowManager().getDefaultDisplay()
                    .getWidth();
        }
        view = ViewUtil.inflate(context, null, layoutId);
        addContentView(view, new ViewGroup.LayoutParams(width,
                height));

    }

    public View getView() {
        return this.view;
    }

    public void setMargin(int topMargin, int rightMargin, int bottomMargin, int leftMargin) {
        // The cast requires the view's layout params to be FrameLayout.LayoutParams, otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public void setWidthPercent(double percent) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // percent is on a 0 to 100 scale: with a cached width of 1080, a percent of 80 gives 864
        // pixels, truncated toward zero.
        layoutParams.width = (int)(width * percent /100);
        view.setLayoutParams(layoutParams);
    }


}
