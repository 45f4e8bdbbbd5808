/*
 * Maps each app screen to a static method that builds an Intent, fills in the extras that screen
 * is given, and starts it from the passed Context. Many methods first record an analytics event
 * through UmengRecordUtil. Web pages open in WebActivity with a URL, some flows hand off to
 * H5Router or a target's own navSelf, and the chat flow hands off to Lorrolor. Methods that call
 * startActivityForResult cast the Context to Activity, so callers must pass an Activity there, and
 * the request code comes back in that Activity's onActivityResult. The class keeps no state of its
 * own, but capture writes a static field on CaptureResultReceiver.
 */
package cn.syrarel.yxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.mivatro.uilib.utils.LanguageUtil;
import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.activity.AboutActivity;
import cn.syrarel.yxy.activity.ActiveTextBookActivity;
import cn.syrarel.yxy.activity.CaptureActivity;
import cn.syrarel.yxy.activity.ChangePwdActivity;
import cn.syrarel.yxy.activity.CourseClassSelectActivity;
import cn.syrarel.yxy.activity.CreateFolderActivity;
import cn.syrarel.yxy.activity.CropImageActivity;
import cn.syrarel.yxy.activity.FeedbackActivity;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.activity.MoreLanguageActivity;
import cn.syrarel.yxy.activity.MyStoreCourseMenuItemActivity;
import cn.syrarel.yxy.activity.ResourceMoveActivity;
import cn.syrarel.yxy.activity.ResourcePermitActivity;
import cn.syrarel.yxy.activity.account.BindAccountActivity;
import cn.syrarel.yxy.activity.course.CompleteCourseActivity;
import cn.syrarel.yxy.activity.course.CourseAppDetailActivity;
import cn.syrarel.yxy.activity.course.CourseClearCacheActivity;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.activity.course.CourseResourceDetailActivity;
import cn.syrarel.yxy.activity.course.CourseSearchActivity;
import cn.syrarel.yxy.activity.course.CourseSelectActivity;
import cn.syrarel.yxy.activity.course.CreateCourseActivity;
import cn.syrarel.yxy.activity.course.LessonsClearActivity;
import cn.syrarel.yxy.activity.course.MyCourseDetailActivity;
import cn.syrarel.yxy.activity.course.MyTextBookActivity;
import cn.syrarel.yxy.activity.course.MyTextBookDetailActivity;
import cn.syrarel.yxy.activity.course.ResourceSearchActivity;
import cn.syrarel.yxy.activity.course.SelectSchoolActivity;
import cn.syrarel.yxy.classes.activity.JoinClassCourseActivity;
import cn.syrarel.yxy.classes.activity.JoinClassCourseNextActivity;
import cn.syrarel.yxy.message.activity.ClassDetailsActivity;
import cn.syrarel.yxy.message.activity.MyMessageActivity;
import cn.syrarel.yxy.message.activity.PersonInfoActivity;
import cn.syrarel.yxy.message.activity.PersonInfoSetActivity;
import cn.syrarel.yxy.message.activity.PersonTelChangeActivity;
import cn.syrarel.yxy.message.activity.SystemMessageActivity;
import cn.syrarel.yxy.receiver.CaptureResultReceiver;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxytea.myclass.ClassAllApActivity;
import cn.syrarel.yxytea.myclass.ClassApplyListActivity;
import cn.syrarel.yxytea.myclass.ClassCourseListActivity;
import cn.syrarel.yxytea.myclass.ModifyInfoActivity;

import com.tencent.bugly.crashreport.CrashReport;

import welnovik.player.CoursePlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import services.activity.model.ResourceRequestModel;
import services.classes.BaseClassDto;
import services.core.Account;
import services.core.Session;
import services.course.dto.ApplyUserDto;
import services.course.dto.BaseCourseModel;
import services.course.dto.ClassListBean;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourceFloderDto;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookMyDto;
import services.course.dto.WeChatInfoDto;
import services.course.utils.AppUtils;

/**
 * Every member is static, so the class is used without an instance.
 */
public class ActivityRouter {

    public static void loginBind(Context context, WeChatInfoDto weChatInfoDto) {
        // The WeChat info is attached under BindAccountActivity.WECHAT_DTO before the bind screen
        // starts.
        Intent intent = BindAccountActivity.intent(context);
        intent.putExtra(BindAccountActivity.WECHAT_DTO, weChatInfoDto);
        context.startActivity(intent);
    }

    public static void main(Context context) {
        Intent intent = MainActivity.intentMain(context);
        context.startActivity(intent);
    }


