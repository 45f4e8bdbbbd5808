/*
 * A compound view that inflates its own layout, which holds a circular progress view, an icon and
 * a waiting label. It switches among these children to show the state of a download. Each state
 * method sets the visibility of the children together and records a numeric status: 2 while
 * downloading, 3 when paused and 4 while waiting. Only isDownload reads that status back.
 */
package cn.syrarel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.AnimationProgressView;

public class DownloadButton extends RelativeLayout {

    private AnimationProgressView mProgressView;
    private ImageView mDownloadImg;
    private TextView mDownloadWait;
    private Context mContext;
    /**
     * Starts at 0 until a state method runs, so isDownload is false for a new button.
     */
    private int status;

    public DownloadButton(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setup();
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    public DownloadButton(Context context) {
        super(context);
        mContext = context;
        setup();
    }

    /**
     * Every constructor calls this, so the child views exist before any setter dereferences them.
     */
    private void setup() {
        ViewUtil.inflate(mContext, this, R.layout.downloadbutton_layout);
        mProgressView = (AnimationProgressView) findViewById(R.id.downloadprogress);
        mDownloadImg = (ImageView) findViewById(R.id.download_img);
        mDownloadWait = (TextView) findViewById(R.id.download_wait);
    }

    public void setOnDownloadClick(OnClickListener onClickListener) {
    }

    public void setProgress(int progress) {
        mProgressView.setProgress(progress);
    }

    public void showDownloadImage(boolean show) {
        mDownloadImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDownloadImage() {
        mDownloadImg.setImageResource(R.drawable.cloud);
    }

    public void startDownload() {
        mDownloadWait.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mDownloadImg.setVisibility(VISIBLE);
        mProgressView.setCricleProgressColor(
                getResources().getColor(cn.mivatro.uilib.R.color.secondary));
        mDownloadImg.setImageResource(R.drawable.download_break);
        status = 2;
    }

    /**
     * Like startDownload, but the icon is made invisible rather than gone, which keeps its layout
     * space without offering a pause control, and its image is left unchanged.
     */
    public void startDownloadPage() {
        mDownloadWait.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mDownloadImg.setVisibility(INVISIBLE);
        mProgressView.setCricleProgressColor(
                getResources().getColor(cn.mivatro.uilib.R.color.secondary));
        status = 2;
    }

    public void pauseDownload() {
        mDownloadWait.setVisibility(GONE);
        mDownloadImg.setVisibility(VISIBLE);
        mProgressView.setVisibility(VISIBLE);
        // Progress is reset to 0 on pause, so the caller must supply the progress again after
        // resuming.
        mProgressView.setProgress(0);
        mDownloadImg.setImageResource(R.drawable.arrowdown);
        status = 3;
    }

    /**
     * The only state that hides the progress view; status 4 makes isDownload return false.
     */
    public void setDownloadWait() {
        mProgressView.setVisibility(GONE);
        mDownloadImg.setVisibility(GONE);
        mDownloadWait.setVisibility(VISIBLE);
        status = 4;
    }

    public void setOnPauseAndResumeListener(OnClickListener onClickListener) {
        // Only the icon receives this listener, so nothing is tappable in the waiting state, where
        // the icon is gone.
        mDownloadImg.setOnClickListener(onClickListener);
    }

    public boolean isDownload() {
        return status == 2;
    }

    public void setProgressBackGound(int drawable) {
        mProgressView.setBackgroundResource(drawable);
    }
}
