package cn.syrarel.yxy.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.MyDialog;

/**
 * The app's loading dialog and its one-button message dialog.
 */
public class DialogUtil {

    /** A loading dialog (not shown yet: startLoading shows it). */
    public static LoadDialog getLoadDialog(Activity activity) {
        return new LoadDialog(activity, R.style.dialog,
                ViewUtil.inflate(activity, null, R.layout.load_dialog_layout), 0);
    }

    /** Shows the message with one button that closes it; returns the shown dialog. */
    public static Dialog showSingleDialog(Activity activity, String message) {
        // This dialog is not stored in CommonUtils.dialog.
        final MyDialog dialog = new MyDialog(activity, R.style.dialog,
                ViewUtil.inflate(activity, null, R.layout.forward_normal_dialog), 0);
        ((TextView) dialog.findViewById(R.id.forward_name)).setText(message);
        // The layout is the confirm/cancel dialog; hiding cancel leaves the single confirm button.
        dialog.findViewById(R.id.forward_cancel).setVisibility(View.GONE);
        TextView confirm = dialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.dialog_confirm);
        // The confirm button only closes the dialog; no other action is attached.
        confirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public static Dialog showSingleDialog(Activity activity, int messageId) {
        // The string is looked up in the activity's resources, so it follows the activity's
        // locale.
        return showSingleDialog(activity, activity.getResources().getString(messageId));
    }
}
