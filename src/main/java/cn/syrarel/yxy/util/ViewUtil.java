package cn.syrarel.yxy.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Inflating layouts, focus and the soft keyboard.
 */
public class ViewUtil {

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /** Inflates the layout; with a root it is added to the root, and the root is returned. */
    public static View inflate(Context context, ViewGroup root, int layoutId) {
        // With a non-null root the layout is attached and the root is returned; with null the
        // inflated view itself is returned.
        return View.inflate(context, layoutId, root);
    }

    /** Whether the view can take focus (also in touch mode); when it can, it takes it. */
    public static void setViewFocus(View view, boolean focus) {
        // Both flags are set so a touch-mode screen can still give the view focus.
        view.setFocusable(focus);
        view.setFocusableInTouchMode(focus);
        if (focus) {
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
