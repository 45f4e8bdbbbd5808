/*
 * Handles broadcasts whose "msg" extra holds scanned text, acting only while the static activity
 * is set and not finishing. A join-class-course code is looked up with getClassDetail, and the
 * outcome is posted as an EventBus event. A course-learn code is split into a textbook id and a
 * page id. The receiver then fetches the student's textbook list and checks whether the matching
 * textbook has expired. It either opens the page or first loads the course through CourseService,
 * with this receiver as the callback. The fields msg, mTextBook, courseDTO and dialog carry state
 * across these asynchronous steps, so each callback relies on onReceive having set them first.
 */
package cn.syrarel.yxy.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.fragment.textbook.TextBookCacheUtil;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.MyToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import welnovik.player.CoursePlayerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.ClassListBean;
import services.course.dto.CourseClassModel;
import services.course.dto.CourseDTO;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookMyDto;
import services.course.service.CourseService;
import services.course.service.GlossaryService;
import services.course.service.JoinClassCourseService;
import services.course.service.TextBookMyService;
import services.course.service.TextBookService;
import services.utils.DateUtil;

import xutils.exception.DbException;

/**
 * Implements Handler.Callback so checkStudy can pass this receiver straight to
 * CourseService.getCourse; the course result comes back in handleMessage at the end of the class.
 */
public class CaptureResultReceiver extends BroadcastReceiver implements Handler.Callback {
    private Account account;
    public static final String ACTION_COURSELEARN = "cn.syrarel.yxy.courselearn";
    public static final String ACTION_ACTIVIE = "cn.syrarel.yxy.active";
    public static final String ACTION_JOINCLASS = "cn.syrarel.yxy.joinclass";
    public static final String ACTION_JOIN_CLASS_COURSE = "cn.syrarel.yxy.joinclasscourse";
    /**
     * Not assigned anywhere in this class. Every UI step reads it and returns early when it is
     * null or finishing, because dialogs and routing need a live activity.
     */
    public static Activity activity;
    private Context context;
    private LoadDialog dialog;
    /**
     * Raw scanned text, kept as a field because onPackageRequestFinish parses the page id from it
     * again after the asynchronous course load.
     */
    private String msg;
    private CourseService service;
    private TextBookMyDto mTextBook;
    /**
     * Course found in the session by textbook id. When it is null, checkStudy loads the course
     * before opening the page.
     */
    private CourseDTO courseDTO = null;

    /**
     * The three tags below are set on the CaptureResultReceiverEvent that getClassDetail posts, so
     * subscribers can tell success apart from a failed request and from an empty result.
     */
    public static final String CAPTURE_RESULT_RECEIVER_FINISH = "CAPTURE_RESULT_RECEIVER_FINISH";
    public static final String CAPTURE_RESULT_RECEIVER_ERROR = "CAPTURE_RESULT_RECEIVER_ERROR";
    public static final String CAPTURE_RESULT_RECEIVER_JOIN_CLASS_ERROR = "CAPTURE_RESULT_RECEIVER_JOIN_CLASS_ERROR";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // Returns before the intent is read at all when there is no live activity to show dialogs
        // on or route from.
        if (activity == null || activity.isFinishing()) {

            return;
        }

        account = Session.session().getAccount();

        // An intent without extras has no msg, so there is nothing to act on.
        if (null == intent.getExtras()) {
            return;
        }
        msg = intent.getExtras().getString("msg");
        // Join-class-course codes are handled entirely by getClassDetail and never reach the
        // textbook path.
        if (ACTION_JOIN_CLASS_COURSE.equals(intent.getAction())) {
            getClassDetail(msg);
            return;
        }

