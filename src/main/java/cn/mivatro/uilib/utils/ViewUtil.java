/*
 * Static helpers for common view chores: focus, visibility, inflating layouts, and showing and
 * hiding the soft keyboard. A final helper builds the matrix that maps camera driver coordinates
 * onto a preview view. Each method stands alone and shares no state.
 */
package cn.mivatro.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

public class ViewUtil {

    public static void setViewFocus(View view, boolean value) {
        // 设置是否可以用键盘获得焦点
        view.setFocusable(value);
        // 设置是否可以有触屏模式获得焦点
        view.setFocusableInTouchMode(value);
        // Focus is requested only when enabling; passing false makes the view unfocusable but does
        // not move focus explicitly.
        if (value) {// 获取焦点
            view.requestFocus();
        }
    }

    public static void setViewDisplay(View view, int value) {
        view.setVisibility(value);
    }

    public static void setListViewSelectionBottom(ListView listView) {
        listView.setSelection(listView.getBottom());
    }

    /*
     * 初始化对象
     */
    public static View inflate(Context context, ViewGroup root, int resource) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // With a root, the layout is inflated and attached to root, and the root itself is
        // returned, not the new child. Without one, the new view is returned detached.
        if (root != null) {
            return inflater.inflate(resource, root);
        } else {
            return inflater.inflate(resource, null);
        }
    }

    public static void hideKeyBoard(Context context) {
        InputMethodManager imgr = (InputMethodManager) context
                .getSystemService(context.INPUT_METHOD_SERVICE);
        if (imgr.isActive()) {
            if (context != null) {
                try {
                    // Expects the context to be an Activity with a focused view. A
                    // ClassCastException or a null focused view throws and is silently caught,
                    // leaving the keyboard as it was.
                    imgr.hideSoftInputFromWindow(((Activity) context).getWindow().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

            }
        }
    }


    /**
     * Hides the keyboard using the given view's window token, so no Activity cast or focused view
     * is needed.
     */
    public static void hideKeyBoard(View view) {
        if (((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).isActive()) {
            ((InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyBoard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
                InputMethodManager.SHOW_FORCED);
    }

    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Example: for a 1000x2000 view with no mirror and rotation 0, driver point (1000, 1000)
     * scales to (500, 1000) and translates to (1000, 2000), the bottom-right corner. Point (0, 0)
     * maps to the view center.
     */
    public static void prepareMatrix(Matrix matrix, boolean mirror,
                                     int displayOrientation, int viewWidth, int viewHeight) {
        // Need mirror for front camera.
        matrix.setScale(mirror ? -1 : 1, 1);
        // This is the value for android.hardware.Camera.setDisplayOrientation.
        matrix.postRotate(displayOrientation);
        // Camera driver coordinates range from (-1000, 1000).
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        // Preview view coordinate system is the one with the origin (0, 0) at
        // the top left corner and the width and height to be view width and
        // height. So we need to map the coordinates to this system.
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }
}
