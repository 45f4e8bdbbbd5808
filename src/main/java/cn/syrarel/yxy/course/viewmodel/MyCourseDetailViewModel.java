/*
 * Drives the course detail screen for one textbook. Construction records the textbook as recently
 * studied and hands it to the player and the view; callers then invoke loadPlanData and
 * loadCourseData. Course content comes either from the session cache, rendered after a short delay
 * through initHandler, or from CourseService, whose results arrive in this object's handleMessage.
 * A successful load leads to requestStudyRecord, whose callback rebuilds progress and, for
 * students, chains requestCalculationRule. Plan data and lesson progress reach the view together
 * through notifyData, so whichever callback runs last shows both; onCancelPackageRequest stops any
 * pending work.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.welnovik.player.CoursePlayer;
import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.CalculationRuleDTO;
import cn.mivatro.services.course.dto.CourseDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.TextBookDto;
import cn.mivatro.services.course.dto.TextBookPlanItemDto;
import cn.mivatro.services.course.service.CalculationRuleService;
import cn.mivatro.services.course.service.CourseService;
import cn.mivatro.services.course.service.GlossaryService;
import cn.mivatro.services.course.service.StudyRecordService;
import cn.mivatro.services.course.service.TextBookPlanService;
import cn.mivatro.services.model.ChapterStudyRecordDTO;
import cn.mivatro.uilib.common.PermisstionStorageDialogView;
import cn.syrarel.common.view.UToast;
import cn.syrarel.core.utils.PermissionCheckUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.views.MyCourseDetailView;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ApplicationUtil;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.factory.ViewFactory;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxytea.activity.BrowswerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements Handler.Callback so the instance itself can be passed to CourseService.getCourse and
 * receive course-load results: what 0 is failure, 1 is success, and 2 and 3 are cache outcomes
 * that are only recorded for analytics.
 */
public class MyCourseDetailViewModel implements Handler.Callback {


    private Account mAccount;
    /**
     * Textbook id kept as a string; it is parsed to an int for study-record and calculation-rule
     * requests.
     */
    private String courseID;
    private int courseType;
    private TextBookDto mTextBookDto;
    private BaseActivity mActivty;
    private MyCourseDetailView mDetailView;
    private ActivityMyCourseDetailBinding mBinding;
    private StudyRecordService studyRecordService;
    private CalculationRuleService calculationRuleService;
    private CalculationRuleDTO calculationRuleDTO;
    private ArrayList<ChapterStudyRecordDTO> chapterStudyRecordList;
    private CourseDTO mCourseDTO;
    /**
     * Taken from the "ocid" intent extra, or -1 when the extra is absent; plan loading is skipped
     * unless it is positive.
     */
    private int ocId;
    private MyCourseDetailViewModelCallBack callBack;
    /**
     * Per-chapter progress keyed by chapter id. It is rebuilt on each updateProgress and stays
     * null until study records arrive.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;
    private LearnProgress mLearnProgress;
    /**
     * Loading dialog, created only when a course request goes to CourseService; downloadUpdate
     * checks it for null before use.
     */
    private LoadDialog dialog;
    /**
     * Set by loadCourseData and read by startDownload; when true, both the session cache and the
     * disk cache are bypassed.
     */
    private boolean isPullToRefresh = false;
    /**
     * Planned items from the plan callback; null until a plan is received, and passed as is to the
     * view.
     */
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;

    private TextBookPlanService planService;
    private CourseService service;

    private GlossaryService glossaryService;
    private MyDialog myDialog;

    public MyCourseDetailViewModel(
            BaseActivity activity,
            ActivityMyCourseDetailBinding binding,
            MyCourseDetailViewModelCallBack callBack,
            TextBookDto dto
    ) {
        this.mTextBookDto = dto;
        this.callBack = callBack;
        this.mBinding = binding;
        this.mAccount = Session.session().getAccount();
        this.mActivty = activity;
        // Must run after the fields above are set, because initData reads mTextBookDto, mBinding
        // and mActivty.
        initData();
    }

