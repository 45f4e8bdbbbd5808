/*
 * Shows one course section as a row that sums up the download state of every resource across all
 * its pages, and lets the user download, pause, unqueue or delete those resources together.
 * updateView clears the counters, then setBtnStatus calls getSectionRecourseStatus, which walks
 * each CoursePageDownloadModel, counts them and reduces them to one section status that drives the
 * button and the two text lines. Button clicks go through changeSatus, and clicks on the line view
 * ask to delete everything. Downloads and pauses go through the shared LessonClearManagerPool.
 * Progress events are matched by section id. A LessonClearSectionItemViewEvent is posted on
 * EventBus after each download request and after a deletion.
 */
package cn.syrarel.yxy.activity.course.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.view.DownloadRecourseButton;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.manager.LessonClearManager;
import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.LessonClearSectionItemBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;

import xutils.exception.DbException;

public class LessonClearSectionItemView extends LinearLayout implements View.OnClickListener, IEventBus {
    public static final String LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED = "LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED";
    private LessonClearSectionItemBinding mBinding;
    private ImageView foldImg;
    private TextView line;
    private TextView title;
    private DownloadRecourseButton downLoadBtn;
    private TextView redText;
    private TextView greyText;
    private ImageView errorImg;
    private SectionDTO mSection;
    private ChapterDTO chapterDTO;
    private LessonClearManagerPool lessonClearManagerPool;
    private LessonClearSectionItemViewEvent event = new LessonClearSectionItemViewEvent();
    /**
     * Section status from the last scan. changeSatus reads it, so it is only as current as the
     * last setBtnStatus call.
     */
    private int status;
    private Context mContext;
    /**
     * These counters are only added to by getSectionRecourseStatus and only cleared in updateView.
     * Scanning twice without updateView would double them.
     */
    private int recourseLoadingSize = 0;
    private int recourseFinishSize = 0;
    private int recourseTotalSize = 0;
    /**
     * Sum of totalFileSize over all resources in the section, shown as the approximate size.
     */
    private int recourseTotalSpaceSize = 0;
    /**
     * Set when any resource has status 0, and cleared only in updateView. It controls the error
     * icon.
     */
    private boolean haveError = false;
    /**
     * Rebuilt on each scan to hold the failed models found in that scan.
     */
    private ArrayList<CoursePageDownloadModel> errorList = null;

    public LessonClearSectionItemView(Context context) {
        super(context);
        mContext = context;
        // The pool is fetched at construction, so it is available before any section is bound.
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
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
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent event) {
        CoursePageDownloadModel model = event.getModel();
        if(model==null){
            return;
        }
        int sectionId = model.sectionId;
        if(sectionId != mSection.getItemid()){
            return;
        }
        // Only one operand is cast, and the other is promoted to float: 1024 of 4096 gives 25, so
        // the line shows the written size and "25%".
        int intProgress = (int)((float)model.writeFileSize/model.totalFileSize*100);
        String recourseProgress = intProgress + "%";
        String progress = String.format(this.getResources().getString(R.string.text_downloading_recourse_progress),
                FileUtil.getFileSize(model.writeFileSize), recourseProgress);
        greyText.setText(progress);
    }

    /**
     * Sets the fold icon from the given drawable id and shows or hides the line view, which also
     * acts as the delete-all target.
     */
    public void showLine(boolean visbable, int foldImgId) {
        foldImg.setImageResource(foldImgId);
        if (visbable) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }

