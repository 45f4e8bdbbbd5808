/*
 * A list row for one downloadable lesson resource: it shows the resource type, its size, the
 * download progress and a button whose action depends on model.status. updateView binds a
 * CoursePageDownloadModel, sets the labels and sets the button from the status. Clicks start a
 * download after storage-permission and network checks, pause the current download, or offer to
 * delete a finished file. Downloads are queued or started through the LessonClearManagerPool from
 * ManagerFactory. Progress arrives as LessonClearManagerEvent on the main thread and is matched to
 * this row by key. The click handlers and the event handler use model and the pool, which only
 * updateView sets.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.common.view.DownloadRecourseItemButton;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.manager.LessonClearManager;
import cn.syrarel.yxy.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.LessonClearRecourseItemBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonClearRecourseItemView extends LinearLayout implements IEventBus, View.OnClickListener {

    private Context mContext;
    /**
     * Tag set on LessonClearItemEvent before each post, so subscribers can tell these posts apart.
     */
    public static final String LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED";
    private LessonClearRecourseItemBinding mBinding;

    private TextView status;
    private DownloadRecourseItemButton downloadBtn;
    private TextView failRemind;
    private ProgressBar progressBar;
    private TextView progress;
    private TextView size;

    private LessonClearManagerPool lessonClearManagerPool;
    /**
     * A single event instance is reused for every post from this row, with its tag set again each
     * time.
     */
    private LessonClearItemEvent event = new LessonClearItemEvent();

    private CoursePageDownloadModel model;

    public LessonClearRecourseItemView(Context context) {
        super(context);
        this.mContext=context;
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding= DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_recourse_item,this,true);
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
        // Registered when constructed and again on each attach, unregistered on detach, so a
        // view re-attached after detaching keeps receiving events.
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
        if(model != null) {
            // Keys are compared so that each row reacts only to its own resource's download, and
            // events for other resources are ignored. The size and percentage come from the
            // event's model, not from this.model.
            if(LessonClearManager.getKey(model).equals(LessonClearManager.getKey(this.model))){
                // Multiplying by 1f forces float division: 512 written of 2048 gives 0.25 × 100 =
                // 25. With a total of 0, the result is NaN, which casts to 0, or infinity, which
                // casts to Integer.MAX_VALUE.
                int pro = (int) (model.writeFileSize * 1f / model.totalFileSize * 100);
                progressBar.setProgress(pro);
                progress.setText(pro + "%");
                size.setText(FileUtil.getFileSize(model.totalFileSize));
            }
        }
    }

    public void updateView(CoursePageDownloadModel model){

        // The pool and model are kept in fields here for the click handlers that run later.
        this.lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        this.model = model;

        size.setText(FileUtil.getFileSize(model.totalFileSize));

        // Reset comes before setBtnStatus because a reused row may still show another model's
        // progress or have no click listener after status 4.
        resetView();
        // The first matching check wins, and the ".mp4?vframe/jpg/offset" case is tried only after
        // the file-type checks fail. If the URL is not valid, the type label keeps its previous
        // text.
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
        downloadBtn.setOnClickListener(this);
        failRemind.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        progress.setVisibility(GONE);

    }

    // model.status holds the download state of the resource
    private void setBtnStatus() {

        // -1 and 3 show the plain button. 0 also shows the failure reminder. 1 shows finished. 2
        // shows progress computed as in receiveEventBus. 4 shows waiting. Any other value leaves
        // the reset state.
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
                int pro = (int) (model.writeFileSize * 1f / model.totalFileSize * 100);
                progressBar.setProgress(pro);
                progress.setText(pro + "%");
                break;
            case 3:
                downloadBtn.normal();
                break;
            case 4:
                // Removing the listener makes a waiting row ignore taps until updateView rebinds
                // it and resetView restores the listener.
                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Status 4 has no case because its listener was removed. Pausing in case 2 only updates
        // the widgets here and does not change model.status.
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
        // A download needs storage permission. If it is missing, it is requested at runtime:
        // granting continues to start, and denying shows a toast without downloading.
        if(AndPermission.hasPermissions(getContext(), Permission.Group.STORAGE)) {
            start();
        }else {
            AndPermission.with(getContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            start();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Toast.makeText(getContext(),R.string.permisstion_store_hint, Toast.LENGTH_LONG).show();
                        }
                    })
                    .start();
        }
    }

    private void start() {
        // If the pool refuses this lessonId, the user is told and nothing starts. The casts to
        // Activity require the view to be built with an Activity context.
        if (!lessonClearManagerPool.canLoad(model.lessonId)) {
            ToastUtil.showToast((Activity) mContext, R.string.toast_other_lesson_downloading);
            return;
        }
        // Wi-Fi downloads at once. No connection shows an error and stops. Any other connection
        // asks for confirmation first.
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
        TextView forward_name = (TextView) diyDialog.findViewById(R.id.forward_name);
        forward_name.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView forward_confirm = (TextView) diyDialog.findViewById(R.id.forward_confirm);
        forward_confirm.setText(R.string.dialog_confirm);
        // The download runs only if the user confirms; closing the dialog any other way starts
        // nothing.
        forward_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                diyDialog.dismiss();
                download();
            }
        });
    }

    private void download() {

        // If the pool already holds this model, nothing is queued again, but the event is still
        // posted below.
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {

            // A non-empty map means another download is registered, so this one is queued without
            // a manager and shown as waiting. Otherwise a new manager starts requesting right
            // away.
            if(lessonClearManagerPool.getmLessonPageManagersMap().size() != 0){
                lessonClearManagerPool.addLessonPageDownload(model, null);
                downloadBtn.setOnClickListener(null);
                downloadBtn.setDownloadWait();
            }else {
                LessonClearManager lessonClearManager = new LessonClearManager(mContext);
                lessonClearManager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
                downloadBtn.startDownload();
                progressBar.setVisibility(VISIBLE);
                progress.setVisibility(VISIBLE);
            }
        }

        // Posted after queuing or starting so that other subscribers can refresh.
        event.setTag(LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    private void showDialog() {
        final Dialog diyDialog = CommonUtils.getDialog(mContext);
        TextView forward_name = (TextView) diyDialog.findViewById(R.id.forward_name);
        forward_name.setText(R.string.hint_confirm_delete_offline_course);
        TextView forward_confirm = (TextView) diyDialog.findViewById(R.id.forward_confirm);
        forward_confirm.setText(R.string.delete);
        forward_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deleting resets the model and posts the change event, but this row's widgets are
                // not redrawn here.
                CommonUtils.dialog.dismiss();
                extract();
                onRefresh();
            }
        });
    }

    private void onRefresh() {

        event.setTag(LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    private void extract() {
        // The file is deleted only if the path is valid and the file exists; the result of delete
        // is not checked.
        if (StringUtil.valid(model.localFile)) {
            File file = new File(model.localFile);
            if (file.exists()) {
                file.delete();
            }
        }
        // Progress, path and status -1 are reset so the row reads as not downloaded. If saving
        // throws, the exception is only printed and the in-memory model stays reset.
        model.writeFileSize = 0;
        model.localFile = "";
        model.status = -1;
        try {
            model.saveOrUpdate();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check is needed because the constructor already registered the view, and greenrobot
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding and updating a detached row.
        eventBusUnregister();
    }

    /**
     * The event carries only a tag. It is a non-static inner class, so each instance refers to the
     * row that created it.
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
