/*
 * Shows one downloadable course resource as a row with a type label, a size, a progress bar and a
 * download button whose look and click action follow the model's numeric status. updateView binds
 * a CoursePageDownloadModel and must run before any click or event, because onClick, setBtnStatus
 * and the subscriber all read the model and the pool field it sets. Clicks start, queue, pause or
 * delete the resource through the shared LessonClearManagerPool. Progress arrives as
 * LessonClearManagerEvent on the main thread and is matched to this row by
 * LessonClearManager.getKey. After a download request or a deletion, a LessonClearItemEvent is
 * posted on the default EventBus.
 */
package cn.syrarel.yxy.activity.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.view.DownloadRecourseItemButton;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.manager.LessonClearManager;
import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.LessonClearRecourseItemBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

public class LessonClearRecourseItemView extends LinearLayout implements IEventBus, View.OnClickListener {
    /**
     * Tag carried by every LessonClearItemEvent this view posts, so receivers can tell these
     * events apart by tag.
     */
    public static final String LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED";
    private LessonClearRecourseItemBinding mBinding;
    private TextView status;
    private DownloadRecourseItemButton downloadBtn;
    private TextView failRemind;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView size;
    private CoursePageDownloadModel model;
    private LessonClearManagerPool lessonClearManagerPool;
    private Context mContext;
    /**
     * One event instance is reused for every post, and onRefresh sets the same tag each time.
     */
    private LessonClearItemEvent event = new LessonClearItemEvent();

