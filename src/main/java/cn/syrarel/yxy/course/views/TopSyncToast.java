/*
 * Builds a toast pinned near the top of the screen with a custom banner whose look depends on a
 * type. Only one toast is kept in a static field: each makeText cancels the previous one and
 * creates a fresh one, so a newer message replaces an older one. The banner is as wide as the
 * display and 32dp tall. The text box is 170dp wide for errors and 90dp otherwise, and sits 52dp
 * below the top. Reflection on the toast's internal fields swaps in the Animtop window animation.
 * The caller still has to show the returned toast.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;

import java.lang.reflect.Field;

public class TopSyncToast extends Toast {
    /**
     * Holds the most recent toast across calls so the next makeText can cancel it.
     */
    private static Toast mToast = null;
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_LOADING = 2;
    /**
     * Duration values callers may pass as duration; makeText hands duration to setDuration
     * unchanged.
     */
    public static final int LENGTH_LOADING = 10000;
    public static final int LENGTH_SUCCESS = 2000;
    public static final int LENGTH_ERROR = 2000;

    public TopSyncToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, CharSequence text, int duration, int type) {
        // The old toast is cancelled before being replaced, so two banners never overlap from this
        // class.
        if (mToast == null) {
            mToast = new Toast(context);
        } else {
            mToast.cancel();
            mToast = new Toast(context);
        }
        LayoutInflater inflate =
                (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manage.getDefaultDisplay();
        // Full display width in pixels, used as the banner width.
        int width = display.getWidth();
        View v = inflate.inflate(R.layout.view_sync_record, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, DipPxUtils.dip2px(context,32));
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rela);
        rl.setLayoutParams(lp);
        TextView tv = (TextView)v.findViewById(R.id.text);
        rl.setLayoutParams(lp);
        tv.setText(text==null?"":text);
        ViewGroup.LayoutParams linearParams = tv.getLayoutParams(); //取控件textView当前的布局参数
        // Width 90dp applies to success, loading and any unknown type; an unknown type also keeps
        // the layout's own text color and background.
        int mWidth = 90;
        switch (type) {
            case TYPE_ERROR:
                tv.setTextColor(context.getResources().getColor(R.color.error1));
                tv.setBackgroundResource(R.drawable.bg_sync_pop_red);
                mWidth = 170;
                break;
            case TYPE_SUCCESS:
                tv.setTextColor(context.getResources().getColor(R.color.right1));
                tv.setBackgroundResource(R.drawable.bg_sync_pop_white);
                break;
            case TYPE_LOADING:
                tv.setTextColor(context.getResources().getColor(R.color.text1));
                tv.setBackgroundResource(R.drawable.bg_sync_pop_white);
                break;
        }
        linearParams.width = DipPxUtils.dip2px(context, mWidth);// 控件的宽强制设成mWidth
        tv.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        mToast.setView(v);
        // Anchored to the top, offset 52dp downward.
        mToast.setGravity(Gravity.TOP, 0, DipPxUtils.dip2px(context,52));
        mToast.setDuration(duration);
        try {
            // getField throws if a field is missing; the empty catch below then leaves the toast
            // with its default animation.
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = R.style.Animtop;
                }
            }
        } catch (Exception e) {
        }
        return mToast;
    }

    /**
     * Reads a field declared on the object's own class only, not on superclasses, after making it
     * accessible. getDeclaredField throws when the name is absent rather than returning null.
     */
    private static Object getField(Object object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
