/*
 * Builds a toast that spans the screen width at the top of the window. Errors get a red background
 * with a fail icon, and successes get success colors and icon. One static toast is reused: each
 * call cancels the previous one and creates a fresh Toast, so a new message replaces any still
 * showing. The entry animation is swapped through reflection on the toast's internal window
 * parameters.
 */
package cn.mivatro.uilib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivatro.uilib.R;

import java.lang.reflect.Field;

public class TopToast extends Toast {

    public static final int TYPE_ERROR = 0;
    public static final int TYPE_SUCCESS = 1;

    /**
     * Last toast returned by makeText, kept so the next call can cancel it.
     */
    private static Toast mToast;

    public TopToast(Context context) {
        super(context);
    }

    /**
     * 带有固定类型的自定义comtastToast 样式
     *
     * @param context
     * @param text
     * @param duration
     * @param type
     * @return
     */
    public static Toast makeText(Context context, CharSequence text, int duration, int type) {
        // Cancelling before replacing means rapid calls show only the newest message instead of
        // queueing them.
        if (mToast == null)
            mToast = new Toast(context);
        else {
            mToast.cancel();
            mToast = new Toast(context);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        View view = inflater.inflate(R.layout.layout_top_toast, null);
        // The banner's root row is forced to the full screen width and a fixed 56 dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, DipPxUtils.dip2px(context, 56f));
        ((RelativeLayout) view.findViewById(R.id.rela)).setLayoutParams(params);
        TextView textView = (TextView) view.findViewById(R.id.tv_toast);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_toast);
        textView.setText(text == null ? "" : text);
        switch (type) {
            case TYPE_ERROR:
                view.setBackgroundColor(view.getResources().getColor(R.color.red2));
                imageView.setImageResource(R.drawable.popup_fail);
                textView.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case TYPE_SUCCESS:
                view.setBackgroundColor(view.getResources().getColor(R.color.right2));
                imageView.setImageResource(R.drawable.popup_complete);
                textView.setTextColor(context.getResources().getColor(R.color.right1));
                break;
            // Any type other than TYPE_SUCCESS, including unknown values, gets the error styling.
            default:
                view.setBackgroundColor(view.getResources().getColor(R.color.red2));
                imageView.setImageResource(R.drawable.popup_fail);
                textView.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
        }
        mToast.setView(view);
        mToast.setGravity(Gravity.TOP, 0, 0);
        mToast.setDuration(duration);
        // Reads the toast's private mTN object and its mParams window parameters to set the
        // Animtop animation style. Any exception is swallowed, so where these fields are absent
        // the toast still shows with the system animation.
        try {
            Object mTN = getField(mToast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params1 = (WindowManager.LayoutParams) mParams;
                    params1.windowAnimations = R.style.Animtop;

                }
            }
        } catch (Exception e) {
        }
        return mToast;
    }

    /**
     * Reads a field declared directly on the object's own class, bypassing access checks. Fields
     * inherited from superclasses are not found, and a missing name throws NoSuchFieldException.
     */
    private static Object getField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }
}
