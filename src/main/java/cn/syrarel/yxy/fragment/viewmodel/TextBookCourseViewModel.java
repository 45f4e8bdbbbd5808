/*
 * Loads the course content of a chosen textbook for a fragment's textbook view and keeps that view
 * updated as asynchronous results arrive. loadCourseData records the textbook and then either
 * shows the course already held by Session or calls loadData to fetch it through CourseService. At
 * the same time it compares the stored course MD5 with the server's and, for zip courses, loads
 * the glossary. Course results return through handleMessage, which publishes the course to Session
 * and to static CoursePlayerActivity fields, then calls downloadUpdate(3). That step starts
 * requestStudyRecord, whose per-chapter progress flows into loadPlanData and finally into the
 * view. The shared fields isPullToRefresh, ocMd5, dialog and service link these steps, so loadData
 * depends on loadCourseData having set textBookId, courseType and service first.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentTextBookBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.TextBookFragmentView;
import cn.syrarel.yxy.view.factory.ViewFactory;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxy.widget.MyToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import welnovik.player.CoursePlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp.utils.NetWorkUtil;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.course.service.StudyRecordService;
import services.course.service.TextBookPlanService;
import services.model.ChapterStudyRecordDTO;

import xutils.exception.DbException;

public class TextBookCourseViewModel extends BaseViewModel implements Handler.Callback {

    /**
     * Issues course requests, is cancelled by the Back key and by cancelLoad, and is replaced with
     * a new instance every time a different textbook is loaded.
     */
    private CourseService service;
    private int courseType;
    private String textBookId;
    private LoadDialog dialog;
    /**
     * When true, loadData skips the cache and fetches over the network; downloadUpdate resets it
     * to false after a failure (2) or a success (3).
     */
    private boolean isPullToRefresh = false;
    /**
     * Latest course MD5 returned by the server; handleMessage compares it with a freshly
     * downloaded course to hide the refresh prompt.
     */
    private String ocMd5;
    /**
     * Id of the enclosing course, read once at construction; a study plan is requested only when
     * it is above 0.
     */
    private int ocId;
    private StudyRecordService studyRecordService;
    private GlossaryService glossaryService;
    /**
     * Progress keyed by chapter id; it stays null until the first successful study-record response
     * and is rebuilt from scratch on each one.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;
    private ArrayList<ChapterStudyRecordDTO> chapterStudyRecordList;
    private Activity mActivty;
    private MyDialog myDialog;
    private TextBookPlanService planService;

    /**
     * Plan items keyed by Integer; the previous value is kept whenever a plan response carries no
     * object.
     */
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;
    private Account mAccount;

    private FragmentTextBookBinding mBinding;
    private TextBookFragmentView mTextBookFragmentView;
    private CourseDTO mCourseDTO;
    private TextBookDto mTextBookDto;
    private TextBookCourseViewModelCallBack callBack;


    /**
     * CourseHomeActivity.courseModel is read here, so it must be set before this view model is
     * constructed.
     */
    public TextBookCourseViewModel(Activity activty, FragmentTextBookBinding binding, TextBookCourseViewModelCallBack callBack) {
        this.callBack = callBack;
        mBinding = binding;
        mAccount = Session.session().getAccount();
        mActivty = activty;
        ocId = CourseHomeActivity.courseModel.getId();
        initView();
        initData();
    }

    @Override
    public void initView() {
        mTextBookFragmentView = mBinding.textBookFragmentView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The network path runs on a pull-to-refresh or when no cache exists for textBookId;
        // otherwise the course is read through getCourse with isPullToRefresh, which is false on
        // this path.
        if (isPullToRefresh || !service.haveCache(textBookId)) {
            SharedPreferences settings = mActivty.getSharedPreferences("BankAppSharedPreference", Activity.MODE_PRIVATE);
            // The wifi-only setting defaults to true when it has never been stored.
            boolean isWifiSetting = settings.getBoolean("BankAppSharedPreferenceKeySettingWifi", true);
            // With no network, a toast is shown and nothing is requested; isPullToRefresh keeps
            // its current value.
            if (!NetWorkUtil.isNetWorkConnected(mActivty)) {
                MyToast.show(mActivty, R.string.package_download_none_network_message);
                return;
            }

            // Confirmation is asked only when wifi-only is on, wifi is down and mobile data is up;
            // for example, with the setting off the download starts at once, even over mobile
            // data.
            if ((!NetWorkUtil.isWifiConnected(mActivty) && isWifiSetting)
                    && NetWorkUtil.isMobileConnected(mActivty)) {

                AlertDialog.Builder builder = ViewFactory.createDialogBuilder(mActivty,
                        AlertDialog.THEME_HOLO_LIGHT, "", mActivty.getResources()
                                .getString(
                                        R.string.package_download_none_wifi_confirm
                                ), -1);
                builder.setPositiveButton(
                        R.string.operation_goon_study,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int i) {
                                performPackageDownload();

                            }
                        });
                builder.setNegativeButton(
                        R.string.operation_not_study,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                dialogInterface.dismiss();

                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                performPackageDownload();
            }
            return;
        }

        dialog = DialogUtil.getLoadDialog(mActivty);
        // Back dismisses the loading dialog and cancels the course request; returning false leaves
        // the key event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    service.cancelRequest();
                }
                return false;
            }
        });
        downloadUpdate(1);

        if (service == null) {
            service = new CourseService(mActivty);
        }

        // The result is delivered to handleMessage on this object.
        service.getCourse(isPullToRefresh, mActivty, textBookId, courseType, TextBookCourseViewModel.this);
    }


    private void loadPlanData() {
        // A plan exists only for students inside a real course (ocId above 0); in any other case
        // the view is refreshed at once with the progress built by requestStudyRecord.
        if (mAccount.isStu() && ocId > 0) {
            planService = new TextBookPlanService();
            // The view is notified on every plan message, including failures (what other than 1),
            // so the progress is shown even without a plan.
            planService.getPlan(mActivty, mAccount.getUserID(), ocId, mTextBookDto.getCourseId(), new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 1) {
                        if (msg.obj != null) {
                            mPlanned = (HashMap<Integer, TextBookPlanItemDto>) msg.obj;
                        }
                    }

                    mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
                    return false;
                }
            }));
        } else {
            mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
        }
    }

    /**
     * 加载所选课本的数据：课程请求、数据显示、单词表等
     */
    public void loadCourseData(boolean isRefresh, TextBookDto textBookDto) {
        isPullToRefresh = isRefresh;
        //当不需要刷新数据且当次点击的课本与上一次点击的课程一致则不操作
        if (!isRefresh && mTextBookDto != null && textBookDto.getCourseId() == mTextBookDto.getCourseId()) {
            return;
        }
        // The chosen textbook is also published to a static field of the player activity.
        mTextBookDto = textBookDto;
        CoursePlayerActivity.iStoreCourse = mTextBookDto;
        textBookId = mTextBookDto.getId();
        courseType = mTextBookDto.getType();
        isPullToRefresh = isRefresh;
        // The textbook id must be a numeric string, because it is converted with Integer.valueOf
        // here.
        mCourseDTO = Session.session().getCourseDTO(Integer.valueOf(mTextBookDto.getId()));
        service = new CourseService(mActivty);
        // A course cached in Session is used only when not refreshing; in that case no download
        // follows, so study records are requested directly.
        if (!isRefresh && mCourseDTO != null) {
            mCourseDTO.setCourseType(mTextBookDto.getType());
            CoursePlayerActivity.iCourseDTO = mCourseDTO;
            Session.session().setCourseDTO(mCourseDTO);
            mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
            requestStudyRecord();
        } else {
            loadData();
        }

        // A separate service handles the MD5 check so that it runs independently of the course
        // request; the stored MD5 is read before the network call.
        CourseService tempService = new CourseService(mActivty);
        String oldmD5 = tempService.getCourseMD5(mTextBookDto.getId());
        tempService.getCourseMd5FromNet(mTextBookDto.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    ocMd5 = (String) msg.obj;
                    // The refresh prompt appears only when both MD5 values exist and differ; for
                    // example, stored "a1" against server "b2" shows it, while a missing stored
                    // value shows nothing.
                    if (oldmD5 != null && ocMd5 != null && !oldmD5.equals(ocMd5)) {
                        mTextBookFragmentView.showTextBookRefreshView(true);
                    }
                }
                return false;
            }
        });

        //请求课书籍单词表
        if (mTextBookDto.isZipCourse()) {
            try {
                glossaryService = new GlossaryService();
                glossaryService.getCourseGlossary(mActivty, isRefresh, mTextBookDto.getId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                // A successful glossary response replaces the glossary map in
                                // Session; a failure is only logged.
                                Session.session().setGlossaryMap((HashMap) msg.obj);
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
     * 获取Activity的mTextBookDto
     */
    public TextBookDto getStoreCourse() {
        return mTextBookDto;
    }

    /**
     * 获取Activity的mCourseDTO
     */
    public CourseDTO getCourse() {
        return mCourseDTO;
    }

    // 弹窗，下载进度
    private void performPackageDownload() {
        dialog = DialogUtil.getLoadDialog(mActivty);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    service.cancelRequest();
                }
                return false;
            }
        });
        downloadUpdate(1);

        if (service == null) {
            service = new CourseService(mActivty);
        }

        // Unlike loadData, this always forces a network fetch, whatever isPullToRefresh holds.
        service.getCourse(true, mActivty, textBookId, courseType, TextBookCourseViewModel.this);
    }

    /**
     * Called after a course arrives from handleMessage; downloadUpdate(3) resets the refresh flag
     * and starts the study-record request when chapters exist.
     */
    private void onPackageRequestFinish() {
        downloadUpdate(3);
        dialog.stopLoading("");
    }

    private void onPackageRequestFail(String msg) {
        // 防止窗口泄露
        if (mActivty == null || mActivty.isFinishing()) {
            return;
        }
        // A message of "1" shows a timeout dialog, "2" shows a download-failure dialog with phone
        // numbers linked in the main color, and any other text is shown as-is; a null message
        // shows no dialog.
        if (msg != null) {
            if ("1".equals(msg)) {
                DialogUtil.showSingleDialog(mActivty,
                        mActivty.getResources().getString(R.string.network_timeout));
            } else if ("2".equals(msg)) {
                TextView textView = (TextView) DialogUtil.showSingleDialog(mActivty,
                        mActivty.getResources().getString(
                                R.string.course_detail_download_fail))
                        .findViewById(R.id.forward_name);
                textView.setLinkTextColor(mActivty
                        .getResources().getColor(R.color.main_color));
                Linkify.addLinks(textView, Linkify.PHONE_NUMBERS);
            } else {
                DialogUtil.showSingleDialog(mActivty, msg);
            }
        }
        downloadUpdate(2);
    }

    /**
     * 请求下载课程包下据过程中携带的请求状态
     */
    private void downloadUpdate(int what) {
        // Status codes are 1 for start (show loading text), 2 for failure and 3 for success; the
        // last two stop the dialog and clear the refresh flag.
        if (mActivty.isFinishing()) {
            return;
        }
        switch (what) {
            case 1:
                if (dialog != null) {
                    dialog.startLoading(mActivty.getResources().getString(
                            R.string.text_get_course));
                }
                break;
            case 2:
                isPullToRefresh = false;
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                break;
            case 3:
                isPullToRefresh = false;
                if (dialog != null) {
                    dialog.stopLoading("");
                }
                if (mCourseDTO != null
                        && mCourseDTO.getWholepageChapterDTOList().size() > 0) {
                    requestStudyRecord();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 从服务端获取学习记录
     */
    public void requestStudyRecord() {
        // Without a textbook id there is nothing to query, so no request is made.
        if (StringUtil.isEmpty(textBookId)) {
            return;
        }

        studyRecordService = new StudyRecordService();
        // The request uses textBookId parsed as an int, so the id must be numeric.
        studyRecordService.getStudyRecord(mActivty, mAccount.getUserID(), Integer.parseInt(textBookId), ocId, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    if (message.obj != null) {
                        // A response with no object keeps the list from the previous response, so
                        // the earlier progress is rebuilt.
                        chapterStudyRecordList = (ArrayList<ChapterStudyRecordDTO>) message.obj;
                    }
                    ChapterStudyRecordDTO chapterStudyRecordDTO;
                    LearnProgress report;
                    if (chapterStudyRecordList != null) {
                        mLessonProgress = new HashMap<>();
                        Iterator<ChapterStudyRecordDTO> iterator = chapterStudyRecordList.iterator();
                        while (iterator.hasNext()) {
                            chapterStudyRecordDTO = iterator.next();
                            report = new LearnProgress();
                            report.setScore(Math.round(chapterStudyRecordDTO.getScore()));
                            // The percentage is a fraction scaled to a whole percent with
                            // truncation; for example, 0.456 becomes 45.
                            report.setProgress((int) (chapterStudyRecordDTO.getPercentage() * 100));
                            report.setStudyTime(chapterStudyRecordDTO.getStudyTime());
                            // If two records share a chapter id, the later one in the list wins.
                            mLessonProgress.put(chapterStudyRecordDTO.getChapterId(), report);
                        }
                    }
                    // Plan loading, and therefore the view update, happens only on a successful
                    // response; a failed response leaves the view unchanged.
                    loadPlanData();
                }
                return false;
            }
        }));
    }

    public interface TextBookCourseViewModelCallBack {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        switch (msg.what) {
            case 0:
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_fail");
                String obj = (String) msg.obj;

                JSONObject jsonObject;
                try {
                    // A body that cannot be parsed as JSON falls back to the generic
                    // download-failure text.
                    jsonObject = JSON.parseObject(obj);
                } catch (Exception e) {
                    onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
                    return false;
                }
                if (jsonObject == null || !jsonObject.containsKey("message") || jsonObject.getString("message") == null)
                {
                    onPackageRequestFail(mActivty.getResources().getString(R.string.warning_file_download_course_fail));
                } else {
                    onPackageRequestFail(jsonObject.getString("message"));
                }
                break;
            case 1:
                UmengRecordUtil.getInstance().startRecord("course_bookcontent_load_success");
                mCourseDTO = (CourseDTO) msg.obj;

                // A null course triggers a new request with forced refresh instead of updating the
                // view.
                if (mCourseDTO == null) {
                    if (service == null) {
                        service = new CourseService(mActivty);
                    }

                    service.getCourse(true, mActivty, textBookId, courseType, TextBookCourseViewModel.this);
                } else {
                    mCourseDTO.setCourseType(mTextBookDto.getType());
                    CoursePlayerActivity.iCourseDTO = mCourseDTO;
                    Session.session().setCourseDTO(mCourseDTO);
                    mTextBookFragmentView.notifyCourseDto(mTextBookDto, mCourseDTO, mPlanned, mLessonProgress);
                    // A missing "cache" flag reads as false, so the data is treated as coming from
                    // the network.
                    boolean isNetData = !msg.getData().getBoolean("cache");
                    if (isNetData) {
                        // Only network data updates the stored MD5, which later calls to
                        // loadCourseData compare against the server value.
                        service.setCourseMD5(mCourseDTO.getMd5(), textBookId);
                    }
                    // The refresh prompt is hidden when the server MD5 from loadCourseData matches
                    // the course just downloaded.
                    if (isNetData && ocMd5 != null && mCourseDTO.getMd5() != null && ocMd5.equals(mCourseDTO.getMd5())) {
                        mTextBookFragmentView.showTextBookRefreshView(false);
                    }
                    onPackageRequestFinish();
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

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelRequest();
        }
        if (studyRecordService != null) {
            studyRecordService.cancelRequest();
        }
        if (glossaryService != null) {
            glossaryService.cancelRequest();
        }
    }

    public TextBookDto getTextBookDto() {
        return mTextBookDto;
    }
}