    private void initData() {
        ocId = mActivty.getIntent().getIntExtra("ocid", -1);
        // Stores the textbook id under "RECENTLY_STUDY_COURSE" so that other screens can find the
        // last course opened.
        SharedPreferencesUtils.saveMsg(mActivty, "RECENTLY_STUDY_COURSE",
                mTextBookDto.getId());
        // Shares the textbook with the player through a static field, so the player sees whichever
        // course detail screen was created most recently.
        CoursePlayer.iStoreCourse = mTextBookDto;
        courseID = mTextBookDto.getId();
        courseType = mTextBookDto.getType();
        mDetailView = mBinding.myCourseDetailView;
        mDetailView.setmStoreCourse(mTextBookDto);

        mDetailView.setTitle(mTextBookDto.getName());
    }

    public void loadPlanData() {
        // Plans exist only for students with a valid class id, so teachers and screens opened
        // without "ocid" fetch nothing.
        if (!mAccount.isStu() || ocId <= 0) {
            return;
        }
        planService = new TextBookPlanService();
        // The callback is wrapped in a Handler created on the calling thread, so plan results are
        // delivered back on that thread.
        planService.getPlan(mActivty, mAccount.getUserID(), ocId,
                mTextBookDto.getCourseId(), new Handler(getPlannedCallback));
    }

