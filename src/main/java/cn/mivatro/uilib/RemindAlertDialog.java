/*
 * Setters and onCreate work together: each setter stores its value and touches a view only once
 * that view exists, and onCreate binds the views and replays every stored value through the same
 * setters. Both buttons lead to the one onClick, which picks the confirm or cancel listener by
 * which button was pressed.
 */
package cn.mivatro.uilib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 提醒对话框: a title, a message and a confirm button, with an optional cancel button. Setters
 * return the dialog so calls can be chained; values set before show() are applied when the
 * dialog is created. The alert type picks the icon: ERROR_TYPE a failure mark, SUCCESS_TYPE a
 * success mark, the others none.
 */
public class RemindAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private int alertType;
    private String titleText;
    private CharSequence contentText;
    private String confirmText;
    private String cancelText;
    /**
     * onCreate treats 0 as unset and keeps the layout's color, so a color of 0 set before show is
     * not applied.
     */
    private int confirmTextColor;
    private boolean showCancel;
    private OnRemindClickListener confirmClickListener;
    private OnRemindClickListener cancelClickListener;

    /**
     * Null until onCreate; the setters check these to know whether to update a view.
     */
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;

    public interface OnRemindClickListener {
        void onClick(RemindAlertDialog dialog);
    }

    /**
     * Marker subtypes only; the listener setters accept any OnRemindClickListener.
     */
    public interface OnConfirmClickListener extends OnRemindClickListener {
    }

    public interface OnCancelClickListener extends OnRemindClickListener {
    }

    public RemindAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public RemindAlertDialog(Context context, int alertType) {
        super(context, R.style.myDialogTheme);
        this.alertType = alertType;
        // Back can close the dialog, but touching outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_alert_dialog);
        iconView = findViewById(R.id.remind_icon);
        titleView = findViewById(R.id.remind_title);
        contentView = findViewById(R.id.remind_content);
        confirmButton = findViewById(R.id.remind_confirm);
        cancelButton = findViewById(R.id.remind_cancel);
        // Both buttons share this dialog's onClick.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Replays the values set before show; the views now exist, so each setter also updates its
        // view.
        setTitleText(titleText);
        setContentText(contentText);
        setConfirmText(confirmText);
        // A stored cancel text has already set showCancel to true here, so the showCancelButton
        // call below keeps the button visible.
        setCancelText(cancelText);
        if (confirmTextColor != 0) {
            setConfirmTextColor(confirmTextColor);
        }
        showCancelButton(showCancel);
        // Last, once iconView is bound, because changeAlertType returns early while it is null.
        changeAlertType(alertType);
    }

    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        // Before onCreate only the type is stored, and onCreate applies it.
        if (iconView == null) {
            return;
        }
        switch (alertType) {
            case ERROR_TYPE:
                iconView.setImageResource(R.drawable.popup_fail);
                iconView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS_TYPE:
                iconView.setImageResource(R.drawable.popup_complete);
                iconView.setVisibility(View.VISIBLE);
                break;
            default:
                iconView.setVisibility(View.GONE);
                break;
        }
    }

    public int getAlertType() {
        return alertType;
    }

    public RemindAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
            // Empty or null hides the title rather than leaving a blank line.
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public RemindAlertDialog setContentText(CharSequence text) {
        contentText = text;
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public RemindAlertDialog setConfirmText(String text) {
        confirmText = text;
        // A null text leaves the layout's default label.
        if (confirmButton != null && text != null) {
            confirmButton.setText(text);
        }
        return this;
    }

    /** Setting a cancel text also shows the cancel button. */
    public RemindAlertDialog setCancelText(String text) {
        cancelText = text;
        // Only a non-null text shows the button; null neither hides it nor changes its label.
        if (text != null) {
            showCancelButton(true);
        }
        if (cancelButton != null && text != null) {
            cancelButton.setText(text);
        }
        return this;
    }

    public RemindAlertDialog setConfirmTextColor(int color) {
        confirmTextColor = color;
        if (confirmButton != null) {
            confirmButton.setTextColor(color);
        }
        return this;
    }

    /**
     * Stores the flag so onCreate can apply it when the view does not exist yet.
     */
    public RemindAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        if (cancelButton != null) {
            cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public RemindAlertDialog setConfirmClickListener(OnRemindClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public RemindAlertDialog setCancelClickListener(OnRemindClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /** A button without a listener closes the dialog. */
    @Override
    public void onClick(View v) {
        // Chosen by identity: confirmButton gets the confirm listener, every other view the cancel
        // one.
        OnRemindClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            // A set listener takes over closing: the dialog stays open unless the listener
            // dismisses it.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
