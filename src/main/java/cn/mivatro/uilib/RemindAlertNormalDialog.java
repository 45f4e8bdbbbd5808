/*
 * Shows a modal dialog whose text and button state live in fields and reach the views only through
 * apply. Setters may run before or after the dialog is shown. Before onCreate the views are null
 * and apply returns at once; onCreate then inflates the layout, finds the three views and calls
 * apply to show whatever was set earlier. A click picks the confirm or cancel listener by the view
 * clicked.
 */
package cn.mivatro.uilib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 普通提醒对话框: one message with a confirm and a cancel button. The cancel button shows only
 * once a cancel text is set; hideConfirmButton leaves the cancel button alone. Setters return the
 * dialog so calls can be chained.
 */
public class RemindAlertNormalDialog extends Dialog implements View.OnClickListener {

    private final int style;
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private boolean confirmHidden;
    private OnNormalClickListener confirmClickListener;
    private OnNormalClickListener cancelClickListener;

    private TextView messageView;
    private TextView confirmButton;
    private TextView cancelButton;

    public interface OnNormalClickListener {
        void onClick(RemindAlertNormalDialog dialog);
    }

    public RemindAlertNormalDialog(Context context) {
        this(context, 0);
    }

    public RemindAlertNormalDialog(Context context, int style) {
        // The theme handed to Dialog is always myDialogTheme; the style argument is only stored
        // and read back through getStyle.
        super(context, R.style.myDialogTheme);
        this.style = style;
        // Taps outside the window leave the dialog open, so closing goes through the buttons, a
        // listener or dismiss.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_alert_normal_dialog);
        messageView = findViewById(R.id.normal_message);
        confirmButton = findViewById(R.id.normal_confirm);
        cancelButton = findViewById(R.id.normal_cancel);
        // Both buttons share this dialog as their listener, so onClick must tell them apart by the
        // view.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        apply();
    }

    private void apply() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        // A null confirm text keeps whatever text the layout gives the button.
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
        confirmButton.setVisibility(confirmHidden ? View.GONE : View.VISIBLE);
        // Setting cancelText back to null hides the button again.
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
    }

    public int getStyle() {
        return style;
    }

    public CharSequence getMessage() {
        return message;
    }

    public RemindAlertNormalDialog setMessage(String message) {
        this.message = message;
        apply();
        return this;
    }

    public RemindAlertNormalDialog setMessage(int resId) {
        return setMessage(getContext().getString(resId));
    }

    public RemindAlertNormalDialog setConfirmText(String text) {
        confirmText = text;
        apply();
        return this;
    }

    public RemindAlertNormalDialog setCancelText(String text) {
        cancelText = text;
        apply();
        return this;
    }

    public RemindAlertNormalDialog setCancelText(int resId) {
        return setCancelText(getContext().getString(resId));
    }

    /**
     * Returns void, so it ends a chain, and the flag is never cleared once set.
     */
    public void hideConfirmButton() {
        confirmHidden = true;
        apply();
    }

    public RemindAlertNormalDialog setConfirmClickListener(OnNormalClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public RemindAlertNormalDialog setCancelClickListener(OnNormalClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /** A button without a listener closes the dialog. */
    @Override
    public void onClick(View v) {
        // Any view other than confirmButton counts as cancel. When a listener exists the dialog is
        // not dismissed here, so the listener must close it itself if it should.
        OnNormalClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