    public void loadCourseData(boolean isPullToRefresh) {
        this.isPullToRefresh = isPullToRefresh;
        // Session courses are keyed by the numeric textbook id; Integer.valueOf throws
        // NumberFormatException if the id is not numeric.
        mCourseDTO = Session.session().getCourseDTO(
                Integer.valueOf(mTextBookDto.getId()));
        service = new CourseService(mActivty);
        // A session copy is reused only when no refresh is requested. The 100 ms delayed message
        // lets initHandler render the course and then request study records.
        if (!isPullToRefresh && mCourseDTO != null) {
            mCourseDTO.setCourseType(mTextBookDto.getType());
            CoursePlayer.iCourseDTO = mCourseDTO;
            Session.session().setCourseDTO(mCourseDTO);
            initHandler.sendEmptyMessageDelayed(0, 100);
        } else {
            // Reached when a refresh is requested or the session holds no course. startDownload
            // then decides between the disk cache and the network.
            startDownload();
        }
        // Only zip courses have a glossary. A result with what 1 stores the map in the session,
        // and what 0 only logs the failure text.
        if (mTextBookDto.isZipCourse()) {
            try {
                glossaryService = new GlossaryService();
                glossaryService.getCourseGlossary(mActivty, isPullToRefresh, mTextBookDto.getId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        switch (msg.what) {
                            case 1:
                                Session.session()
                                        .setGlossaryMap((HashMap) msg.obj);
                                break;
                            case 0:
                                Log.i("glossary_load_fail", (String) msg.obj);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The view's animation is always cleared. Progress is recomputed only on success and when the
     * course has at least one whole-page chapter and one section.
     */
    public void onReceiveMessage(boolean isSuc) {
        mDetailView.clearnAnimation();
        if (isSuc && mTextBookDto != null && mCourseDTO != null
                && mCourseDTO.getWholepageChapterDTOList() != null && mCourseDTO.getWholepageChapterDTOList().size() > 0
                && mCourseDTO.getSectionSize() > 0) {
            updateProgress();
        }
    }

    public TextBookDto getStoreCourse() {
        return mTextBookDto;
    }

    public CourseDTO getCourse() {
        return mCourseDTO;
    }

    /**
     * Does nothing until the course and the study records are both present, so an early call
     * leaves the view unchanged. For example, chapter records with percentages 0.5 and 0.25 and
     * scores 80 and 90 give lesson progress of 50 and 25, an overall progress of 75 / 2 = 37 by
     * integer division, and a score of 85. Study time is summed, not averaged.
     */
    public void updateProgress() {
        if (mTextBookDto == null || mCourseDTO == null
                || mCourseDTO.getWholepageChapterDTOList() == null
                || chapterStudyRecordList == null) {
            return;
        }
        long totalStudyTime = 0;
        mLessonProgress = new HashMap<>();
        int totalScore = 0;
        int totalProgress = 0;
        for (ChapterStudyRecordDTO dto : chapterStudyRecordList) {
            totalStudyTime += dto.getStudyTime();
            totalScore += dto.getScore();
            // Percentage is a fraction, so it is scaled to a whole percent before summing. The
            // compound assignment narrows the result back to int.
            totalProgress +=  dto.getPercentage() * 100;

            LearnProgress progress = new LearnProgress();
            progress.setScore((int) dto.getScore());
            progress.setProgress((int) (dto.getPercentage() * 100));
            progress.setStudyTime(dto.getStudyTime());
            mLessonProgress.put(dto.getChapterId(), progress);
        }

        mLearnProgress = new LearnProgress();
        // An empty record list would divide by zero, so the averages stay unset and only the total
        // study time, 0, is recorded.
        if (chapterStudyRecordList.size() != 0) {
            mLearnProgress.setScore((totalScore / chapterStudyRecordList.size()));
        }
        mLearnProgress.setStudyTime(totalStudyTime);
        if (chapterStudyRecordList.size() != 0) {
            mLearnProgress.setProgress(totalProgress / chapterStudyRecordList.size());
        }

        // mPlanned may still be null here if the plan callback has not run yet.
        mDetailView.notifyData(mPlanned, mLessonProgress);
    }

    /**
     * Reached without a session copy. If a disk cache exists and no refresh is requested, the
     * course is loaded through the service without any network or storage checks; otherwise the
     * network path runs.
     */
    private void startDownload() {
        if (!isPullToRefresh && service.haveCache(courseID)) {
            dialog = DialogUtil.getLoadDialog(mActivty);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Key code 4 is Android's back key. Pressing back while loading dismisses the
                    // dialog and asks the host to leave. Returning false lets the event continue
                    // to the dialog.
                    if (keyCode == 4) {
                        dialog.dismiss();

                        callBack.back();
                    }
                    return false;
                }
            });
            downloadUpdate(1);

            if (null == service) service = new CourseService(mActivty);
            // isPullToRefresh is false here, so the service is allowed to answer from its cache.
            service.getCourse(isPullToRefresh, mActivty, courseID, courseType, this);
        } else {
            SharedPreferences mSharedPreference = mActivty
                    .getSharedPreferences("BankAppSharedPreference",
                            Context.MODE_PRIVATE);
            // The Wi-Fi-only setting defaults to true when it has never been saved.
            boolean wifiFlag = mSharedPreference.getBoolean(
                    "BankAppSharedPreferenceKeySettingWifi", true);

            // With no connection at all, only a toast is shown and nothing is requested.
            if (!NetWorkUtil.isNetWorkConnected(mActivty)) {
                UToast.makeText(mActivty, R.string.package_download_none_network_message, Toast.LENGTH_SHORT).show();
            } else if (wifiFlag
                    && !NetWorkUtil.isWifiConnected(mActivty)
                    && NetWorkUtil.isMobileConnected(mActivty)) {
                // Confirmation is needed only when Wi-Fi-only is on and the device is on mobile
                // data without Wi-Fi. Declining just closes the dialog.
                AlertDialog.Builder builder = ViewFactory.createDialogBuilder(mActivty, 3,
                        "",
                        mActivty.getResources().getString(R.string.package_download_none_wifi_confirm), -1);
                builder.setPositiveButton(R.string.operation_goon_study,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                performPackageDownload();
                            }
                        });
                builder.setNegativeButton(R.string.operation_not_study,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                performPackageDownload();
            }
        }
    }

    private void performPackageDownload() {

        // Without storage access, the permission is requested on Android 6.0 and later, an
        // explanation dialog is shown, and the method returns. The download is not retried here,
        // so a later call must start it again.
        if (!PermissionCheckUtils.storageValid()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(mActivty, permissions, 100);
            }
            PermisstionStorageDialogView permissionDialogView = new PermisstionStorageDialogView(mActivty);
            myDialog = CommonUtils.getAttendanceDialog(mActivty,
                    -1, permissionDialogView);
            myDialog.show();
            permissionDialogView.setOperationListener(new PermisstionStorageDialogView.IOperationListener() {
                @Override
                public void onCloseClick() {
                    myDialog.dismiss();
                }

                @Override
                public void onLookSettingClick() {
                    // Opens a help page in the in-app browser that explains how to enable the
                    // permission.
                    BrowswerActivity.navSelf(mActivty, "http://help.example/?p=4264");
                }
            });
            return;
        } else {
            // On a later call with storage access, any explanation dialog still left from an
            // earlier attempt is closed.
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.dismiss();
            }
        }

