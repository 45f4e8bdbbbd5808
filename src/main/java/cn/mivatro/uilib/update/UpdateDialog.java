/*
 * Inflates the progress layout, blocks back and touches outside, and starts at 0%. The caller
 * pushes progress in through setUpdateProgress, and getUpdateProgress reads the value back from
 * the bar, not from a field of its own.
 */
package cn.mivatro.uilib.update;

import android.app.Activity;
import android.app.Dialog;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.DialogAppUpdateBinding;

/** 下载进度: shows how much of the new version's package has been downloaded. */
public class UpdateDialog extends Dialog {

    private final DialogAppUpdateBinding binding;

    public UpdateDialog(Activity activity, int theme) {
        super(activity, theme);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_app_update, null, false);
        setContentView(binding.getRoot());
        // The user can't close it; it goes away only when code dismisses it.
        setCancelable(false);
        setUpdateProgress(0);
    }

    /** progress in percent, 0 to 100 */
    public void setUpdateProgress(int progress) {
        binding.updateProgress.setProgress(progress);
        // The text shows the number exactly as passed, e.g. 42 gives "42%".
        binding.progressText.setText(progress + "%");
    }

    public int getUpdateProgress() {
        return binding.updateProgress.getProgress();
    }
}