    private void setupView() {
        eventBusRegister();
        foldImg = mBinding.foldImg;
        line = mBinding.line;
        title = mBinding.title;
        downLoadBtn = mBinding.downLoadBtn;
        redText = mBinding.redText;
        greyText = mBinding.greyText;
        errorImg = mBinding.errorImg;
        // Starting state before any section is bound. updateView replaces it.
        downLoadBtn.normal();
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);

    }

    private void setBtnStatus() {
        // Each call rescans the section. The scan itself also writes greyText when a resource is
        // downloading.
        status = getSectionRecourseStatus();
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
                redText.setTextColor(this.getResources().getColor(R.color.main_color));
                // The downloading text counts active plus finished resources: with 1 downloading
                // and 3 finished of 10, it fills "4" and "10" into the format.
                String recourseProgress = String.format(this.getResources().getString(R.string.text_downloading_format),
                        String.valueOf(recourseLoadingSize + recourseFinishSize),
                        String.valueOf(recourseTotalSize));
                redText.setText(recourseProgress);
                break;
            case 1:
                // A fully finished section ignores button clicks until updateView attaches the
                // listener again.
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.finishDownload();
                normalStatusFinish();
                break;
            case 0:
                downLoadBtn.normal();
                greyText.setVisibility(GONE);
                redText.setTextColor(this.getResources().getColor(R.color.main_color));
                // The failure text shows finished resources over the total, e.g. "7" of "10", and
                // hides the grey line.
                String percent = String.format(this.getResources().getString(R.string.text_downloading_fail_format),
                        String.valueOf(recourseFinishSize),
                        String.valueOf(recourseTotalSize));
                redText.setText(percent);
                break;
            case 3:
                downLoadBtn.normal();
                normalStatusRedTv();
                break;
            case 4:
                // The listener is kept in this case, so a click reaches changeSatus case 4 and
                // takes the section out of waiting.
                downLoadBtn.setDownloadWait();
                normalStatusRedTv();
                break;

        }
    }

    /**
     * Differs from normalStatusRedTv only in the red-line format string. Both show the total count
     * and the total size.
     */
    private void normalStatusFinish() {
        redText.setTextColor(this.getResources().getColor(R.color.text_secon));
        String percent = String.format(this.getResources().getString(R.string.text_downloading_recourse_finish_format),
                String.valueOf(recourseTotalSize));
        redText.setText(percent);
        greyText.setTextColor(this.getResources().getColor(R.color.text_secon));
        String memo = String.format(this.getResources().getString(R.string.text_downloading_recourse_about_format),
                String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(memo);
    }

    private void normalStatusRedTv() {
        redText.setTextColor(this.getResources().getColor(R.color.text_secon));
        String percent = String.format(this.getResources().getString(R.string.text_downloading_recourse_format),
                String.valueOf(recourseTotalSize));
        redText.setText(percent);
        greyText.setTextColor(this.getResources().getColor(R.color.text_secon));
        String memo = String.format(this.getResources().getString(R.string.text_downloading_recourse_about_format),
                String.valueOf(FileUtil.getFileSize(recourseTotalSpaceSize)));
        greyText.setText(memo);
    }

    /**
     * All counters and the error flag must be cleared here, because the scan in setBtnStatus only
     * adds to them. It also turns back on the listeners that a finished or queued state removed.
     */
    public void updateView(SectionDTO section, ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
        haveError = false;
        recourseLoadingSize = 0;
        recourseTotalSize = 0;
        recourseFinishSize = 0;
        recourseTotalSpaceSize = 0;
        greyText.setVisibility(VISIBLE);
        greyText.setText("");
        downLoadBtn.setOnClickListener(this);
        line.setOnClickListener(this);

        mSection = section;
        // An invalid title leaves the previous text, so a reused row may keep the old section's
        // title.
        if (StringUtil.valid(section.getTitle())) {
            title.setText(section.getTitle());
        }
        setBtnStatus();
    }

    @Override
    public void onClick(View view) {
        // The same listener serves the button and the line view, so the view id picks the action.
        switch (view.getId()) {
            case R.id.down_load_btn:
                changeSatus();
                break;
            case R.id.line:
                clearAll();
                break;
        }
    }

    private void changeSatus() {
        // Status 1 and 3 have no case, so a click in those states does nothing.
        switch (status) {
            case -1:
                checkDownLoad();
                break;
            case 2:
                // This is followed by updateView, so the counters are reset before the rescan.
                lessonClearManagerPool.pauseAllLoading(mSection.getItemid());
                updateView(mSection, chapterDTO);
                break;
            case 0:
                checkDownLoad();
                break;
            case 4:
                // Takes the section's queued resources out of waiting in the pool, then rescans so
                // the row redraws.
                lessonClearManagerPool.formWaitToNormal(mSection.getItemid());
                updateView(mSection, chapterDTO);
                break;
        }
    }

    private void checkDownLoad() {
        // Unlike the resource row, the check here uses the chapter id.
        if (!lessonClearManagerPool.canLoad(chapterDTO.getChapterid())) {
            ToastUtil.showToast((Activity) mContext, R.string.toast_other_lesson_downloading);
            return;
        }
        // Same network gate as a single resource: Wi-Fi goes straight to downloadAll, another
        // network asks first, and no network shows an error.
        if (!NetWorkUtil.isWifiConnected(mContext)) {
            if (!NetWorkUtil.isNetWorkConnected(mContext)) {
                DialogUtil.showSingleDialog((Activity) mContext, getResources().getString(R.string.login_error_message_no_connection));
                return;
            }
            network();
            return;
        }
        downloadAll();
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
                downloadAll();
            }
        });
    }

    private void downloadAll() {
        // Calls download once for each pending resource, so one change event is posted per
        // resource.
        List<PageDTO> pageList = mSection.getWholepageDTOList();
        for (PageDTO page : pageList) {
            for (CoursePageDownloadModel m : page.getPageResourceDtoMap().values()) {
                // Skip resources that are already finished or downloading
                if (m.status != 1 && m.status != 2) {
                    download(m);
                }
            }
        }
    }

    private void download(CoursePageDownloadModel model) {
        // A resource the pool already tracks is skipped. If the pool's map is not empty, the
        // resource is queued with a null manager and the button shows waiting with clicks off.
        // Otherwise a new manager is created for it.
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() != 0) {
                lessonClearManagerPool.addLessonPageDownload(model, null);
                downLoadBtn.setOnClickListener(null);
                downLoadBtn.setDownloadWait();
            } else {
                LessonClearManager manager = new LessonClearManager(mContext);
                manager.requestLesson(model, null);
                lessonClearManagerPool.addLessonPageDownload(model, manager);
                downLoadBtn.startDownload();
            }
        }
        event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);
    }

    /**
     * Asks for confirmation, then deletes every resource in the section and posts one change
     * event.
     */
    private void clearAll() {
        final Dialog diyDialog = CommonUtils.getDialog(getContext());
        TextView name = (TextView) diyDialog.findViewById(R.id.forward_name);
        name.setText(R.string.hint_confirm_delete_all_course);
        TextView confirm = (TextView) diyDialog.findViewById(R.id.forward_confirm);
        confirm.setText(R.string.delete);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                diyDialog.dismiss();
                extractAll();
                event.setTag(LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Resets every resource's file and model first, then tells the pool to stop loading for this
     * section.
     */
    private void extractAll() {
        List<PageDTO> pageList = mSection.getWholepageDTOList();
        for (PageDTO page : pageList) {
            for (CoursePageDownloadModel m : page.getPageResourceDtoMap().values()) {
                extract(m);
            }
        }
        lessonClearManagerPool.pauseAllLoading(mSection.getItemid());
    }

    /**
     * Deletes the file when the path is valid and it exists, resets the model to status -1, and
     * saves it. A DbException is only printed.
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

    /**
     * The flags reduce many resource states to one result by priority. A null page list, or one
     * with no resources, returns 1 with every count at zero. A resource whose status has no case,
     * such as 3, adds to the totals but sets no flag.
     */
    public int getSectionRecourseStatus() {
        boolean noLoad = false;
        boolean waitLoad = false;
        boolean ingLoad = false;
        boolean errorLoad = false;
        errorList = new ArrayList<>();
        if (mSection.getWholepageDTOList() != null) {
            List<PageDTO> pageList = mSection.getWholepageDTOList();
            for (PageDTO page : pageList) {
                for (CoursePageDownloadModel m : page.getPageResourceDtoMap().values()) {
                    switch (m.status) {
                        case -1:
                            noLoad = true;
                            break;
                        case 2:
                            recourseLoadingSize++;
                            ingLoad = true;
                            // When several resources are downloading, the last one in map
                            // iteration order sets the grey text.
                            int intProgress = (int)((float)m.writeFileSize/m.totalFileSize*100);
                            String recourseProgress = intProgress + "%";
                            String progress = String.format(this.getResources().getString(R.string.text_downloading_recourse_progress),
                                    FileUtil.getFileSize(m.writeFileSize), recourseProgress);
                            greyText.setText(progress);
                            break;
                        case 1:
                            recourseFinishSize++;
                            break;
                        case 0:
                            errorList.add(m);
                            haveError = true;
                            errorLoad = true;
                            break;
                        case 4:
                            waitLoad = true;
                            break;
                    }
                    // Totals include every resource whatever its status, so the downloading and
                    // failure texts compare against the full section.
                    recourseTotalSpaceSize += m.totalFileSize;
                    recourseTotalSize++;
                }
            }
        }
        // Section status priority: downloading, failed, waiting, not downloaded, finished
        if (ingLoad) {
            return 2;
        }
        if (errorLoad) {
            return 0;
        }
        if (waitLoad) {
            return 4;
        }
        if (noLoad) {
            return -1;
        }
        return 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // greenrobot EventBus throws on a second registration, so this checks first, because the
        // constructor already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBusRegister();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching rows that are off screen.
        eventBusUnregister();
    }

    /**
     * Non-static inner event that carries only a tag string.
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
}
