/*
 * Inflates the dialog's layout through data binding and wires its two buttons to an
 * OnClickListener that the caller sets later. Clicks made before a listener is set do nothing.
 * Neither click handler dismisses the dialog; that is left to the listener. The caller fills in
 * the text with setUpdateDesc and can make the update forced with setForceUpdate.
 */
package cn.mivatro.uilib.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.DialogNewVersionBinding;

/**
 * 新版本提示: shows what the new version brings, with "update now" and "later". A forced update
 * hides "later" and can't be cancelled.
 */
public class NewVersionDialog extends Dialog {

    /**
     * Both callbacks come from button clicks, so they run on the main thread.
     */
    public interface OnClickListener {
        void onUpdate();

        void onCancel();
    }

    private final DialogNewVersionBinding binding;
    private OnClickListener onClickListener;

    public NewVersionDialog(Activity activity, int theme) {
        super(activity, theme);
        // Inflated with no parent and then set as the content view, so the dialog's window
        // supplies the layout parameters.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_new_version, null, false);
        setContentView(binding.getRoot());
        // A touch outside the dialog never closes it; whether back closes it is decided by
        // setForceUpdate.
        setCanceledOnTouchOutside(false);
        binding.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onUpdate();
                }
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setUpdateDesc(String desc) {
        binding.updateDesc.setText(desc);
    }

    public void setForceUpdate(boolean force) {
        binding.cancelBtn.setVisibility(force ? View.GONE : View.VISIBLE);
        // With force true, back no longer cancels the dialog and "later" is gone, so the update
        // button is the only control left that the user can press.
        setCancelable(!force);
    }
}