        // The active and join-class actions are matched but do nothing here.
        if (ACTION_ACTIVIE.equals(intent.getAction())) {
        } else if (ACTION_JOINCLASS.equals(intent.getAction())) {
        } else if (ACTION_COURSELEARN.equals(intent.getAction())) {
            String textBookId = null;
            String pageIdText = null;
            try {
                // Expects a msg like "a:12;b:34". Splitting on ':' gives ["a", "12;b", "34"], so
                // textBookId is "12" and pageIdText is "34". With only "a:12", the second read
                // throws and is caught, leaving pageIdText null.
                textBookId = msg.split(":")[1].split(";")[0];
                pageIdText = msg.split(":")[2];

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(textBookId)) {
                // A non-numeric id segment is caught here and leaves courseDTO as it was.
                try {
                    courseDTO = Session.session().getCourseDTO(Integer.valueOf(textBookId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            final TextBookMyService service = new TextBookMyService();

            // A local copy of the static field, so the callbacks below keep using the activity
            // that was current when the request started.
            final Activity mActivity = activity;
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }

            // Only student accounts may open a scanned textbook; any other account gets a warning
            // instead.
            if (account.isStu()) {
                showDialog(ResourceUtils.getString(R.string.loading));
                final String finalTextBookId = textBookId;
                final String finalPageId = pageIdText;
                // The list arrives asynchronously. A what of 0 means the request failed; 1 carries
                // an ArrayList<TextBookMyDto> in obj.
                service.getTextBookList(mActivity, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        hideDialog();
                        switch (message.what) {
                            case 0:
                                showRemind(mActivity.getResources().getString(R.string.request_failed));
                                break;
                            case 1:
                                boolean finded = false;

                                // A null list or an empty id leaves finded false, which shows the
                                // not-active warning below.
                                if (message.obj != null && !TextUtils.isEmpty(finalTextBookId)) {
                                    ArrayList<TextBookMyDto> textBookDtos = (ArrayList<TextBookMyDto>) message.obj;
                                    for (TextBookMyDto dto : textBookDtos) {
                                        if (dto.getId().equals(finalTextBookId)) {
                                            finded = true;
                                            // Stores the match in mTextBook, which checkStudy,
                                            // gotoLearn, getGlossary and handleMessage all read
                                            // later.
                                            mTextBook = dto;
                                            // An expired textbook shows a warning whose clickable
                                            // tail routes to activation with this dto, instead of
                                            // opening the page.
                                            if (DateUtil.isExpire(new Date(dto.getLimit()))) {
                                                showRemind(getActiveSpannableString(mActivity.getResources().getString(R.string.warning_qr_textbook_out_of_date), dto));
                                            } else {
                                                checkStudy(finalPageId);
                                            }
                                            break;
                                        }
                                    }
                                }
                                if (!finded) {
                                    showRemind(getActiveSpannableString(mActivity.getResources().getString(R.string.warning_qr_textbook_not_active), null));
                                }
                                break;
                        }
                        return false;
                    }
                }));
            } else {
                showRemind(mActivity.getResources().getString(R.string.warning_qr_textbook_not_stu));
            }
        }
    }

    /**
     * Shows a one-button warning dialog over the current activity. The content may be plain text
     * or a span from the builders below, and nothing is shown once the activity is gone.
     */
    private void showRemind(CharSequence content) {
        final Activity mActivity = activity;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        RemindAlertDialog dialog = new RemindAlertDialog(mActivity, RemindAlertDialog.WARNING_TYPE);
        dialog.setTitleText(mActivity.getResources().getString(R.string.hint))
                .setContentText(content)
                .setConfirmText(mActivity.getResources()
                        .getString(R.string.comfirm))
                .setConfirmTextColor(mActivity.getResources().getColor(R.color.text1))
                .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                    @Override
                    public void onClick(RemindAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Turns the last five characters of oriStr into an underlined link in the main colour that
     * calls ActivityRouter.activateCourse. textBookDto is null when no textbook matched. Returns
     * null without a live activity.
     */
    private SpannableString getActiveSpannableString(String oriStr, final TextBookDto textBookDto) {
        final Activity mActivity = activity;
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        SpannableString spannableString = new SpannableString(oriStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityRouter.activateCourse(mActivity, textBookDto);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(true);
            }
        };
        // For a 20-character string the span covers indices 15 to 19.
        spannableString.setSpan(clickableSpan, spannableString.length() - 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // Loads the course first if it isn't cached, otherwise opens the scanned page
    private void checkStudy(String pageIdText) {

        // Hands the textbook to the player through a static field before either branch runs.
        CoursePlayerActivity.iStoreCourse = mTextBook;
        // With no cached course, it loads one with this receiver as callback. handleMessage then
        // stores the result and calls onPackageRequestFinish, which opens the page parsed from
        // msg.
        if (courseDTO == null) {
            // Assigns the field so that onPackageRequestFinish and onPackageRequestFail stop this
            // same dialog.
            dialog = DialogUtil.getLoadDialog(activity);
            dialog.startLoading(ResourceUtils.getString(R.string.text_get_course));
            service = new CourseService(context);
            service.getCourse(false, context, mTextBook.getId(), mTextBook.getType(), this);
        } else {
            // The page id is the third ':' segment of msg. Without one, a toast says the course
            // was not found.
            if (StringUtil.valid(pageIdText)) {
                gotoLearn(Integer.parseInt(pageIdText));
            } else {
                MyToast.show(activity, R.string.mipca_not_find_course_remind);
            }

        }
    }


    /**
     * Requests class course detail for the scanned code. The outcome goes out through EventBus
     * rather than a dialog, so the subscriber decides what happens next.
     */
    private void getClassDetail(final String classCode) {
        JoinClassCourseService service = new JoinClassCourseService();

        // An empty code returns before any loading dialog is shown, so there is nothing to hide.
        if (TextUtils.isEmpty(classCode)) return;
        showDialog(ResourceUtils.getString(R.string.loading));
        service.getClassCourseDetail(classCode, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                hideDialog();
                CaptureResultReceiverEvent event = new CaptureResultReceiverEvent();
                switch (message.what) {
                    case 0:
                        event.setTag(CAPTURE_RESULT_RECEIVER_JOIN_CLASS_ERROR);
                        EventBus.getDefault().post(event);
                        break;
                    case 1:
                        if (message.obj != null) {
                            ClassListBean bean = (ClassListBean) message.obj;
                            // Copies the scanned code onto the bean before routing, so the next
                            // screen receives it with the class detail.
                            bean.setClassCode(classCode);
                            ActivityRouter.joinClassCourseNext(activity, bean);
                            event.setTag(CAPTURE_RESULT_RECEIVER_FINISH);
                            EventBus.getDefault().post(event);
                        }else{
                            event.setTag(CAPTURE_RESULT_RECEIVER_ERROR);
                            EventBus.getDefault().post(event);
                        }
                        break;
                }

                return false;
            }
        });

    }
    /**
     * Creates the loading dialog on first use and reuses it; checkStudy may replace it with a
     * fresh one.
     */
    private void showDialog(String message) {
        if(dialog==null){
            dialog=DialogUtil.getLoadDialog(activity);
        }
        dialog.startLoading(message);
    }
    private void hideDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    /**
     * Associated textbooks (getAssociated() == 1) need a class first: the code fetches the
     * course's classes and then checks page permission. Any other textbook opens the page
     * directly, with class id -1.
     */
    private void gotoLearn(final int pageId) {

        final Activity mActivity = activity;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mTextBook.getAssociated() == 1) {
            TextBookMyService service = new TextBookMyService();

            service.getTextBookCourses(mTextBook.getCourseId(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    switch (message.what) {
                        case 0:
                            showRemind(activity.getResources().getString(R.string.request_failed));
                            break;
                        case 1:
                            ArrayList<CourseClassModel> classes = (ArrayList<CourseClassModel>) message.obj;
                            // Takes the first class only. An empty or missing list leaves
                            // nothing to open.
                            CourseClassModel classModel = (classes == null || classes.isEmpty()) ? null : classes.get(0);
                            if (classModel != null) {
                                // The glossary request and the permission check start together;
                                // neither waits for the other.
                                getGlossary();
                                checkTextbookPermisson(classModel, pageId);
                            }
                            break;
                    }
                    return false;
                }
            });
        } else {
            getGlossary();
            ActivityRouter.chapterToCourseLearn(context, -1, pageId, -1);
        }
    }
    /**
     * The permission result code decides the outcome. 0 means the request failed. 1 opens the page
     * for this class. 2, 3 and 4 all show the same out-of-plan warning, naming the class, with a
     * link to the course home.
     */
    private void checkTextbookPermisson(final CourseClassModel classModel, final int pageId){

        TextBookService service = new TextBookService();
        service.checkPermissionTextBook(mTextBook.getCourseId(), classModel.getClassId(), pageId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what){
                    case 0:
                        showRemind(context.getString(R.string.request_failed));
                        break;
                    case 1:
                        ActivityRouter.chapterToCourseLearn(context, -1, pageId, classModel.getClassId());
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Fills the class name into the warning resource before the link is added.
                        String waring=String.format(context.getString(R.string.warning_qr_textbook_out_of_plan), classModel.getName());
                        showRemind(getTextbookSpannableString(waring, classModel, classModel.getClassId(), pageId));
                        break;

                }
                return false;
            }
        });
    }
    /**
     * Works like getActiveSpannableString but links the last six characters. A click saves this
     * textbook as the last one used for the course, then opens CourseHomeActivity with the class
     * model and "ACTION_DEFAULT" set to "textbook_click".
     */
    private SpannableString getTextbookSpannableString(String oriStr, final CourseClassModel course, final int classId, final int pageId) {
        final Activity mActivity = activity;
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        SpannableString spannableString = new SpannableString(oriStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TextBookCacheUtil.saveLastTextBook(mActivity, mTextBook.getCourseId(), course.getId());

                Intent intent = CourseHomeActivity.intent(mActivity);
                intent.putExtra(CourseHomeActivity.COURSE_MODEL, course);
                intent.putExtra("ACTION_DEFAULT", "textbook_click");
                mActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, spannableString.length() - 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Only zip courses fetch a glossary. On success the map is stored in the session; on failure
     * only the obj text is logged. A DbException from the request is printed and otherwise
     * ignored.
     */
    private void getGlossary() {
        if (mTextBook.isZipCourse()) {
            try {
                GlossaryService service = new GlossaryService();
                service.getCourseGlossary(activity, false, mTextBook.getId(), new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                HashMap<String, String> glossaryHashMap = (HashMap<String, String>) msg.obj;
                                Session.session().setGlossaryMap(glossaryHashMap);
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
            } catch (DbException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Runs from handleMessage once the course is cached and parses the page id from msg again. For
     * "a:12;b:34" parts has length 3, so pageIdText is "34". For "a:12" the length is 2, so
     * pageIdText is null and the toast shows.
     */
    public void onPackageRequestFinish() {
        dialog.stopLoading("");
        String[] parts = msg.split(":");
        String pageIdText = parts.length > 2 ? parts[2] : null;
        if (StringUtil.valid(pageIdText)) {
            gotoLearn(Integer.parseInt(pageIdText));
        } else {
            MyToast.show(activity, R.string.mipca_not_find_course_remind);
        }
    }

    public void onPackageRequestFail(String message) {
        dialog.stopLoading("");
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (null == msg)
            return false;
        switch (msg.what) {
            case 0:
                String s = (String) msg.obj;
                JSONObject jo = null;
                try {
                    // Text that cannot be parsed still ends the loading state through
                    // onPackageRequestFail.
                    jo = JSON.parseObject(s);
                } catch (Exception e) {
                    onPackageRequestFail("");
                    break;
                }
                if (null == jo || !jo.containsKey("message")
                        || null == jo.getString("message")) {
                    onPackageRequestFail("");
                } else {
                    onPackageRequestFail(jo.getString("message"));
                }
                break;
            case 1:
                CourseDTO dto = (CourseDTO) msg.obj;
                // Stamps the textbook's type on the course, then publishes it to the player and
                // the session before the page is opened.
                dto.setCourseType(mTextBook.getType());
                CoursePlayerActivity.iCourseDTO = dto;
                Session.session().setCourseDTO(dto);
                onPackageRequestFinish();
                break;
        }
        return false;
    }

    /**
     * Event posted by getClassDetail. setTag is inherited from BaseEvent, and message is never set
     * in this class.
     */
    public class CaptureResultReceiverEvent extends BaseEvent {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
