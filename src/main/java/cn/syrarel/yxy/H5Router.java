/*
 * Opens in-app web pages for course features: each static method builds a URL from ids, wraps it
 * in an intent and starts the web activity with the given Context. Many methods first log a named
 * event through the singleton record utility, then start the page. URLs join a host constant or
 * the shared domain with a hash-route path, and ids fill the %s slots by position, so the argument
 * order in each format call decides which id lands in which path segment. Some methods pick the
 * route by role, a boolean flag or a type code. The class holds no state and only routes.
 */
package cn.syrarel.yxy;

import android.content.Context;
import android.content.Intent;

import cn.mivatro.uilib.vo.AppsVO;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.model.ToolsDto;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import services.core.Account;
import services.core.UserInfo;

public class H5Router {
    /**
     * Logs the attendance event, then opens the activity host's attendance start route. Note the
     * segment order is course, course class, unit, open class, which differs from the parameter
     * order.
     */
    public static void attendance(Context context, int courseId, int courseClassId, int openClassId, int unitId) {
        UmengRecordUtil.getInstance().startRecord("course_activity_attendance_public");
        // The host constant is joined into the format pattern before formatting, so any '%' in it
        // would be read as a format specifier; the same holds for every route built from the
        // domain or a host constant below.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST_ACTIVITY + "/attendance/start/%s/%s/%s/%s", courseId, courseClassId, unitId, openClassId)));
    }

    public static void editWeike(Context context, int fileId){
        // The file id fills the resourceId query value, for example fileId 12 gives resourceId=12
        // after the hash.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/microCourse?resourceId=%s", fileId)));
    }

    public static void modifyResource(Context context, int resId) {
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/modifyFileUpload/%s", resId)));
    }

