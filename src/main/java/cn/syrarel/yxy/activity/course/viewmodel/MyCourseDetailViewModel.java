/*
 * Drives the course detail screen. On construction it records the textbook as the most recently
 * studied course and sets the view title. loadCourseData then reuses the course cached in the
 * session, or fetches it through CourseService, which reports back through this class's
 * handleMessage. Once the course is shown, chapter study records are requested and turned into
 * per-chapter progress, and student accounts then also fetch the scoring rule. loadPlanData adds
 * the study plan separately, and both plan and progress go to notifyData, so whichever arrives
 * later refreshes the view with both. onCancelPackageRequest stops the delayed init message and
 * the requests of the services that were created.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.views.MyCourseDetailView;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.factory.ViewFactory;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxy.widget.MyToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import welnovik.player.CoursePlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp.utils.NetWorkUtil;

import services.core.Account;
import services.core.Session;
import services.course.dto.CalculationRuleDTO;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CalculationRuleService;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.course.service.StudyRecordService;
import services.course.service.TextBookPlanService;
import services.model.ChapterStudyRecordDTO;

import xutils.exception.DbException;

/**
 * Acts as the Handler.Callback given to CourseService.getCourse: what 1 carries the loaded course,
 * what 0 an error string, and 2 and 3 are only recorded as analytics events.
 */
public class MyCourseDetailViewModel implements Handler.Callback {