    public static void register(final Context context) {
        // This builds the WebActivity intent by hand instead of calling intentWeb, and the URL
        // goes in the literal extra weburl.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("weburl", WebURLConstants.TO_REGISTER_URL);
        context.startActivity(intent);
    }

    public static void systemMessage(final Context context) {
        context.startActivity(SystemMessageActivity.intent(context).putExtra("fromKey", "sys_notify_user"));
    }

    public static void forgetPassword(Context context) {
        // The event is recorded only when the session reports a successful login, but the page
        // opens either way, with the splash drawable passed as splashscreen.
        if (Session.session().isLoginSuccess())
            UmengRecordUtil.getInstance().startRecord("FORGET_PASSWORD");
        context.startActivity(WebActivity
                .intentWeb(context, WebURLConstants.FORGET_PWD)
                .putExtra("splashscreen", R.drawable.splash));
    }

    public static void myMessage(Context context) {
        UmengRecordUtil.getInstance().startRecord("CLICK_MESSAGE");
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity. Both null
        // arguments are passed to MyMessageActivity.intent as they are.
        context.startActivity(MyMessageActivity.intent(context, null, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void personInfo(Context context, Account account) {
        // The given Account travels under user, and who is set to the string me.
        context.startActivity(PersonInfoActivity.intent(context).putExtra("who", "me").putExtra("user", account));
    }

    /**
     * Uses the fixed request code 200, so the caller's onActivityResult must check for 200.
     * showHead opens the same screen with a request code the caller chooses.
     */
    public static void cropImage(Context context) {
        ((Activity) context).startActivityForResult(CropImageActivity.intent(context), 200);
    }

    public static void resource(Context context, int type) {
        H5Router.mineResource(context, type);
    }

    public static void growthDetail(Context context, Account account) {
        // Both account and account.getUser() are dereferenced before H5Router is called, so
        // neither may be null.
        H5Router.growthDetail(context, account.getUserID(), account.getUser().getRole());
    }

    /**
     * type is passed under PersonInfoSetActivity.TYPE, and the result returns to the calling
     * Activity with requestCode.
     */
    public static void setNormal(Context context, int type, int requestCode) {
        ((Activity) context).startActivityForResult(PersonInfoSetActivity.intent(context).putExtra(PersonInfoSetActivity.TYPE, type), requestCode);
    }

    public static void registerTell(Context context, int requestCode) {

    }

    public static void changeTell(final Context context, int requestCode) {
        // A requestCode of -1 means no result is wanted: the screen starts plainly and the Context
        // need not be an Activity. Any other value casts to Activity and waits for a result under
        // that code.
        if (-1 == requestCode)
            context.startActivity(PersonTelChangeActivity.intent(context));
        else
            ((Activity) context).startActivityForResult(PersonTelChangeActivity.intent(context), requestCode);
    }

    public static void notifyClassChanged(Context context) {

    }

    /**
     * use CropImageActivity
     */
    public static void showHead(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(CropImageActivity.intent(context), requestCode);
    }

    public static void changePwd(Context context) {
        UmengRecordUtil.getInstance().startRecord("CHANGE_PASSWORD");
        context.startActivity(ChangePwdActivity.intent(context));
    }

    public static void aboutUs(Context context) {
        UmengRecordUtil.getInstance().startRecord("ABOUT_US");
        context.startActivity(AboutActivity.intent(context));
    }

    public static void clearBookCache(Context context) {
        context.startActivity(CourseClearCacheActivity.intent(context));
    }

    public static void moreLanguageSetting(Context context) {
        context.startActivity(MoreLanguageActivity.intent(context));
    }

    public static void smartService(Context context) {
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        // The only chat setting filled in is the id read from LEIApplication.settingid1 when this
        // runs. Lorrolor handles the session from there.
        chatParamsBody.settingId = LEIApplication.settingid1;
        Lorrolor.getInstance().startChat(context, chatParamsBody);
    }

    public static void functionUseDesc(Context context) {
        Intent intent = WebActivity.intentWeb(context, WebURLConstants.FEATURE_USE_DESC);
        // Unlike updateNotify, this page opens with the header extra set to true.
        intent.putExtra("header", true);
        context.startActivity(intent);
    }

    public static void updateNotify(Context context) {
        context.startActivity(WebActivity.intentWeb(context, WebURLConstants.UPDATE_NOTIFY));
    }

    public static void feedback(Context context) {
        // about is sent as the String "1", not a number, so it must be read back as a String.
        context.startActivity(FeedbackActivity.intent(context).putExtra("about", "1"));
    }

    public static void createCourse(Context context, CourseModel baseCourseModel) {
        UmengRecordUtil.getInstance().startRecord("course_create");
        // The launch is delegated to CreateCourseActivity.navSelf after course_create is recorded.
        CreateCourseActivity.navSelf(context, baseCourseModel);
    }

    public static void joinClassCourse(Context context) {
        UmengRecordUtil.getInstance().startRecord("JOIN_CLASS");
        JoinClassCourseActivity.navSelf(context);
    }

    public static void joinClassCourseNext(Context context, ClassListBean data) {
        final Intent intent = JoinClassCourseNextActivity.intent(context);
        // data is attached under JoinClassCourseNextActivity.RESPONSE_RESULT.
        intent.putExtra(JoinClassCourseNextActivity.RESPONSE_RESULT, data);
        context.startActivity(intent);
    }

    public static void capture(final Activity activity) {
        // The calling Activity is stored in a static field before the scanner starts, so
        // CaptureResultReceiver can reach it later. The field keeps pointing at this Activity
        // until another call overwrites it.
        CaptureResultReceiver.activity = activity;
        UmengRecordUtil.getInstance().startRecord("CLICK_CODE");
        activity.startActivity(CaptureActivity.intent(activity));
    }

    public static void activateCourse(Context context, TextBookDto dto) {
        UmengRecordUtil.getInstance().startRecord("ACTIVATE_COURSE");
        final Intent intent = ActiveTextBookActivity.intent(context);
        intent.putExtra("IntentKeyTextBook", dto);
        context.startActivity(intent);
    }

    public static void selectTeachCourse(Context context, int teacherId, int requestCode) {
        UmengRecordUtil.getInstance().startRecord("course_book_change_admin");
        Intent i = CourseSelectActivity.intent(context);
        // The teacherId argument is sent under the extra key course_id, and the selection returns
        // to the calling Activity under requestCode.
        i.putExtra("course_id", teacherId);
        ((Activity) context).startActivityForResult(i, requestCode);
    }

    public static void courseHome(Context context, BaseCourseModel model) {
        Intent intent = CourseHomeActivity.intent(context).putExtra(CourseHomeActivity.COURSE_MODEL, model);
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TOP. If a
        // CourseHomeActivity is already in the task, the activities above it are removed instead
        // of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void markToCourseLearn(HashMap<String, Object> map, Context context) {
    }

    public static void courseAppDetail(Context context, String action, final String... extra) {
        Intent intent = CourseAppDetailActivity.intent(context);
        intent.putExtra("ACTION_DEFAULT", action);
        // Only the first vararg is used, stored as ACTION_DEFAULT_SEC. With no extras that key is
        // absent, and any values after the first are ignored.
        if (extra.length > 0)
            intent.putExtra("ACTION_DEFAULT_SEC", extra[0]);
        // Same CLEAR_TOP handling as courseHome.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void courseResourceDetail(Context context, CourseResourceItemDto dto, int teacherID) {
        Intent intent = CourseResourceDetailActivity.intent(context);
        // The whole item DTO travels under resource_parentid, and the teacher id goes as an int
        // under resource_teacherid.
        intent.putExtra("resource_parentid", dto);
        intent.putExtra("resource_teacherid", teacherID);
        context.startActivity(intent);
    }

    public static void myTextBook(Context context) {
        UmengRecordUtil.getInstance().startRecord("mine_books_click");
        context.startActivity(MyTextBookActivity.intent(context));
    }

    public static void myTextBookDetail(Context context, TextBookMyDto dto) {
        final Intent intent = MyTextBookDetailActivity.intent(context);
        intent.putExtra("textBookMyDto", dto);
        context.startActivity(intent);
    }

    public static void courseSearch(Context context) {
        UmengRecordUtil.getInstance().startRecord("course_search");
        context.startActivity(CourseSearchActivity.intent(context));
    }

    public static void resourceSearch(Context context, ResourceRequestModel model) {
        context.startActivity(ResourceSearchActivity.intent(context).putExtra("resource_request_model", model));
    }

    public static void myCourseDetailToMenuItem(final TextBookDto textBookDto, Context context) {
        final Intent intent = MyStoreCourseMenuItemActivity.intent(context);
        intent.putExtra("IntentKeyStoreCourse", textBookDto);
        context.startActivity(intent);
    }

    public static void notifyUnknowWeb(String path, Context context) {
        final Intent intent = WebActivity.intentWeb(context, path);
        // NEW_TASK lets this run from a Context that is not an Activity and has no task to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void notifyClassAllAp(Context context, int courseid, ArrayList<ApplyUserDto> list) {
        // putExtra takes an ArrayList through its Serializable overload, so each ApplyUserDto in
        // the list must be serializable when the intent is marshalled.
        context.startActivity(ClassAllApActivity.intent(context)
                .putExtra("courseid", courseid)
                .putExtra("APPLY_USER_DTO_LIST", list));
    }

    public static void classApplyDetail(Context context, int courseid, int classid, ArrayList<ApplyUserDto> list) {
        // Handles the list the same way as notifyClassAllAp, but under APPLY_CLASS_DTO_LIST and
        // with the class id added.
        context.startActivity(ClassApplyListActivity.intent(context)
                .putExtra("courseid", courseid)
                .putExtra("classid", classid)
                .putExtra("APPLY_CLASS_DTO_LIST", list));
    }

    public static void notifyWork(String dstUrl, Context context) {
        // dstUrl is appended straight onto BACKEND_SERVICE_HOST with no separator added, so the
        // path must supply its own slash; for example, host plus "/x" gives host/x.
        context.startActivity(WebActivity.intentWeb(context, WebURLConstants.BACKEND_SERVICE_HOST + dstUrl));
    }

    public static void notifyResource(String location, Context context) {
        // Builds the URL the same way as notifyWork, by plain concatenation onto the backend host.
        context.startActivity(WebActivity.intentWeb(context, WebURLConstants.BACKEND_SERVICE_HOST + location));
    }

    public static void mainToMyCourseDetail(Context context, TextBookDto textBookDto, int ocid, int classid) {
        final Session session = Session.session();
        final Account account = session.getAccount();
        // A null account falls to the else branch, so it is recorded as course_book_preview, the
        // same as any non-student.
        if (null != account && account.isStu())
            UmengRecordUtil.getInstance().startRecord("student_book_click");
        else
            UmengRecordUtil.getInstance().startRecord("course_book_preview");
        final Intent intent = MyCourseDetailActivity.intent(context);
        // The book DTO, ocid and class id go under the literal keys IntentKeyStoreCourse, ocid and
        // classId.
        intent.putExtra("IntentKeyStoreCourse", textBookDto);
        intent.putExtra("ocid", ocid);
        intent.putExtra("classId", classid);
        context.startActivity(intent);
    }

    public static void chapterToCourseLearn(Context context, int pId, int pageId, int classId) {
        try {
            // The page path is appended to the app directory and ends in "?", so each query
            // parameter added below attaches directly to it.
            String courseUrl = AppUtils.appDirectory(context) + "/h5/coursePlayer/mobile/src/learnCourse/learnCourse.html?";
            StringBuilder stringBuilder = new StringBuilder(courseUrl);
            // hasAppend records whether a parameter has been written yet, so only later ones get a
            // leading &. For example, pId=3, pageId=0 and classId=7 give chapterId=3&classId=7.
            boolean hasAppend = false;
            // Values of zero or below are left out of the query entirely.
            if (pId > 0) {
                stringBuilder.append("chapterId=").append(pId);
                hasAppend = true;
            }
            if (pageId > 0) {
                if (hasAppend)
                    stringBuilder.append("&pageId=").append(pageId);
                else
                    stringBuilder.append("pageId=").append(pageId);
                hasAppend = true;
            }
            if (classId > 0) {
                if (hasAppend)
                    stringBuilder.append("&classId=").append(classId);
                else
                    stringBuilder.append("classId=").append(classId);
            }

            // report the call stack when no store course has been set
            if (CoursePlayerActivity.iStoreCourse == null) {
                // The current thread's stack frames are joined one per line and sent to Bugly
                // wrapped in a NullPointerException that is never thrown, so the player launch
                // below still goes ahead.
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                StringBuffer buffer = new StringBuffer();
                for (StackTraceElement element : elements) {
                    buffer.append(element.toString());
                    buffer.append("\n");
                }
                CrashReport.postCatchedException(new NullPointerException(buffer.toString()));
            }
            // Students get isPreview=false and everyone else gets true. As in mainToMyCourseDetail,
            // a missing account is treated as a non-student.
            final Account account = Session.session().getAccount();
            // isPreview is appended with a leading &, continuing the example as
            // chapterId=3&classId=7&isPreview=false for a student. The finished URL, false and the
            // saved language then go to CoursePlayerActivity.intentFile.
            context.startActivity(CoursePlayerActivity.intentFile(context, stringBuilder.append((null != account && account.isStu()) ? "&isPreview=false" : "&isPreview=true").toString(), false, LanguageUtil.getSavedLanguage(context)));
        } catch (PackageManager.NameNotFoundException e) {
            // When a call in the try block throws PackageManager.NameNotFoundException, the trace
            // is printed and no player starts.
            e.printStackTrace();
        }
    }

    public static void classMemberToClassDetailStu(Context context, Classes classes, int requestCode) {
        final Intent intent = ClassDetailsActivity.intent(context);
        // The student detail screen gets the group id under groupname and the whole Classes object
        // under group, so classes must be non-null.
        intent.putExtra("groupname", classes.getGroupID());
        intent.putExtra("group", classes);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void classMemberToClassDetailTea(Context context, Classes classes, int requestCode) {
        // The teacher variant uses the ClassDetailsActivity from the yxytea.myclass package and
        // passes only the Classes object, under classes.
        final Intent intent = cn.syrarel.yxytea.myclass.ClassDetailsActivity.intent(context);
        intent.putExtra("classes", classes);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Each edit has its own request code (QUEST_UPDATE_CLASSNAME, _CLASSCODE, _COURSE), so the
     * caller's onActivityResult can tell the three results apart.
     */
    public static void classDetailToChangeClassName(Context context, String classname, String classid) {
        // ModifyInfoActivity is shared with classDetailToChangeClassCode. Each call sets only one
        // of classname or classcode, and both pass classid as a String.
        final Intent intent = ModifyInfoActivity.intent(context);
        intent.putExtra("classname", classname);
        intent.putExtra("classid", classid);
        ((Activity) context).startActivityForResult(intent, cn.syrarel.yxytea.myclass.ClassDetailsActivity.QUEST_UPDATE_CLASSNAME);
    }

    public static void classDetailToChangeClassCode(Context context, String code, String classid) {
        final Intent intent = ModifyInfoActivity.intent(context);
        intent.putExtra("classcode", code);
        intent.putExtra("classid", classid);
        ((Activity) context).startActivityForResult(intent, cn.syrarel.yxytea.myclass.ClassDetailsActivity.QUEST_UPDATE_CLASSCODE);
    }

    public static void classDetailToChangeCourse(Context context, Classes classes) {
        final Intent intent = ClassCourseListActivity.intent(context);
        // The Classes object goes under myclass, and the result comes back under
        // QUEST_UPDATE_COURSE.
        intent.putExtra("myclass", classes);
        ((Activity) context).startActivityForResult(intent, cn.syrarel.yxytea.myclass.ClassDetailsActivity.QUEST_UPDATE_COURSE);
    }

    public static void goToLessonsClear(Context context, int chapterId) {
        Intent intent = LessonsClearActivity.intent(context);
        intent.putExtra("IntentKeyChapterId", chapterId);
        context.startActivity(intent);
    }

    public static void completeCourse(Context context, CourseModel baseCourseModel) {
        // Always passes false as the third argument to navSelf.
        CompleteCourseActivity.navSelf(context, baseCourseModel, false);
    }

    public static void selectSchool(Context context, CourseModelTea courseModelTea) {
        SelectSchoolActivity.navSelf(context, courseModelTea);
    }

    public static void createFile(Context context, CourseResourceItemDto dto, int parentID) {
        Intent intent = CreateFolderActivity.intent(context);
        // createFile, accessRight and resourceMove all put the parent folder id under
        // parent_id_key.
        intent.putExtra("parent_id_key", parentID);
        intent.putExtra("resource_item_dto_key", dto);
        context.startActivity(intent);
    }

    public static void accessRight(Context context, ArrayList<CourseResourceItemDto> list, int parentID) {
        Intent intent = ResourcePermitActivity.intent(context);
        intent.putExtra("parent_id_key", parentID);
        // The selected items go under resource_item_liet_key, spelled the same way in
        // resourceMove.
        intent.putExtra("resource_item_liet_key", list);
        context.startActivity(intent);
    }

    public static void resourceMove(Context context, ArrayList<CourseResourceItemDto> list, int parentID, ResourceFloderDto dto) {
        Intent intent = ResourceMoveActivity.intent(context);
        intent.putExtra("parent_id_key", parentID);
        intent.putExtra("resource_item_liet_key", list);
        // resourceMove adds the folder DTO under resource_item_key, alongside the same parent id
        // and list keys that accessRight uses.
        intent.putExtra("resource_item_key", dto);
        context.startActivity(intent);
    }

    public static void courseClassSelect(Context context, ArrayList<BaseClassDto> list) {
        Intent intent = CourseClassSelectActivity.intent(context);
        // The class list is attached under selected_class_list, and no result is requested.
        intent.putExtra("selected_class_list", list);
        context.startActivity(intent);
    }
}
