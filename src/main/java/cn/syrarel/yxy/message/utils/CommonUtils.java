package cn.syrarel.yxy.message.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.MyDialog;

import services.context.ServiceContext;

/**
 * Dialogs, the soft keyboard and sizes used across the screens. The dialog last opened by
 * getDialog is kept in {@link #dialog}, so its buttons can close it.
 */
public class CommonUtils {

    /** The dialog last shown by getDialog. */
    public static MyDialog dialog;

    /** Shows the confirm/cancel dialog (forward_normal_dialog); cancel closes it. */
    public static Dialog getDialog(Context context) {
        return getDialog(context, R.layout.forward_normal_dialog);
    }

    /** Shows a dialog with the layout; a forward_cancel button in it closes it. */
    public static Dialog getDialog(Context context, int layoutId) {
        // A new dialog is made on every call; nothing is reused.
        final MyDialog myDialog = new MyDialog(context, R.style.dialog,
                ViewUtil.inflate(context, null, layoutId), 0);
        View cancel = myDialog.findViewById(R.id.forward_cancel);
        // A layout without forward_cancel gets no closing button from here.
        if (cancel != null) {
            cancel.setOnClickListener(v -> myDialog.dismiss());
        }
        // The static field is replaced on each call, so it holds only the latest dialog.
        dialog = myDialog;
        myDialog.show();
        return myDialog;
    }

    /** A dialog around the view, sized to its content (not shown yet). */
    public static MyDialog getAttendanceDialog(Activity activity, int height, View view) {
        // The caller shows this dialog.
        return new MyDialog(activity, R.style.dialog, view, height);
    }

    /** Shows the loading dialog with the text. */
    public static MyDialog showLoading(Activity activity, int titleId) {
        LoadDialog loadDialog = new LoadDialog(activity, R.style.dialog,
                ViewUtil.inflate(activity, null, R.layout.load_dialog_layout), 0);
        loadDialog.startLoading(titleId);
        return loadDialog;
    }

    public static View getInflate(int layoutId) {
        // Inflated with the application context, so no screen is needed.
        return ViewUtil.inflate(ServiceContext.getInstance(), null, layoutId);
    }

    public static void hideSoftKeyboard(Activity activity) {
        ViewUtil.hideKeyBoard(activity);
    }

    public static void showSoftKeyboard(EditText editText) {
        // Focus comes first, because showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, and
        // 10 dp gives 15 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
