/*
 * Builds a confirm and cancel dialog in code: builder fills the passed dialog with a vertical
 * layout of the message over a row of two buttons, and both buttons dismiss that dialog before
 * telling the listener. Each listener call gets the message text, not the label of the button
 * pressed.
 */
package cn.lorrolor.utils.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A question with a confirm and a cancel button. */
public class XNGeneralDialog extends Dialog {
    /** Told which button was pressed. */
    public interface OnCustomDialogListener {
        void confirm(String data);

        void back(String data);
    }

    public XNGeneralDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Lays the question out on the given dialog and returns it. */
    public XNGeneralDialog builder(final XNGeneralDialog dialog, String message, String confirm, String cancel,
                                   final OnCustomDialogListener listener) {
        // The views use this dialog's context, while the content goes onto the dialog argument,
        // which is also what is returned.
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(context);
        text.setText(message);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        Button ok = new Button(context);
        ok.setText(confirm);
        Button no = new Button(context);
        no.setText(cancel);
        // Cancel is added first, so in the horizontal row it comes before confirm (left in a
        // left-to-right layout).
        buttons.addView(no);
        buttons.addView(ok);
        root.addView(buttons);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the dialog is already closing when the listener runs.
                dialog.dismiss();
                listener.confirm(message);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.back(message);
            }
        });
        dialog.setContentView(root);
        return dialog;
    }
}