    /**
     * Adds the account's user id as a query parameter only when the app URL has no query yet; a
     * URL that already contains '?' is passed on unchanged.
     */
    public static void appsWeb(Context context, AppsVO appsVO, Account account) {
        String url = appsVO.url;
        // A null URL skips the append and is handed to intentWeb as null.
        if(url != null && !url.contains("?")){
            url = String.format("%s?userid=%s", url, account.getUserID());
        }
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    /**
     * Same routing as the overload above, but the target depends on access: tools the user can
     * access open their homepage with the user id appended, others open the guide page with no
     * user id added.
     */
    public static void appsWeb(Context context, ToolsDto appsVO, Account account) {
        String url;
        if(appsVO.isCanAccess()){
            url = appsVO.getHomepage();
            if(url != null && !url.contains("?")){
                url = String.format("%s?userid=%s", url, account.getUserID());
            }
        }else{
            // The guide page is used as returned, with no query check or user id.
            url = appsVO.getGuidePage();
        }
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    public static void publicOrEditInterlocution(Context context, int courseId, int classId) {
        UmengRecordUtil.getInstance().startRecord("course_activity_answer_public");
        // The -1 in the middle segment fills the slot that the detail route below uses for an
        // answer id, so this route opens the publish page for a new entry.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/answer/publish/%s/-1/%s", courseId, classId)));
    }

    public static void detailInterlocution(Context context, int courseId, int answerId, int classId, int unitId) {
        UmengRecordUtil.getInstance().startRecord("CLICK_ANSWER");
        // Segment order is course, answer, class, unit, matching the parameter order except that
        // unit comes last.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/answer/start/%s/%s/%s/%s", courseId, answerId, classId, unitId)));
    }

    public static void publishAnnouncement(Context context, int courseId, int classId) {
        UmengRecordUtil.getInstance().startRecord("course_publish_notice");
        // The trailing -1 takes the place of an announcement id, so this route opens the create
        // page rather than an existing announcement.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/annoncement/create/%s/%s/-1", courseId, classId)));
    }

    public static void courseStrategyDetail(Context context,int courseId, int courseClassId, int strategyId) {
        UmengRecordUtil.getInstance().startRecord("course_kaohe_click_student");
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/TeaCourseStrategyDetail/%s/%s/%s", courseId, courseClassId, strategyId)));
    }

    public static void detailAnnouncement(Context context,int courseId, int courseClassId, int openClassId, int announcementId) {
        UmengRecordUtil.getInstance().startRecord("course_detail_notice");
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/annoncement/detailList/%s/%s/%s/%s", courseId, courseClassId, openClassId, announcementId)));
    }

    /**
     * Chooses the page by role: only ROLE_STU gets the class detail page, and every other role
     * value falls into the teacher management branch.
     */
    public static void courseHomeMore(Context context, int courseId, int courseClassId, int role) {

        if(UserInfo.ROLE_STU == role) {
            UmengRecordUtil.getInstance().startRecord("course_class_click_student");
            // For students the open-class slot is filled with -1 and the role is appended as the
            // last segment.
            context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/ClassDetail/%s/%s/%s/%s", courseId, courseClassId,-1,role)));

        }else{
            UmengRecordUtil.getInstance().startRecord("course_manage_click_teacher");
            // The teacher route carries only course and course class ids and ignores role.
            context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/Detail/%s/%s", courseId, courseClassId)));
        }

    }

    public static void publicVote(Context context, int courseId, int courseClassId, int openClassId, int classUnitId) {
        UmengRecordUtil.getInstance().startRecord("course_activity_vote_public");
        // %S upper-cases its output, which leaves a decimal int unchanged, so the course class id
        // renders the same as with %s.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/vote/publish/%s/%S/%s/%s", courseId, courseClassId, openClassId,classUnitId)));
    }

    public static void gradeOfTea(Context context, int courseId, int courseClassId,int openClassId,int classUnitId, boolean isPublish) {
        UmengRecordUtil.getInstance().startRecord("course_activity_grade_public");
        // The flag picks the path segment: with isPublish true and ids 5, 7, 9, 11 the route reads
        // "/#/score/publish/5/7/9/11", otherwise "detailList" replaces "publish".
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/score/%s/%s/%S/%s/%s", isPublish ? "publish" : "detailList" ,courseId, courseClassId,openClassId,classUnitId)));
    }

    public static void gradeOfStu(Context context, int courseId, int courseClassId,int openClassId) {
        // The student score list takes no unit id and logs no event.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/score/listOfStu/%s/%S/%s", courseId, courseClassId,openClassId)));
    }

    public static void publishDetail(Context context, int paperId) {
        // Uses a different subdomain and a "/mdiscuss/#/" base path; the subdomain keeps its mixed
        // case as written.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://activityVue." + WebURLConstants.DOMAIN + "/mdiscuss/#/teacher/publish/%s", paperId)));
    }

    public static void exam(Context context, int paperId, int examUniqueId) {
        // The exam host depends on the configured domain: when it contains the given substring the
        // exam pages live under the activity subdomain's "/mexam/" path, otherwise under their own
        // subdomain.
        if(WebURLConstants.DOMAIN.contains("tongshike")){
            context.startActivity(WebActivity.intentWeb(context, String.format("https://activityvue." + WebURLConstants.DOMAIN + "/mexam/#/details/%s/%s", paperId, examUniqueId)));
        }else{
            context.startActivity(WebActivity.intentWeb(context, String.format("https://mexam." + WebURLConstants.DOMAIN + "/#/details/%s/%s", paperId, examUniqueId)));
        }
    }

    public static void discussDetail(Context context, int paperId, int discussUniqueId) {
        // Shares the publish page's host and base path but takes the post-details route with paper
        // and discuss ids.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://activityVue." + WebURLConstants.DOMAIN + "/mdiscuss/#/postDetails/%s/%s", paperId, discussUniqueId)));
    }

    /**
     * Reuses the vote publish route with the vote id in the last slot, so segment order is course,
     * course class, open class, vote, unlike the parameter order.
     */
    public static void editVote(Context context, int courseId,  int voteId, int courseClassId,int openClassId) {
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/vote/publish/%s/%S/%s/%s", courseId, courseClassId, openClassId, voteId)));
    }

    public static void voteDetail(Context context, int courseId,  int voteId, int openClassId,int courseClassId,boolean isStu) {
        UmengRecordUtil.getInstance().startRecord("CLICK_VOTE");
        // isStu chooses the student or teacher detail view; the remaining ids follow in the order
        // course, course class, open class, vote.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/vote/%s/%s/%S/%s/%s", isStu ? "detailOfStu" : "detailOfTea", courseId, courseClassId, openClassId, voteId)));
    }

    public static void publicWork(Context context, int courseId, int openclassId){
        UmengRecordUtil.getInstance().startRecord("course_activity_work_personal_public");
        // The -1 stands where the homework id goes in the draft route below, so this opens the
        // page for a new assignment; ocId and ub2=1 ride in the query after the hash route.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://homework." + WebURLConstants.DOMAIN + "/#/publishTea/%s/-1?ocId=%s&ub2=1", courseId, openclassId)));
    }

    public static void mineResource(Context context, int fileId){
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/repository/%s", fileId)));
    }


    /**
     * Starts a page only for ROLE_STU or ROLE_TEA; any other role value returns without opening
     * anything.
     */
    public static void draftWork(Context context, int courseId, int homeworkId, int role, int openclassId){
        if(UserInfo.ROLE_STU  == role) {
            // Students get the writing page for the homework, while teachers reuse the publish
            // route with the real homework id in place of -1.
            context.startActivity(WebActivity.intentWeb(context, String.format("https://homework." + WebURLConstants.DOMAIN + "/#/stuWriting/%s/%s?ocId=%s&ub2=1", courseId, homeworkId, openclassId)));
        }else if(UserInfo.ROLE_TEA  == role){
            context.startActivity(WebActivity.intentWeb(context, String.format("https://homework." + WebURLConstants.DOMAIN + "/#/publishTea/%s/%s?ocId=%s&ub2=1", courseId, homeworkId, openclassId)));
        }
    }

    public static void workSubmitList(Context context, int homeworkId,int courseId, int classId){
        context.startActivity(WebActivity.intentWeb(context, String.format("https://homework." + WebURLConstants.DOMAIN + "/#/teaModifyList/%s/%s?ocId=%s&ub2=1", homeworkId,courseId, classId)));
    }


    public static void workSubmitListTest(Context context, int homeworkId, int classId){
        // Builds the intent by hand instead of calling intentWeb so it can pass the URL under the
        // "weburl" extra together with a false "header" extra.
        Intent intent = new Intent(context, WebActivity.class);
        // The format pattern comes from a constant, which must hold exactly the slots for homework
        // id then class id.
        intent.putExtra("weburl", String.format(WebURLConstants.HOMEWORK_INFO_TEA, homeworkId, classId));
        intent.putExtra("header", false);
        context.startActivity(intent);
    }

    public static void stuWorkDeital(Context context, int homeworkId,int courseId, int classId){
        context.startActivity(WebActivity.intentWeb(context, String.format("https://homework." + WebURLConstants.DOMAIN + "/#/stuDetail/%s/%s?ocId=%s&ub2=1", homeworkId,courseId, classId)));
    }

    public static void stuTestWorkDeital(Context context, int courseId, int classId){
        // Like the test submit list above, the pattern is a constant filled with course id then
        // class id.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.HOMEWORK_TEST_INFO_STU, courseId, classId)));
    }

    public static void publicGroupWork(Context context, int openclassId, int courseId){
        UmengRecordUtil.getInstance().startRecord("course_activity_work_group_public");
        // The "1" segment is fixed, and the -1 takes the homework id's place, making this the
        // new-assignment form that the draft method below opens with a real id.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/assignment/%s/1/-1/%s", openclassId, courseId)));
    }

    public static void teaGroupWorkDraft(Context context, int openClassId, int courseId, int homeWorkId) {
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/assignment/%s/1/%s/%s", openClassId, courseId, homeWorkId)));
    }

    public static void teaGroupWorkDetail(Context context, int openClassId, int courseId, int homeWorkId) {
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/detailForTea/%s/%s/%s", openClassId, courseId, homeWorkId)));
    }

    public static void groupWorkDetail(Context context, int workId, int openClassId, int courseId) {
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/stuDetailOfCheck/%s/%s?ocId=%s", workId, openClassId, courseId)));
    }

    public static void growthDetail(Context context, int userId, int classId) {
        UmengRecordUtil.getInstance().startRecord("mine_integral_detail");
        // The path is relative and goes to intentAsset rather than to a full https URL like most
        // other routes.
        context.startActivity(WebActivity.intentAsset(context, String.format("/activity/index.html#/growth/detailSelf/%s/%s", userId, classId)));
    }

    public static void growthStudentDetail(Context context, int classId, int openClassId, int userId, String key, int id) {
        // The key string is inserted as is, so any '/' in it would add path segments to the route.
        context.startActivity(WebActivity.intentAsset(context, String.format("/activity/index.html#/growth/intergralCheckStu/%s/%s/%s/%s/%s", classId, openClassId, userId, key, id)));
    }

    public static void liveCreate(Context context, int courseId, int openClassId) {
        // The -1 between course and open class ids marks a new broadcast on the create route.
        context.startActivity(WebActivity.intentAsset(context, String.format("/activity/index.html#/LiveBroadcast/creat/%s/-1/%s", courseId, openClassId)));
    }

    public static void liveDetail(Context context, int openClassId, int id, int role, String key) {
        // The query order is channelId, roleId, userId, token, filled from id, role, openClassId
        // and key in that order.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST_WWW +  "/syrarel/live.html?channelId=%s&roleId=%s&userId=%s&token=%s", id, role, openClassId, key)));
    }

    public static void chooseCreate(Context context, int courseId, int openClassId, int teacherId) {
        // Uses %d, so every value is a decimal int; the fixed 8 sits between the open class and
        // teacher ids.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST_ACTIVITY + "/pick/publish/%d/%d/8/%d", courseId, openClassId, teacherId)));
    }

    public static void chooseDetail(Context context, int groupid, int openClassId, int role, int teacherId) {
        // Only ROLE_TEA gets the "detail" folder; every other role, students included, gets
        // "student".
        String folderName = role == UserInfo.ROLE_TEA ? "detail" : "student";
        // The role chosen above is also passed as a path segment, after the teacher id and before
        // the open class id.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST_ACTIVITY + "/pick/%s/%d/%d/%d/%d", folderName, groupid, teacherId, role, openClassId)));
    }

    public static void assessDetail(Context context, int strategyId) {
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/TeaCourseStrategy/%s", strategyId)));
    }

    public static void resourceAddFile(Context context, int courseId, int openClassId, int parentId) {
        UmengRecordUtil.getInstance().startRecord("course_resource_file_add");
        // The parent id goes in the query, so the same route serves any folder level.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/createFile/%s/%s?parentId=%s", courseId, openClassId, parentId)));
    }

    public static void resourceAddTextPic(Context context, int courseId, int openClassId, int type, int parentId) {
        // Type 1 logs the picture-text event and any other type logs the link event, while the
        // type itself is still passed as a path segment.
        if(1 == type) {
            UmengRecordUtil.getInstance().startRecord("course_resource_pictext_add");
        }else{
            UmengRecordUtil.getInstance().startRecord("course_resource_link_add");
        }
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/create/%s/%s/%s?parentId=%s", courseId, openClassId, type, parentId)));
    }

    public static void addTeacher(Context context, int courseId, int openClassId) {
        // Note the path takes open class id before course id, the reverse of the parameters, and
        // ends with -1.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/AddTeacher/%s/%s/-1", openClassId, courseId)));
    }

    public static void creatClass(Context context, int courseId, int openClassId) {
        // The trailing -1 marks a new class on the grade create route.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/grade/create/%s/%s/-1", courseId, openClassId)));
    }

    public static void resourceDetail(Context context, int fileId, int courseId, int openClassId, int role, int subType) {
        // The event is logged for both roles before the branch.
        UmengRecordUtil.getInstance().startRecord("course_resource_detail");
        // Only ROLE_STU gets the student detail route; all other roles get the teacher one, and
        // both pass subType as localType.
        if( UserInfo.ROLE_STU ==role){
            context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/stuDetail/%s/%s/%s?localType=%s", fileId,courseId,openClassId, subType)));
        }else{
            context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/resource/teaDetail/%s/%s/%s?localType=%s", fileId,courseId,openClassId, subType)));
        }
    }

    public static void progress(Context context, int userId, int courseId, int openClassId) {
        UmengRecordUtil.getInstance().startRecord("course_book_progress_teacher");
        // Class and unit ids are fixed at -1 in the query, so progress is requested for the whole
        // course.
        context.startActivity(WebActivity.intentWeb(context, String.format(WebURLConstants.BACKEND_SERVICE_HOST + "/static/view/pages/progress.html?userId=%s&courseid=%s&classid=-1&unitid=-1&ocId=%s&ub2=1", userId, courseId, openClassId)));
    }

    public static void classDetail(Context context, int courseId, int courseClassId, int openClassId, int role) {
        // Unlike the student branch of courseHomeMore, this passes the real open class id instead
        // of -1.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/courseMore/ClassDetail/%s/%s/%s/%s", courseId, courseClassId,openClassId,role )));
    }

    public static void classList(Context context, int openClassId, int courseId) {
        // The list route takes open class id first, then course id, matching the parameter order.
        context.startActivity(WebActivity.intentWeb(context, String.format("https://umobile." + WebURLConstants.DOMAIN + "/#/grade/list/%s/%s", openClassId, courseId)));
    }

}
