/*
 * Compound download indicator that inflates its own layout with a cancel button, a progress bar
 * and a size label. Callers register the cancel click handler and push byte counts through
 * setDownloadSize, which updates the label and derives the bar value.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class DownloadProgressView extends LinearLayout {

    private Button cancelButton;
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressTextView;

    public DownloadProgressView(Context context) {
        super(context);
        initView();
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout into this view and then looks up the child views. Each lookup depends on
     * that inflation having happened first.
     */
    private void initView() {
        ViewUtil.inflate(getContext(), this, R.layout.sample_download_progress_view);
        cancelButton = findViewById(R.id.download_cancel_button);
        downloadProgressBar = findViewById(R.id.download_progressBar);
        downloadProgressTextView = findViewById(R.id.download_progress_textview);
    }

    public void setCancelDownloadListener(View.OnClickListener listener){
        cancelButton.setOnClickListener(listener);

    }

    /**
     * Passes the value straight to the bar. setDownloadSize calls it with a percentage from 0
     * upward.
     */
    public void setDownloadProgress(int progress){
        downloadProgressBar.setProgress(progress);
    }

    public void setDownloadSize(long currentSize, long totalSize) {
        String currentSizeString = FileUtil.getFileSize(currentSize);
        String totalSizeString = FileUtil.getFileSize(totalSize);
        // The formatted size text is set even when the total is unknown or zero.
        downloadProgressTextView.setText(String.format(ResourceUtils.getString(R.string.text_downloading_format), currentSizeString, totalSizeString));
        // Skips the progress update for a zero or negative total, which would otherwise divide by
        // zero.
        if(totalSize>0){
            double progress= (double) currentSize/(double) totalSize;
            // For example, 512 of 2048 bytes gives 0.25, and 0.25 × 100 = 25. The int cast
            // truncates, so 0.999 shows as 99.
            setDownloadProgress((int) (progress*100));
        }
    }
}
