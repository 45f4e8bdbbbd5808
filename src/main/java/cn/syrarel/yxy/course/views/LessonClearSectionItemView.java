/*
 * Shows one course section as a row with download controls for every resource model on its pages,
 * and lets the user start downloads, pause them, take them out of waiting, or delete them.
 * updateView stores the section and chapter and calls setBtnStatus. That method zeroes the shared
 * counters and lets getSectionRecourseStatus fill them while it derives a single section status.
 * The status then sets the button's look and decides what a button click does in changeSatus.
 * Downloads go through the shared LessonClearManagerPool, but only after storage-permission, pool
 * and network checks. Progress arrives as LessonClearManager events on the main thread, and the
 * view posts its own event after it starts or deletes downloads.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.mivatro.uilib.common.PermisstionStorageDialogView;
import cn.syrarel.common.view.DownloadRecourseButton;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.core.utils.PermissionCheckUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.manager.LessonClearManager;
import cn.syrarel.yxy.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.LessonClearSectionItemBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxytea.activity.BrowswerActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor registers with EventBus, and the view stays registered until it is detached from
 * the window. updateView must run before any click or progress event, because both read mSection.
 */
public class LessonClearSectionItemView extends LinearLayout implements View.OnClickListener, IEventBus {
    /**
     * Tag set on the shared event before each post, so subscribers can tell this view's posts
     * apart.
     */
    public static final String LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED";
    private Context mContext;
    private LessonClearSectionItemBinding mBinding;
    private SectionDTO mSection;
    private ImageView foldImg;
    private TextView line;
    private TextView title;
    private DownloadRecourseButton downLoadBtn;
    private TextView redText;
    private TextView greyText;
    private ImageView errorImg;
    /**
     * Cached result of the last setBtnStatus call; changeSatus acts on this value, so it is only
     * as fresh as the last redraw.
     */
    private int status;
    private LessonClearManagerPool lessonClearManagerPool;
    private ChapterDTO chapterDTO;
    /**
     * One event instance is reused for every post from this view; only its tag is set.
     */
    private LessonClearSectionItemViewEvent event = new LessonClearSectionItemViewEvent();

    public LessonClearSectionItemView(Context context) {
        super(context);
        mContext = context;
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        // Passing attachToParent true makes the inflated layout's views children of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.lesson_clear_section_item, this, true);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent lessonClearManagerEvent) {
        CoursePageDownloadModel model = lessonClearManagerEvent.getModel();
        // Only events whose model belongs to this section update the grey text; all other events
        // are ignored.
        if (model != null && model.sectionId == mSection.getItemid()) {
            // The 1.0f makes the division floating-point: with 512 of 2048 bytes written,
            // 512/2048*100 = 25.0, which is shown as 25%.
            String progress = (int) (1.0f * model.writeFileSize / model.totalFileSize * 100f) + "%";
            String string = String.format(getResources().getString(R.string.text_downloading_recourse_progress), FileUtil.getFileSize(model.writeFileSize), progress);
            greyText.setText(string);
        }
    }

    /**
     * Sets the fold icon to resId and shows or hides the line view, which onClick also uses as the
     * delete-all trigger.
     */
    public void showLine(boolean show, int resId) {
        foldImg.setImageResource(resId);
        if (show) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }


    private void setupView() {
        // Registers at construction; onAttachedToWindow checks isRegistered so the same subscriber
        // is not registered a second time.
        eventBusRegister();
        foldImg = mBinding.foldImg;
        line = mBinding.line;
        title = mBinding.title;
        downLoadBtn = mBinding.downLoadBtn;
        redText = mBinding.redText;
        greyText = mBinding.greyText;
        errorImg = mBinding.errorImg;
        // Starts in the normal look with listeners on both the button and the line; setBtnStatus
        // may later remove the button's listener.
        downLoadBtn.normal();
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);
    }

    /**
     * Recomputes the section status and redraws the button and texts for it. It relies on
     * getSectionRecourseStatus adding into the counters, so it zeroes the counters and the error
     * flag first.
     */
    private void setBtnStatus() {
        String string;
        haveError = false;
        recourseLoadingSize = 0;
        recourseFinishSize = 0;
        recourseTotalSize = 0;
        recourseTotalSpaceSize = 0;
        status = getSectionRecourseStatus();
        // getSectionRecourseStatus sets haveError when any resource has status 0.
        if (haveError) {
            errorImg.setVisibility(VISIBLE);
        } else {
            errorImg.setVisibility(GONE);
        }

        switch (status) {
            case -1:
                downLoadBtn.normal();
                normalStatusRedTv();
                break;
            case 2:
                downLoadBtn.startDownload();
                redText.setTextColor(getResources().getColor(R.color.main_color));
                // Loading and finished resources are counted together: with 1 finished and 1
                // loading out of 3, the text shows 2 of 3.
                string = String.format(getResources().getString(R.string.text_downloading_format), String.valueOf(recourseLoadingSize + recourseFinishSize), String.valueOf(recourseTotalSize));
                redText.setText(string);
                break;
            case 0:
                downLoadBtn.normal();
                // Hides the grey line; updateView makes it visible again on the next bind.
                greyText.setVisibility(GONE);
                redText.setTextColor(getResources().getColor(R.color.main_color));
                string = String.format(getResources().getString(R.string.text_downloading_fail_format), String.valueOf(recourseFinishSize), String.valueOf(recourseTotalSize));
                redText.setText(string);
                break;
            case 1:
                // The finished state removes the button's click listener, so taps do nothing until
                // updateView restores it.
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.finishDownload();
                normalStatusFinish();
                break;
            case 3:
                downLoadBtn.normal();
                normalStatusRedTv();
                break;
            case 4:
                downLoadBtn.setDownloadWait();
                normalStatusRedTv();
                break;
            default:
                break;
        }
    }

    /**
     * Finished look: resource count and approximate total size, both in the secondary color.
     */
    private void normalStatusFinish() {
        redText.setTextColor(getResources().getColor(R.color.text_secon));
        String string = String.format(getResources().getString(R.string.text_downloading_recourse_finish_format), String.valueOf(recourseTotalSize));
        redText.setText(string);
        greyText.setTextColor(getResources().getColor(R.color.text_secon));
        String sizeString = String.format(getResources().getString(R.string.text_downloading_recourse_about_format), String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(sizeString);
    }

    /**
     * Look shared by statuses -1, 3 and 4: total resource count and approximate total size.
     */
    private void normalStatusRedTv() {
        redText.setTextColor(getResources().getColor(R.color.text_secon));
        String string = String.format(getResources().getString(R.string.text_downloading_recourse_format), String.valueOf(recourseTotalSize));
        redText.setText(string);
        greyText.setTextColor(getResources().getColor(R.color.text_secon));
        String sizeString = String.format(getResources().getString(R.string.text_downloading_recourse_about_format), String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(sizeString);
    }

    /**
     * Counters that getSectionRecourseStatus adds into. Both setBtnStatus and updateView reset
     * them to zero first; without that, counts would pile up across redraws.
     */
    private int recourseLoadingSize = 0;
    private int recourseFinishSize = 0;
    private int recourseTotalSize = 0;
    private int recourseTotalSpaceSize = 0;
    private boolean haveError = false;
    /**
     * Resources with status 0 from the last status pass; each pass replaces it with a new list.
     */
    private ArrayList<CoursePageDownloadModel> errorList = null;

    /**
     * Rebinds the view to a section. It resets the counters and the grey text, restores both click
     * listeners that the finished state may have removed, sets the title only when it is valid,
     * and then recomputes the status.
     */
    public void updateView(SectionDTO section, ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
        this.haveError = false;
        this.recourseLoadingSize = 0;
        this.recourseTotalSize = 0;
        this.recourseFinishSize = 0;
        this.recourseTotalSpaceSize = 0;
        greyText.setVisibility(VISIBLE);
        greyText.setText("");
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);
        this.mSection = section;
        if (StringUtil.valid(section.getTitle())) {
            title.setText(section.getTitle());
        }
        setBtnStatus();
    }

    @Override
    public void onClick(View v) {
        // The line view deletes all resources after a confirmation; the button's action depends on
        // the cached status.
        switch (v.getId()) {
            case R.id.line:
                clearAll();
                break;
            case R.id.down_load_btn:
                changeSatus();
                break;
        }
    }

    /**
     * Statuses -1 and 0 both start downloads, so a failed section is retried the same way. Status
     * 2 pauses the section's loads and 4 takes it out of waiting, each followed by a redraw; other
     * statuses do nothing.
     */
    private void changeSatus() {
        switch (status) {
            case -1:
            case 0:
                checkDownLoad();
                break;
            case 2:
                lessonClearManagerPool.pauseAllLoading(this.mSection.getItemid());
                setBtnStatus();
                break;
            case 4:
                lessonClearManagerPool.formWaitToNormal(this.mSection.getItemid());
                setBtnStatus();
                break;
        }
    }

    /**
     * Checks run in order, and a failure stops the rest: storage permission, then whether the pool
     * allows this chapter, then the network. The Activity casts require the view's context to be
     * an Activity.
     */
    private void checkDownLoad() {
        if (!PermissionCheckUtils.storageValid()) {
            // Without storage permission, it shows a dialog whose close button dismisses it and
            // whose settings link opens a help page in BrowswerActivity.
            final PermisstionStorageDialogView permisstionSmsDialogView = new PermisstionStorageDialogView(mContext);
            final MyDialog dialog = CommonUtils.getAttendanceDialog((Activity) mContext, -1, permisstionSmsDialogView);
            dialog.show();
            permisstionSmsDialogView.setOperationListener(new PermisstionStorageDialogView.IOperationListener() {
                @Override
                public void onCloseClick() {
                    dialog.dismiss();
                }

                @Override
                public void onLookSettingClick() {
                    BrowswerActivity.navSelf(mContext, "http://help.example/?p=4264");
                }
            });
            return;
        }

        // The pool decides per chapter whether loading may start; if it refuses, a toast about
        // another lesson downloading is shown instead.
        if (!lessonClearManagerPool.canLoad(chapterDTO.getChapterid())) {
            ToastUtil.showToast((Activity) mContext, R.string.toast_other_lesson_downloading);
            return;
        }
        // On Wi-Fi it downloads at once; on other networks it asks first through network(); with
        // no connection it shows an error dialog.
        if (!NetWorkUtil.isWifiConnected(mContext)) {
            if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                DialogUtil.showSingleDialog((Activity) mContext, getResources().getString(R.string.login_error_message_no_connection));
                return;
            } else {
                network();
            }
        } else {
            downloadAll();
        }
    }

    private void network() {
        // Confirmation for downloading without Wi-Fi; only the confirm button dismisses the dialog
        // and starts downloadAll.
        final Dialog dialog = CommonUtils.getDialog(getContext());
        TextView msg = (TextView) dialog.findViewById(R.id.forward_name);
        msg.setText(R.string.hint_no_connect_wifi_ask_download);
        TextView sure = (TextView) dialog.findViewById(R.id.forward_confirm);
        sure.setText(R.string.dialog_confirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                downloadAll();
            }
        });
    }

    /**
     * Skips models with status 1 or 2, so finished and running resources are not requested again;
     * every other model goes to download.
     */
    private void downloadAll() {
        for (PageDTO pageDTO : mSection.getWholepageDTOList()) {
            for (CoursePageDownloadModel model : pageDTO.getPageResourceDtoMap().values()) {
                if (model.status != 1 && model.status != 2) {
                    download(model);
                }
            }
        }
    }

    /**
     * Models the pool already tracks are skipped. If the pool already holds any manager, the model
     * is queued without one and the button shows waiting. Otherwise a new LessonClearManager
     * starts the request at once and the button shows downloading.
     */
    private void download(CoursePageDownloadModel model) {
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() != 0) {
                lessonClearManagerPool.addLessonPageDownload(model, null);
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.setDownloadWait();
            } else {
                LessonClearManager lessonClearManager = new LessonClearManager(mContext);
                lessonClearManager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
                downLoadBtn.startDownload();
            }
        }

        // Posted on every call, even when nothing new was queued.
        event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    /**
     * Deletes only after the user confirms, then posts the progress-changed event so listeners
     * refresh.
     */
    private void clearAll() {
        final Dialog dialog = CommonUtils.getDialog(getContext());
        TextView msg = (TextView) dialog.findViewById(R.id.forward_name);
        msg.setText(R.string.hint_confirm_delete_all_course);
        TextView sure = (TextView) dialog.findViewById(R.id.forward_confirm);
        sure.setText(R.string.delete);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                extractAll();
                event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
                EventBus.getDefault().post(event);
            }
        });
    }

    private void extractAll() {
        for (PageDTO pageDTO : mSection.getWholepageDTOList()) {
            for (CoursePageDownloadModel model : pageDTO.getPageResourceDtoMap().values()) {
                extract(model);
            }
        }
        // After all models are reset, it pauses whatever the pool is still loading for this
        // section.
        lessonClearManagerPool.pauseAllLoading(this.mSection.getItemid());
    }

    /**
     * Deletes the local file only when the path is valid and the file exists. It then resets the
     * model to status -1 with no written bytes and saves it. A DbException is printed and
     * swallowed, so the in-memory reset stays even if saving fails.
     */
    private void extract(CoursePageDownloadModel model) {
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
            model.saveOrUpdate();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    // Overall status of the section: downloading wins over failed, then waiting,
    // then not started; finished only when no resource is in any other state.
    public int getSectionRecourseStatus() {
        // Besides returning the status, this method fills the shared counters and haveError,
        // replaces errorList, and writes each loading resource's progress to greyText, so the last
        // loading resource visited wins. A null page list gives zero counts and status 1.
        errorList = new ArrayList<>();
        boolean hasWait = false;
        boolean hasLoading = false;
        boolean hasError = false;
        boolean hasUnstarted = false;

        if (mSection.getWholepageDTOList() != null) {
            for (PageDTO pageDTO : mSection.getWholepageDTOList()) {
                for (CoursePageDownloadModel model : pageDTO.getPageResourceDtoMap().values()) {
                    switch (model.status) {
                        case 0:
                            errorList.add(model);
                            haveError = true;
                            hasError = true;
                            break;
                        case 1:
                            recourseFinishSize++;
                            break;
                        case 2:
                            recourseLoadingSize++;
                            hasLoading = true;
                            String progress = (int) (1.0f * model.writeFileSize / model.totalFileSize * 100f) + "%";
                            String string = String.format(getResources().getString(R.string.text_downloading_recourse_progress), FileUtil.getFileSize(model.writeFileSize), progress);
                            greyText.setText(string);
                            break;
                        case -1:
                            hasUnstarted = true;
                            break;
                        case 4:
                            hasWait = true;
                            break;
                    }
                    // Every resource adds to the totals whatever its status, including statuses
                    // the switch does not handle.
                    this.recourseTotalSpaceSize += model.totalFileSize;
                    this.recourseTotalSize++;
                }
            }
        }

        // Example: one finished, one failed and one loading resource give 2; without the loading
        // one, the result is 0.
        if (hasLoading) {
            return 2;
        }

        if (hasError) {
            return 0;
        }

        if (hasWait) {
            return 4;
        }

        if (hasUnstarted) {
            return -1;
        }
        return 1;
    }

    /**
     * Non-static inner class that carries only a tag; each view reuses one instance for every
     * post.
     */
    public class LessonClearSectionItemViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registered, so this only registers again after a detach;
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so a detached view no longer receives progress events.
        eventBusUnregister();
    }
}
