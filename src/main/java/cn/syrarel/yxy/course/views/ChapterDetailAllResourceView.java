/*
 * Shows a resource count and a "download all" control that is swapped for a progress
 * DownloadButton while downloads run. The public methods switch visibility between the two
 * controls and set the button's state. When the window gets focus, a hint popup is shown once
 * under the download-all text, and a flag in shared preferences, keyed by activity class, stops it
 * from showing again.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivatro.uilib.common.PopupWindowSingle;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.common.view.DownloadButton;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewChapterDetailAllResourceBinding;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.factory.ViewFactory;

public class ChapterDetailAllResourceView extends RelativeLayout {
    private ViewChapterDetailAllResourceBinding mBinding;
    private TextView mDownloadAll;
    public DownloadButton mDownloadButton;
    private TextView resourceCount;
    /**
     * Must be an Activity, because onWindowFocusChanged casts it to read the class name.
     */
    private Context mContext;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ChapterDetailAllResourceView(Context context) {
        this(context, null);
    }

    public ChapterDetailAllResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated and attached to this view, and its three child views are cached
        // for the methods below.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_chapter_detail_all_resource, this, true);
        resourceCount = mBinding.resourceCount;
        mDownloadAll = mBinding.downloadAll;
        mDownloadButton = mBinding.downloadProgressBtn;
        mDownloadButton.setProgressBackGound(R.drawable.lesson_download_gray_bg);
    }

    @Override
    public void setOnClickListener(@Nullable final View.OnClickListener listener) {
        // The listener is set on this view and on the inflated root, so a tap on either one
        // reaches it.
        super.setOnClickListener(listener);
        //内容根视图的点击转发给监听器，参数为其父视图
        mBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick((View) view.getParent());
                }
            }
        });
    }

    public void setDownLoadAllClickListener(OnClickListener onClickListener) {
        mBinding.downloadAll.setOnClickListener(onClickListener);
    }

    /**
     * Hides download-all and shows the button at the given progress; isFileExist picks the running
     * state (true) or the paused state (false).
     */
    public void downLoadingAll(int maxProgress, boolean isFileExist, OnClickListener onClickListener) {
        mDownloadAll.setVisibility(GONE);
        mDownloadButton.setVisibility(VISIBLE);
        mDownloadButton.setOnClickListener(onClickListener);
        mDownloadButton.setProgress(maxProgress);
        if (isFileExist) {
            mDownloadButton.startDownload();
        } else {
            mDownloadButton.pauseDownload();
        }

    }

    public void startDownloadAll() {
        mDownloadAll.setVisibility(GONE);
        mDownloadButton.setVisibility(VISIBLE);
        //此时应当是下载中状态
        mDownloadButton.startDownload();
    }

    /**
     * With isFull both controls are hidden; otherwise the button is paused and hidden, and
     * download-all is shown again.
     */
    public void notDownLoading(boolean isFull) {
        if (isFull) {
            mDownloadButton.setVisibility(GONE);
            mDownloadAll.setVisibility(GONE);
        } else {
            mDownloadButton.setVisibility(GONE);
            mDownloadButton.pauseDownload();
            mDownloadAll.setVisibility(VISIBLE);
        }
    }

    /**
     * The status line is filled from a string resource with the done count, the total and a
     * readable size; when done equals total (for example 5 of 5) the progress button is hidden.
     */
    public void progressChanged(int success, int total, long needSize) {
        resourceCount.setText(String.format(getResources().
                        getString(R.string.text_course_download_stauts),
                success, total, FileUtil.getFileSize(needSize)));
        if (success == total) {
            mDownloadButton.setVisibility(GONE);
        }
    }

    public void setProgress(int progress) {
        mDownloadButton.setProgress(progress);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        int remindValue = -1;
        // The hint points at download-all, so nothing is shown while that control is hidden.
        if (mDownloadAll.getVisibility() != VISIBLE) {
            return;
        }
        // The key is the activity's class name, so the hint shows once for each activity class;
        // any stored value of 1 or more skips it.
        remindValue = SharedPreferencesUtils.getApplicationIntValue(mContext, ((Activity) mContext).getLocalClassName());
        if (remindValue != -1 && remindValue >= 1) {
            return;
        }
        ViewUtils.Location downloadAllLoc= ViewUtils.getLocationInWindow(mDownloadAll);
        TextView remindView = ViewFactory.createRemindTextView(mContext, R.drawable.rem_04, R.string.remind_once_download_course_resource);
        // The hint is measured before it is shown, because its width is needed to place it.
        ViewUtils.calcViewSize(remindView);
        // This lines up the right edges: download-all at x=600, 120 wide, with a 300-wide hint
        // gives 600-300+120=420, so the hint ends at 720; y puts it just below the control.
        downloadAllLoc.x = downloadAllLoc.x - remindView.getMeasuredWidth() + mDownloadAll.getMeasuredWidth();
        downloadAllLoc.y = downloadAllLoc.y + mDownloadAll.getMeasuredHeight();
        PopupWindowSingle.getPopupWindowSingle().
                showAtLocation(remindView, mDownloadAll, downloadAllLoc);
        // Stored only after the popup is shown, so the hint is not marked as seen before it
        // appears.
        SharedPreferencesUtils.putApplicationIntValue(mContext, ((Activity) mContext).getLocalClassName(), 1);
    }
}