        if (!ApplicationUtil.checkSpaceAvailability(mActivty)) {
            // pre check for less space
            ToastUtil.showToast(mActivty,
                    R.string.warning_storage_short);
            return;
        }
        dialog = DialogUtil.getLoadDialog(mActivty);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == 4) {
                    dialog.dismiss();

                    callBack.back();
                }
                return false;
            }
        });
        downloadUpdate(1);
        if (null == service) service = new CourseService(mActivty);
        // Passes true so the service skips its cache; this path is only reached when no usable
        // cache exists or a refresh was requested.
        service.getCourse(true, mActivty, courseID, courseType, this);
    }

    /**
     * Called after a successful course load. Status 3 stops the dialog and starts the study-record
     * request.
     */
    private void onPackageRequestFinish() {
        downloadUpdate(3);
        dialog.stopLoading("");
    }

    /**
     * Intended for when the screen goes away. The pending delayed render is removed, and each
     * service is checked for null because it is created only on its first request.
     */
    public void onCancelPackageRequest() {
        if (initHandler != null) {
            initHandler.removeMessages(0);

        }
        if (service != null) {
            service.cancelRequest();
        }
        if (studyRecordService != null) {
            studyRecordService.cancelRequest();
        }
        if (glossaryService != null) {
            glossaryService.cancelRequest();
        }
        if (calculationRuleService != null) {
            calculationRuleService.cancelRequest();
        }
    }

    /**
     * Does nothing if the activity is finishing. A message of "1" shows the network-timeout text,
     * "2" shows the download-failure text with phone numbers made tappable, and any other text is
     * shown as given. A null message only stops the loading dialog.
     */
    private void onPackageRequestFail(String msg) {

        if (mActivty == null || mActivty.isFinishing()) {
            return;
        }
        if (msg != null) {
            if ("1".equals(msg)) {
                DialogUtil.showSingleDialog(mActivty, mActivty
                        .getResources().getString(R.string.network_timeout));
            } else if ("2".equals(msg)) {
                TextView errorView = (TextView) DialogUtil.showSingleDialog(mActivty, mActivty
                        .getResources().getString(R.string.course_detail_download_fail))
                        .findViewById(R.id.forward_name);
                errorView.setLinkTextColor(mActivty.getResources()
                        .getColor(R.color.main_color));
                Linkify.addLinks(errorView, Linkify.PHONE_NUMBERS);
            } else {
                DialogUtil.showSingleDialog(mActivty, msg);
            }
        }

        downloadUpdate(2);
    }

    /**
     * Status 1 starts the loading dialog, 2 stops it after a failure, and 3 stops it after success
     * and requests study records. Nothing happens while the activity is finishing.
     */
    private void downloadUpdate(int status) {
        if (mActivty.isFinishing()) {
            return;
        }
        switch (status) {
            case 1:
                if (dialog != null) {
                    dialog.startLoading(mActivty.getResources()
                            .getString(R.string.text_get_course));
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                // Study records are requested only when the course has chapters.
                if (mCourseDTO != null && mCourseDTO.getWholepageChapterDTOList().size() > 0) {
                    requestStudyRecord();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Bound to the main looper so that the view is touched on the UI thread. Any message renders
     * the session course and then requests study records; the message content is ignored.
     */
    private Handler initHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
            requestStudyRecord();
        }
    };


    public void requestStudyRecord() {
        // A new service replaces the previous one each time, so onCancelPackageRequest cancels
        // only the latest request.
        studyRecordService = new StudyRecordService();
        if (!StringUtil.valid(courseID)) return;
        // The callback's Handler is created on the calling thread, so the callback runs on that
        // thread.
        studyRecordService.getStudyRecord(mActivty, mAccount.getUserID(), Integer.parseInt(courseID), new Handler(new Handler.Callback() {


            @Override
            public boolean handleMessage(Message msg) {


                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            // A null payload keeps any earlier record list, and progress is still
                            // recomputed from it.
                            chapterStudyRecordList = (ArrayList<ChapterStudyRecordDTO>) msg.obj;
                        }
                        onReceiveMessage(true);

                        break;
                    default:
                        break;

                }
                // Students always get the calculation rule next, whether or not the record request
                // succeeded.
                if (mAccount.isStu()) {
                    requestCalculationRule();
                }
                return false;
            }
        }));
    }

    private void requestCalculationRule() {
        // Replaced on each call, in the same way as studyRecordService, so that only the latest
        // request can be cancelled.
        calculationRuleService = new CalculationRuleService();
        if (!StringUtil.valid(courseID)) return;
        calculationRuleService.getCalculationRule(mAccount.getUserID(), Integer.parseInt(courseID), new Handler(new Handler.Callback() {


            @Override
            public boolean handleMessage(Message msg) {


                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            // A null payload leaves any earlier rule in place.
                            calculationRuleDTO = (CalculationRuleDTO) msg.obj;
                        }

                        break;
                    default:
                        break;

                }
                return false;
            }
        }));
    }

    // 获取已计划list集合
    private Handler.Callback getPlannedCallback = new Handler.Callback() {

        // Plan result: what 1 with a map of planned items keyed by integer id refreshes the view
        // together with the current lesson progress, which may still be null.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        mPlanned = (HashMap<Integer, TextBookPlanItemDto>) msg.obj;
                        mDetailView.notifyData(mPlanned, mLessonProgress);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };


    /**
     * Receives CourseService results for both the cache path and the network path.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (msg == null)
            return false;
        switch (msg.what) {
            case 0:
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_fail");
                String jsonStr = (String) msg.obj;
                JSONObject jsonObj;
                try {
                    // A failure body that is not valid JSON falls back to the generic
                    // download-failure text.
                    jsonObj = JSON.parseObject(jsonStr);
                } catch (Exception e) {
                    onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
                    break;
                }

                // A server-supplied "message" is shown as is, unless it is "1" or "2", which
                // onPackageRequestFail treats as codes.
                if (jsonObj != null && jsonObj.containsKey("message")
                        && jsonObj.getString("message") != null) {
                    onPackageRequestFail(jsonObj.getString("message"));
                } else {
                    onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
                }
                break;
            case 1: {
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_success");
                mCourseDTO = (CourseDTO) msg.obj;
                // A success with no course is retried straight from the network, which repeats the
                // same request if the service keeps returning null.
                if (mCourseDTO == null) {
                    if (null == service) service = new CourseService(mActivty);
                    service.getCourse(true, mActivty, courseID, courseType, this);
                } else {
                    // Applies the same setup as the session-cache path in loadCourseData, then
                    // renders the course and moves on to study records.
                    mCourseDTO.setCourseType(mTextBookDto.getType());
                    CoursePlayer.iCourseDTO = mCourseDTO;
                    Session.session().setCourseDTO(mCourseDTO);
                    mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
                    onPackageRequestFinish();
                }
            }
            break;
            case 2:
                UmengRecordUtil.getInstance().startRecord("course_book_cache_success");
                break;
            case 3:
                UmengRecordUtil.getInstance().startRecord("course_book_cache_fail");
                break;
            default:
                break;
        }
        return false;
    }
}