    public LessonClearRecourseItemView(Context context) {
        super(context);
        mContext = context;
        // With attachToParent set to true, the inflated layout becomes a child of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_recourse_item, this, true);
        setupView();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    private void setupView() {
        // Registration happens at construction and again on each attach, and is undone in
        // onDetachedFromWindow. A view that is built but never attached stays subscribed.
        eventBusRegister();
        status = mBinding.status;
        downloadBtn = mBinding.downloadBtn;
        failRemind = mBinding.failRemind;
        progressBar = mBinding.progressBar;
        progress = mBinding.progress;
        size = mBinding.size;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent event) {
        CoursePageDownloadModel model = event.getModel();
        if (model!=null && LessonClearManager.getKey(model).equals(LessonClearManager.getKey(this.model))) {
            // The float division avoids integer truncation: 512 bytes written of 2048 gives 0.25 *
            // 100 = 25, shown as "25%".
            int intProgress = (int)((float)model.writeFileSize/(float)model.totalFileSize*100);
            progressBar.setProgress(intProgress);
            String recourseProgress = intProgress + "%";
            progress.setText(recourseProgress);
            size.setText(FileUtil.getFileSize(model.totalFileSize));
        }
    }

    public void updateView(CoursePageDownloadModel model) {
        // The pool is fetched here and not in the constructor, so onClick and start depend on
        // updateView having run first.
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        this.model = model;
        size.setText(FileUtil.getFileSize(model.totalFileSize));
        // Hides the progress and failure views and resets the bar before setBtnStatus shows them
        // again for the new status, so a reused row does not keep the previous model's state.
        resetView();
        // The first matching check picks the label. A URL that none of the FileUtil checks match
        // but that contains ".mp4?vframe/jpg/offset" is labelled as an image. If the URL is not
        // valid, the label keeps its previous text.
        if (StringUtil.valid(model.downloadUrl)) {
            if (FileUtil.isVideoFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_video));
            } else if (FileUtil.isWordFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_word));
            } else if (FileUtil.isImageFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_image));
            } else if (FileUtil.isAudioFile(model.downloadUrl)) {
                status.setText(getResources().getString(R.string.download_recourse_type_audio));
            } else if (model.downloadUrl.contains(".mp4?vframe/jpg/offset")) {
                status.setText(getResources().getString(R.string.download_recourse_type_image));
            } else {
                status.setText(getResources().getString(R.string.download_recourse_type_other));
            }
        }
        setBtnStatus();
    }

    private void resetView() {
        progressBar.setProgress(0);
        progress.setText("0%");
        // Turns clicks back on after status 4 or download() cleared the listener with null.
        downloadBtn.setOnClickListener(this);
        failRemind.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        progress.setVisibility(GONE);
    }

    private void setBtnStatus() {

        // Status -1 and 3 show a plain button, 0 also shows the failure notice, 1 shows finished,
        // 2 shows the bar with current progress, and 4 shows waiting with clicks turned off. Any
        // other value leaves the reset view.
        switch (model.status) {
            case -1:
                downloadBtn.normal();
                break;
            case 0:
                downloadBtn.normal();
                failRemind.setVisibility(VISIBLE);
                break;
            case 1:
                downloadBtn.finishDownload();
                break;
            case 2:
                downloadBtn.startDownload();
                progressBar.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
                int theProgress = (int)((float)model.writeFileSize/(float)model.totalFileSize*100);
                progressBar.setProgress(theProgress);
                String recourseProgress = theProgress + "%";
                progress.setText(recourseProgress);
                break;
            case 3:
                downloadBtn.normal();
                break;
            case 4:
                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Status -1, 0 and 3 start a download, 1 asks to delete, and 2 pauses. Status 4 has no
        // case, and its listener is already removed.
        switch (model.status) {
            case -1:
                checkDownLoad();
                break;
            case 0:
                checkDownLoad();
                break;
            case 1:
                showDialog();
                break;
            case 2:
                // Only the view is reset here. model.status is not changed, so a later updateView
                // redraws from whatever status the manager leaves.
                lessonClearManagerPool.pauseNowLoading();
                downloadBtn.normal();
                progressBar.setVisibility(GONE);
                progress.setVisibility(GONE);
                break;
            case 3:
                checkDownLoad();
                break;
        }
    }

    private void checkDownLoad() {
        start();
    }

    private void start() {

        if (!lessonClearManagerPool.canLoad(model.lessonId)) {
            // The cast requires the view to be built with an Activity context, or a
            // ClassCastException is thrown. canLoad is given the lessonId, and if it refuses, only
            // a toast is shown.
            ToastUtil.showToast((Activity) mContext, R.string.toast_other_lesson_downloading);
            return;
        }
        // Wi-Fi downloads at once, another network asks for confirmation first, and no network
        // shows an error dialog.
        if (!NetWorkUtil.isWifiConnected(mContext)) {
            if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                DialogUtil.showSingleDialog((Activity) mContext, getResources().getString(R.string.login_error_message_no_connection));
                return;
            }
            network();
            return;
        }
        download();
    }

    private void network() {
        final Dialog diyDialog = CommonUtils.getDialog(getContext());
        TextView name = (TextView) diyDialog.findViewById(R.id.forward_name);
        name.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView confirm = (TextView) diyDialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.dialog_confirm);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                diyDialog.dismiss();
                // The download runs only from the confirm button. Leaving the dialog any other way
                // starts nothing.
                download();
            }
        });
    }

    private void download() {
        // If the pool already has a manager for this model, nothing is queued, but the refresh
        // event is still posted. If the pool's map is not empty, the model is queued with a null
        // manager and the button shows waiting. Otherwise a new manager requests it and is
        // registered with the pool.
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() != 0) {
                lessonClearManagerPool.addLessonPageDownload(model, null);
                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
            } else {
                LessonClearManager manager = new LessonClearManager(mContext);
                manager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, manager);
                downloadBtn.startDownload();
                progressBar.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
            }
        }
        onRefresh();
    }


    private void showDialog() {
        Dialog dialog = CommonUtils.getDialog(mContext);
        TextView name = (TextView) dialog.findViewById(R.id.forward_name);
        name.setText(R.string.hint_confirm_delete_offline_course);
        TextView confirm = (TextView) dialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.delete);
        // On confirm, extract resets the model and then onRefresh posts the change event.
        confirm.setOnClickListener((view) -> {
            CommonUtils.dialog.dismiss();
            extract();
            onRefresh();
        });
    }

    private void onRefresh() {
        event.setTag(LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    private void extract() {
        // Deletes the local file only when the path is valid and the file exists. The model is
        // reset to status -1 either way.
        if (StringUtil.valid(model.localFile)) {
            File file = new File(model.localFile);
            if (file.exists()) {
                file.delete();
            }
        }
        model.writeFileSize = 0;
        model.localFile = "";
        model.status = -1;
        try {
            // A DbException is printed and swallowed, so the in-memory model stays reset even if
            // the row was not saved.
            model.saveOrUpdate();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard is needed because greenrobot EventBus throws if an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBusUnregister();
    }

    /**
     * Non-static inner event that carries only a tag string.
     */
    public class LessonClearItemEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
