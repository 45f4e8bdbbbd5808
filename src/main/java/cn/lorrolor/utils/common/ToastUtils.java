/*
 * Shows short toasts through one shared instance; the two showToast forms differ only in taking
 * text or a string resource id, and showBottomToast pins the toast to the bottom edge with no
 * offset.
 */
package cn.lorrolor.utils.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Short notes to the user. */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, int textRes) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }

    public void showBottomToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }
}
