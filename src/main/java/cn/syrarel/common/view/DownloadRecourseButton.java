package cn.syrarel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.syrarel.yxy.R;

/**
 * Download button of a section in the chapter download list: it names the state of the
 * section's download (not loaded, waiting, downloading, downloaded).
 */
public class DownloadRecourseButton extends TextView {

    public DownloadRecourseButton(Context context) {
        super(context);
        // Every constructor starts in the normal state.
        normal();
    }

    public DownloadRecourseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normal();
    }

    public DownloadRecourseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        normal();
    }

    public void normal() {
        setText(R.string.download_state_normal);
        // Enabled again here because finishDownload disables it.
        setEnabled(true);
    }

    public void setDownloadWait() {
        // Waiting and downloading keep whatever enabled state the button had.
        setText(R.string.download_state_wait);
    }

    public void startDownload() {
        setText(R.string.download_state_loading);
    }

    public void finishDownload() {
        setText(R.string.download_state_finished);
        // A downloaded item cannot be tapped again.
        setEnabled(false);
    }
}