    private ActivityMyCourseDetailBinding mBinding;
    private TextBookDto mTextBookDto;
    private BaseActivity mActivty;
    /**
     * Plan items filled only by loadPlanData; may still be null when notifyData is called from
     * updateProgress.
     */
    private HashMap<Integer,TextBookPlanItemDto>  mPlanned;
    private CourseDTO mCourseDTO;
    private MyDialog myDialog;
    private LoadDialog dialog;
    private MyCourseDetailViewModelCallBack callBack;
    private MyCourseDetailView mDetailView;
    private Account mAccount;
    private int courseType;
    private String courseID;
    private int ocId;
    private boolean isPullToRefresh = false;
    private TextBookPlanService planService;
    private CourseService service;
    /**
     * Per-chapter progress keyed by chapter id, rebuilt from scratch on every updateProgress call.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;
    private CalculationRuleDTO calculationRuleDTO;

    private GlossaryService glossaryService;


    /**
     * Set by the study record callback; while it is null, updateProgress returns without touching
     * the view.
     */
    private ArrayList<ChapterStudyRecordDTO> chapterStudyRecordList;
    private CalculationRuleService calculationRuleService;
    private LearnProgress mLearnProgress;
    private StudyRecordService studyRecordService;
    /**
     * Used only on the cached-course path: the delayed message from loadCourseData initializes the
     * view and then requests study records, whatever msg.what is; onCancelPackageRequest removes
     * the message if it is still pending.
     */
    private Handler initHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
            requestStudyRecord();
        }
    };

    /**
     * Fields are assigned before initData because it reads mTextBookDto, mBinding and mActivty;
     * the binding must already contain myCourseDetailView.
     */
    public MyCourseDetailViewModel(BaseActivity activty, ActivityMyCourseDetailBinding binding, MyCourseDetailViewModelCallBack callBack, TextBookDto textBookDto) {
        this.mTextBookDto = textBookDto;
        this.callBack = callBack;
        this.mBinding = binding;
        this.mAccount = Session.session().getAccount();
        this.mActivty = activty;
        initData();
    }

    private void initData() {
        // A missing extra gives -1, and any value of 0 or below makes loadPlanData skip the plan
        // request.
        ocId = mActivty.getIntent().getIntExtra("ocid", -1);
        SharedPreferencesUtils.saveMsg(mActivty, "RECENTLY_STUDY_COURSE", mTextBookDto.getId());
        // Static fields on CoursePlayerActivity are how the player receives the current textbook
        // and course.
        CoursePlayerActivity.iStoreCourse = mTextBookDto;
        courseID = mTextBookDto.getId();
        courseType = mTextBookDto.getType();
        mDetailView = mBinding.myCourseDetailView;
        mDetailView.setmStoreCourse(mTextBookDto);
        mDetailView.setTitle(mTextBookDto.getName());

    }

    /**
     * Runs only for student accounts with a positive ocid. On what 1 with a non-null result the
     * plan map replaces mPlanned and the view is refreshed with the current lesson progress, which
     * is still null if study records have not arrived yet. The Handler is bound to the looper of
     * the calling thread.
     */
    public void loadPlanData() {
        if(!mAccount.isStu())
            return;
        if(ocId<=0)
            return;
        planService = new TextBookPlanService();
        planService.getPlan(mActivty,mAccount.getUserID(),ocId,mTextBookDto.getCourseId(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (msg.obj != null) {
                        mPlanned = (HashMap<Integer, TextBookPlanItemDto>)msg.obj;
                        mDetailView.notifyData(mPlanned,mLessonProgress);
                    }
                }
                return false;
            }
        }));
    }

    public void loadCourseData(boolean isPullToRefresh) {
        this.isPullToRefresh = isPullToRefresh;
        // Integer.valueOf throws NumberFormatException if the textbook id is not numeric.
        mCourseDTO=  Session.session().getCourseDTO(Integer.valueOf(mTextBookDto.getId()));
        service = new CourseService(mActivty);
        // A pull to refresh or a session miss goes through startDownload. Otherwise the cached
        // course is reused: it gets the textbook type, is published to the player and session, and
        // the view is initialized 100 ms later via initHandler.
        if(isPullToRefresh||mCourseDTO==null) {
            startDownload();
        }else{
            mCourseDTO.setCourseType(mTextBookDto.getType());
            CoursePlayerActivity.iCourseDTO = mCourseDTO;
            Session.session().setCourseDTO(mCourseDTO);
            initHandler.sendEmptyMessageDelayed(0, 100);
        }

        // The glossary is fetched only for zip courses, passing the same refresh flag. On success
        // the map is put in the session; on failure the message is only logged. A DbException from
        // the call is caught and printed.
        if (mTextBookDto.isZipCourse()) {
            try {
                glossaryService=new GlossaryService();
                glossaryService.getCourseGlossary(mActivty, isPullToRefresh, mTextBookDto.getId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        switch (msg.what) {
                            case 0:
                                Log.i("glossary_load_fail",(String)msg.obj);
                                break;
                            case 1:

                                HashMap<String, String> glossary = (HashMap<String, String>) msg.obj;

                                Session.session().setGlossaryMap(glossary);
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
     * Progress is recomputed only when asked to and the course has at least one whole-page chapter
     * and a positive section size.
     */
    public void onReceiveMessage(boolean updateProgress){
        if (updateProgress && mTextBookDto != null
                && mCourseDTO != null
                && mCourseDTO.getWholepageChapterDTOList() != null
                && mCourseDTO.getWholepageChapterDTOList().size() > 0
                && mCourseDTO.getSectionSize() > 0) {
            updateProgress();
        }
    }

    public TextBookDto getStoreCourse(){
        return mTextBookDto;
    }

    public CourseDTO getCourse(){
        return mCourseDTO;
    }

    /**
     * Sums time, score and percentage over all records, stores one LearnProgress per chapter id,
     * and a later record with the same id replaces the earlier map entry while still counting in
     * the totals. Example: two records with percentage 0.5 and 0.25 and scores 80 and 91 add 50 +
     * 25 = 75, so overall progress is 75 / 2 = 37 by integer division, and overall score is
     * round(171 / 2) = 86. With an empty list only study time (0) is set; score and progress keep
     * their defaults.
     */
    public void updateProgress() {
        if (mTextBookDto == null || mCourseDTO == null
                || mCourseDTO.getWholepageChapterDTOList() == null
                || chapterStudyRecordList == null) {
            return;
        }

        long studyTime = 0;
        float score = 0;
        int percentage = 0;


        mLessonProgress = new HashMap<Integer, LearnProgress>();
        for (ChapterStudyRecordDTO r : chapterStudyRecordList) {
            studyTime += r.getStudyTime();
            score += r.getScore();
            // The fraction is scaled to a whole percent; compound assignment narrows the product
            // to int before adding.
            percentage += r.getPercentage()*100;
            LearnProgress progress = new LearnProgress();
            progress.setScore(Math.round(r.getScore()));
            progress.setProgress((int) (r.getPercentage()*100));
            progress.setStudyTime(r.getStudyTime());
            mLessonProgress.put(r.getChapterId(), progress);
        }


        mLearnProgress = new LearnProgress();
        if (chapterStudyRecordList.size() != 0) {
            mLearnProgress.setScore(Math.round(score / chapterStudyRecordList.size()));
        }
        mLearnProgress.setStudyTime(studyTime);
        if (chapterStudyRecordList.size() != 0) {
            mLearnProgress.setProgress(percentage / chapterStudyRecordList.size());
        }
        mDetailView.notifyData(mPlanned,mLessonProgress);
    }


    /**
     * Downloads when refreshing or when CourseService has no local cache for the id. Otherwise it
     * loads from the cache: in that branch isPullToRefresh is necessarily false, so getCourse is
     * called with false.
     */
    private void startDownload() {
        if (isPullToRefresh || !service.haveCache(courseID)) {
            SharedPreferences pref = mActivty.getSharedPreferences("BankAppSharedPreference", Context.MODE_PRIVATE);
            // The wifi setting defaults to true, so the mobile-data confirmation appears unless
            // the user turned it off.
            boolean wifiSetting = pref.getBoolean("BankAppSharedPreferenceKeySettingWifi", true);
            // With no network a toast is shown and nothing is loaded; the view stays
            // uninitialized.
            if (!NetWorkUtil.isNetWorkConnected(mActivty)) {
                MyToast.show(mActivty, R.string.package_download_none_network_message);
                return;
            }
            // Ask before downloading over mobile data when the wifi-only setting is on
            if (wifiSetting && NetWorkUtil.isMobileConnected(mActivty) && (!NetWorkUtil.isWifiConnected(mActivty))) {
                AlertDialog.Builder builder = ViewFactory.createDialogBuilder(mActivty,
                        AlertDialog.THEME_HOLO_LIGHT, "", mActivty
                                .getResources().getString(R.string.package_download_none_wifi_confirm), -1);
                // Continuing starts the forced download; declining only closes the dialog and
                // leaves the course unloaded.
                builder.setPositiveButton(R.string.operation_goon_study,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                performPackageDownload();
                            }
                        });
                builder.setNegativeButton(R.string.operation_not_study,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                performPackageDownload();
            }
        } else {
            // The back key while loading dismisses the dialog and calls callBack.back(); returning
            // false leaves the key event unconsumed.
            dialog = DialogUtil.getLoadDialog(mActivty);
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    callBack.back();
                }
                return false;
            });
            downloadUpdate(1);
            // The null check matters only for callers that did not go through loadCourseData,
            // which always creates the service.
            if(service==null)
                service=new CourseService((mActivty));

            service.getCourse(isPullToRefresh,mActivty, courseID, courseType,this);
        }
    }

    /**
     * Same loading dialog as the cache branch, but getCourse is forced to true so the course is
     * fetched again instead of read from the cache.
     */
    private void performPackageDownload() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        dialog = DialogUtil.getLoadDialog(mActivty);
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                callBack.back();
            }
            return false;
        });
        downloadUpdate(1);
        if(service==null)
            service=new CourseService((mActivty));
        service.getCourse(true, mActivty, courseID, courseType,this);
    }

    /**
     * downloadUpdate(3) stops the loading text and may request study records; dialog is set by
     * startDownload or performPackageDownload before any getCourse call that can reach here.
     */
    private void onPackageRequestFinish() {
        downloadUpdate(3);
        dialog.stopLoading("");
    }

    /**
     * Each service is cancelled only if it was created; the plan service started by loadPlanData
     * is not included.
     */
    public void onCancelPackageRequest() {
        if(initHandler!=null)
        {
            initHandler.removeMessages(0);
        }
        if(service!=null)
            service.cancelRequest();
        if(studyRecordService!=null)
            studyRecordService.cancelRequest();
        if(glossaryService!=null)
            glossaryService.cancelRequest();
        if(calculationRuleService!=null)
            calculationRuleService.cancelRequest();
    }

    /**
     * Returns early when the activity is gone or finishing, so no dialog is shown on it. Error "1"
     * becomes a timeout dialog, "2" a download-failed dialog whose phone numbers are turned into
     * links, and any other text is shown as is. A null error shows nothing, but the loading dialog
     * is stopped in every case that gets past the first check.
     */
    private void onPackageRequestFail(String error) {
        if (mActivty == null || mActivty.isFinishing())
        {
            return;
        }
        if (error != null) {
            if("1".equals(error)){
                error = mActivty.getResources().getString(R.string.network_timeout);
                DialogUtil.showSingleDialog(mActivty,error);
            }
            else if ("2".equals(error)) {
                String message = mActivty.getResources().getString(R.string.course_detail_download_fail);
                TextView text = (TextView) DialogUtil.showSingleDialog(mActivty,message).findViewById(R.id.forward_name);
                text.setLinkTextColor(mActivty.getResources().getColor(R.color.main_color));
                Linkify.addLinks(text, Linkify.PHONE_NUMBERS);

            }
            else
            {
                DialogUtil.showSingleDialog(mActivty,error);
            }
        }
        downloadUpdate(2);
    }
    /**
     * Drives the loading dialog: 1 starts the loading text, 2 stops it after a failure, and 3
     * stops it after success and may request study records. Nothing happens once the activity is
     * finishing.
     */
    private void downloadUpdate(int msgwhat) {
        if (mActivty.isFinishing()) {
            return;
        }
        switch (msgwhat) {
            case 1:

                if (dialog != null) {
                    dialog.startLoading(mActivty.getResources().getString(R.string.text_get_course));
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

                // Study records are requested only when the course has whole-page chapters.
                if(null!=mCourseDTO&&mCourseDTO.getWholepageChapterDTOList().size()>0){
                    requestStudyRecord();
                }

                break;
        }
    }

    /**
     * The service is created before courseID is checked, so cancellation always has a reference.
     * On what 1 a non-null list replaces chapterStudyRecordList and progress is recomputed.
     * Whatever the result, a student account then requests the scoring rule. The cached path
     * reaches this from initHandler; the download path reaches it from downloadUpdate(3).
     */
    public void requestStudyRecord() {
        studyRecordService=new StudyRecordService();
        if (!StringUtil.valid(courseID)) {
            return;
        }
        // Integer.parseInt throws if courseID is not numeric.
        studyRecordService.getStudyRecord(mActivty, mAccount.getUserID(), Integer.parseInt(courseID),ocId,  new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (msg.obj != null) {
                        chapterStudyRecordList = (ArrayList<ChapterStudyRecordDTO>)msg.obj;
                    }
                    onReceiveMessage(true);
                }
                if(mAccount.isStu()){
                    requestCalculationRule();
                }
                return false;
            }
        }));
    }



    /**
     * On what 1 with a non-null result the rule replaces calculationRuleDTO; any other message
     * leaves the previous value.
     */
    private void requestCalculationRule() {
        calculationRuleService=new CalculationRuleService();
        if (!StringUtil.valid(courseID)) {
            return;
        }
        calculationRuleService.getCalculationRule(mAccount.getUserID(), Integer.parseInt(courseID), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (msg.obj != null) {
                        calculationRuleDTO = (CalculationRuleDTO)msg.obj;
                    }
                }
                return false;
            }
        }));
    }
    /**
     * A null course with what 1 asks for a forced download again with this object as callback, so
     * each further null result repeats the request. An error that fails to parse as JSON, has no
     * "message" key or has a null message falls back to the generic download-failed text. A server
     * message is passed on, so a message of "1" or "2" is mapped by onPackageRequestFail. Always
     * returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if(msg==null)
            return false;
        switch (msg.what){
            case 1:
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_success");
                mCourseDTO = (CourseDTO) msg.obj;
                if (mCourseDTO == null) {
                    if(service==null)
                        service=new CourseService(mActivty);
                    service.getCourse(true, mActivty, courseID, courseType,this);
                } else {
                    // The same publishing steps as the cached branch of loadCourseData, followed
                    // by finishing the loading dialog.
                    mCourseDTO.setCourseType(mTextBookDto.getType());
                    CoursePlayerActivity.iCourseDTO = mCourseDTO;
                    Session.session().setCourseDTO(mCourseDTO);
                    mDetailView.initData(mCourseDTO, mTextBookDto, mAccount.isStu());
                    onPackageRequestFinish();
                }
                break;
            case 0:
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_fail");
                String error = (String) msg.obj;
                JSONObject object;
                try {
                    object = JSON.parseObject(error);
                } catch (Exception e) {
                    onPackageRequestFail(mActivty.getResources().getString(
                            R.string.warning_file_download_course_fail));
                    break;
                }
                if (object != null) {
                    if (object.containsKey("message")) {
                        String m = object.getString("message");
                        if(m!=null){
                            onPackageRequestFail(object.getString("message"));
                        }
                        else
                        {
                            onPackageRequestFail(mActivty.getResources().getString(
                                    R.string.warning_file_download_course_fail));
                        }
                    } else {
                        onPackageRequestFail(mActivty.getResources().getString(
                                R.string.warning_file_download_course_fail));
                    }
                } else {
                    onPackageRequestFail(mActivty.getResources().getString(
                            R.string.warning_file_download_course_fail));
                }
                break;

            case 3:
                UmengRecordUtil.getInstance().startRecord("course_book_cache_fail");
                break;
            case 2:
                UmengRecordUtil.getInstance().startRecord("course_book_cache_success");
                break;
        }

        return false;
    }
}
