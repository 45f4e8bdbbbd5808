/*
 * Exercises ActivityServices, AnnouncementService and CourseGradeService against the stub
 * backend's ActivityHandler. setUp registers a teacher token and a student token on the stub. It
 * creates a course with OTHER_TEACHER also on its team, and two classes: A owned by TEACHER and B
 * by OTHER_TEACHER. Each test seeds activities at times relative to now and puts an account in the
 * app's Session with signIn. It then calls a service with a callback from into and waits for the
 * copied Message with await. The asserted type codes, status numbers and list order are what the
 * services give back for the stub's data.
 */
package services.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.activity.model.ActivityAllDto;
import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.ClassRoomModelDto;
import services.activity.model.DiscussModelStuDto;
import services.activity.model.HomeWorkModelDto;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.HomeWorkModelTea;
import services.activity.model.LiveModelDto;
import services.activity.model.TeachingTeamClassDto;
import services.activity.model.TeachingTeamTeaDto;
import services.announcement.AnnouncementService;
import services.announcement.model.AnnDTO;
import services.announcement.model.AnnouncementPageListDTO;
import services.base.PagingRequestModel;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.CourseGradeService;
import services.course.dto.CourseGradeDto;
import stubserver.ActivityHandler;
import stubserver.CourseHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The course activity lists and the course overview tab's data through the app's own
 * services against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityServicesTest {

    private static final int TEACHER = 601;
    private static final int OTHER_TEACHER = 603;
    private static final int STUDENT = 602;
    /**
     * One hour in milliseconds, 3,600,000, used to place each activity's start and end around now.
     */
    private static final long HOUR = 3600_000L;

    private StubServer server;
    private ActivityHandler activities;
    /**
     * Ids from the course and class records created in setUp, and used in every request.
     */
    private int ocId;
    private int classA;
    private int classB;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        Application app = RuntimeEnvironment.getApplication();
        CourseHandler courses = server.handler(CourseHandler.class);
        // These are the same token strings the tests later put in the Session with signIn.
        courses.signIn("tea-token", TEACHER, "Ms Lin", false, 60);
        courses.signIn("stu-token", STUDENT, "Tom", true, 60);
        CourseHandler.Course course = courses.addCourse("Physics", TEACHER, 60);
        // OTHER_TEACHER joins the course's team, so the teaching-team list holds two teachers.
        course.team.put(OTHER_TEACHER, "teacher");
        ocId = course.id;
        classA = courses.addClass(ocId, "Class A", "AAAA", TEACHER).id;
        classB = courses.addClass(ocId, "Class B", "BBBB", OTHER_TEACHER).id;
        activities = server.handler(ActivityHandler.class);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Builds an Account with the token, the user id, login name "user" plus the id, and a student
     * or teacher role, and makes it the Session's account. For example, signIn("tea-token", 601,
     * false) gives "user601" with ROLE_TEA.
     */
    private static void signIn(String token, int userId, boolean student) {
        Account account = new Account();
        account.setToken(token);
        account.setUserID(userId);
        account.setLoginName("user" + userId);
        UserInfo user = new UserInfo();
        user.setRole(student ? UserInfo.ROLE_STU : UserInfo.ROLE_TEA);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    /**
     * Polls up to 500 rounds of one main-looper idle and a 10 ms sleep, about 5 s, and fails with
     * a message if no answer came.
     */
    private static Message await(AtomicReference<Message> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the service", answer.get());
        return answer.get();
    }

    /**
     * Copies the message because the looper may recycle it after dispatch, and returns false so it
     * is not marked as handled.
     */
    private static android.os.Handler.Callback into(AtomicReference<Message> answer) {
        return msg -> {
            answer.set(Message.obtain(msg));
            return false;
        };
    }

    /**
     * Page 1 of 20. The service can change the model: a class id of -1 comes back as 0, as the
     * homework test checks.
     */
    private ActivityRequestModel request(int classId, int userId, int type) {
        ActivityRequestModel model = new ActivityRequestModel();
        model.setOcId(ocId);
        model.setClassId(classId);
        model.setUserId(userId);
        model.setType(type);
        model.setPageNum(1);
        model.setPageSize(20);
        return model;
    }

    // the teacher's "all" list, filtered by teacher and class, with each row's time status
    @Test
    public void teacherAllActivitiesFollowTheTeacherAndClassFilters() throws Exception {
        long now = System.currentTimeMillis();
        // Roll call is running: it started an hour ago and ends in an hour.
        activities.addActivity(ocId, 1, "Roll call", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classA);
        activities.addActivity(ocId, 4, "Essay", TEACHER, "Ms Lin", now + HOUR, now + 2 * HOUR, classA, classB);
        // Forum belongs to the other teacher, only in class B, and ended an hour ago.
        activities.addActivity(ocId, 9, "Forum", OTHER_TEACHER, "Mr Wu", now - 2 * HOUR, now - HOUR, classB);
        signIn("tea-token", TEACHER, false);

        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().getAllActivityList(request(classA, TEACHER, 0), into(answer));
        Message msg = await(answer);

        assertEquals(1, msg.what);
        List<ActivityAllItemDto> list = ((ActivityAllDto) msg.obj).getList();
        // With class A and TEACHER as filters, Forum drops out and two rows are left.
        assertEquals(2, list.size());
        // Essay, starting in an hour, comes before Roll call, which started an hour ago; its
        // status is 1, not yet started, while the running Roll call has 2.
        assertEquals("Essay", list.get(0).getTitle());
        assertEquals(1, list.get(0).getStatus());
        assertEquals(2, list.get(0).getClasses().size());
        assertEquals("Roll call", list.get(1).getTitle());
        assertEquals(2, list.get(1).getStatus());

        answer.set(null);
        // A class id of 0 and a user id of -1 set neither filter, so all three come back and the
        // ended Forum has status 3.
        new ActivityServices().getAllActivityList(request(0, -1, 0), into(answer));
        ActivityAllDto all = (ActivityAllDto) await(answer).obj;
        assertEquals(3, all.getTotal());
        assertEquals(3, all.getList().get(2).getStatus());
    }

    // the student's homework list is parsed into student rows; group work is code 8
    @Test
    public void studentHomeworkListGivesStudentRows() throws Exception {
        long now = System.currentTimeMillis();
        // Stored as type 5, but the student row gives type 8; Roll call, type 1, is not homework
        // and is left out.
        activities.addActivity(ocId, 5, "Team report", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classA);
        activities.addActivity(ocId, 1, "Roll call", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classA);
        signIn("stu-token", STUDENT, true);

        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().getHomeWorkList(request(-1, -1, 0), into(answer));
        HomeWorkModelDto dto = (HomeWorkModelDto) await(answer).obj;

        assertEquals(1, dto.getHomeworkList().size());
        HomeWorkModelStu work = (HomeWorkModelStu) dto.getHomeworkList().get(0);
        assertEquals("Team report", work.getHomeworkTitle());
        assertEquals(8, work.getType());
        assertEquals(2, work.getTimeStatus());
    }

    // homework type 3 (tests) only, and a class id of -1 asks for every class
    @Test
    public void teacherHomeworkTypeThreeListsTestsOfAllClasses() throws Exception {
        long now = System.currentTimeMillis();
        activities.addActivity(ocId, 6, "Quiz", TEACHER, "Ms Lin", now, now + HOUR, classB);
        activities.addActivity(ocId, 4, "Essay", TEACHER, "Ms Lin", now, now + HOUR, classA);
        signIn("tea-token", TEACHER, false);

        // Class -1 asks for every class and type 3 asks for tests, so only the type-6 Quiz from
        // class B is kept and the type-4 Essay is not.
        ActivityRequestModel model = request(-1, TEACHER, 3);
        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().getHomeWorkList(model, into(answer));
        HomeWorkModelDto dto = (HomeWorkModelDto) await(answer).obj;

        // The service rewrote the request's class id from -1 to 0.
        assertEquals(0, model.getClassId());
        assertEquals(1, dto.getHomeworkList().size());
        HomeWorkModelTea quiz = (HomeWorkModelTea) dto.getHomeworkList().get(0);
        assertEquals("Quiz", quiz.getHomeworkTitle());
        assertEquals("Class B", quiz.getClasses().get(0));
    }

    // classroom list: choosing students (stored as 10) is the classroom list's type 4; a draft
    @Test
    public void classroomListMapsChooseToTypeFourAndKeepsDrafts() throws Exception {
        long now = System.currentTimeMillis();
        // Type 10 with publishStatus 1 and no end time; it comes back as relation type 4, marked
        // as a draft, with time status 2.
        activities.addActivity(ocId, 10, "Pick two", TEACHER, "Ms Lin", now, 0, classA).publishStatus = 1;
        activities.addActivity(ocId, 2, "Vote", TEACHER, "Ms Lin", now, 0, classA);
        signIn("tea-token", TEACHER, false);

        AtomicReference<Message> answer = new AtomicReference<>();
        // Requesting type 4 keeps only the type-10 item, not the type-2 Vote.
        new ActivityServices().getClassRoomList(request(0, TEACHER, 4), into(answer));
        ClassRoomModelDto dto = (ClassRoomModelDto) await(answer).obj;

        assertEquals(1, dto.getList().size());
        ClassRoomItemModelTeaDto pick = (ClassRoomItemModelTeaDto) dto.getList().get(0);
        assertEquals(4, pick.getRelationType());
        assertTrue(pick.isDraft());
        assertEquals(2, pick.getTimeStatus());
    }

    // the student's discussion and live lists
    @Test
    public void studentDiscussionAndLiveLists() throws Exception {
        long now = System.currentTimeMillis();
        // Forum ended 1 ms before now, so its state is 3; Live lab starts in an hour, so its
        // status is 0.
        activities.addActivity(ocId, 9, "Forum", TEACHER, "Ms Lin", now - HOUR, now - 1, classA);
        activities.addActivity(ocId, 7, "Live lab", TEACHER, "Ms Lin", now + HOUR, 0, classA);
        signIn("stu-token", STUDENT, true);

        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().getDiscussList(request(-1, -1, 0), false, into(answer));
        DiscussModelStuDto discuss = (DiscussModelStuDto) await(answer).obj;
        assertEquals(1, discuss.getStudentForumDiscussionList().size());
        assertEquals(3, discuss.getStudentForumDiscussionList().get(0).getState());

        answer.set(null);
        new ActivityServices().getLiveList(request(-1, -1, 0), into(answer));
        LiveModelDto live = (LiveModelDto) await(answer).obj;
        assertEquals(1, live.getList().size());
        assertEquals(0, live.getList().get(0).getStatus());
        assertEquals("Class A", live.getList().get(0).getClassList().get(0).getClassName());
    }

    // filters: the course's classes and its teaching team with the classes each teaches
    @Test
    public void classAndTeacherFiltersComeFromTheCourse() throws Exception {
        signIn("tea-token", TEACHER, false);
        activities.addTeacher(ocId, OTHER_TEACHER, "Mr Wu");

        ActivityRequestModel model = request(0, TEACHER, 0);
        // isExist is set to 1 on this request before the class list is asked for.
        model.setIsExist(1);
        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().getActivityClassList(model, into(answer));
        // Both of the course's classes come back.
        List<TeachingTeamClassDto> classes = (List<TeachingTeamClassDto>) await(answer).obj;
        assertEquals(2, classes.size());

        PagingRequestModel paging = new PagingRequestModel();
        paging.setOcId(ocId);
        answer.set(null);
        new ActivityServices().getActivityTeaList(paging, into(answer));
        List<TeachingTeamTeaDto> team = (List<TeachingTeamTeaDto>) await(answer).obj;
        assertEquals(2, team.size());
        // The team's order is not fixed by the test, so Mr Wu's entry is picked by id.
        TeachingTeamTeaDto wu = team.get(0).getUserId() == OTHER_TEACHER ? team.get(0) : team.get(1);
        assertEquals("Mr Wu", wu.getName());
        // Mr Wu's class is B, the class setUp gave to OTHER_TEACHER.
        assertEquals(classB, wu.getClasses().get(0).getClassId());
    }

    // which activity kinds are shown; a switched-off kind can't be opened
    @Test
    public void hiddenActivityTypeIsNotShownAndRefused() throws Exception {
        // Type 6 is switched off on the stub before any request.
        activities.hideType(6);
        signIn("tea-token", TEACHER, false);

        AtomicReference<Message> answer = new AtomicReference<>();
        new ActivityServices().showList(TEACHER, into(answer));
        ShowListModel show = (ShowListModel) await(answer).obj;
        assertFalse(show.isShow(6));
        assertTrue(show.isShow(1));

        answer.set(null);
        // Asking to open the hidden type is refused, not only left out of the list.
        new ActivityServices().access(TEACHER, 6, into(answer));
        AccessModel access = (AccessModel) await(answer).obj;
        assertFalse(access.isCanAccess());
    }

    // announcements: the newest one is the pop-up's; the banner lists all, newest first
    @Test
    public void newestAnnouncementAndTheBannerList() throws Exception {
        activities.addAnnouncement(ocId, "Exam moved", "The exam is on Friday.", "Ms Lin");
        // Added second, so this is the newest: the pop-up shows it and the banner lists it first.
        activities.addAnnouncement(ocId, "New room", "Room 101 from now on.", "Ms Lin");
        signIn("stu-token", STUDENT, true);

        AtomicReference<Message> answer = new AtomicReference<>();
        new AnnouncementService().newAnnouncement(ocId, into(answer));
        AnnDTO newest = (AnnDTO) await(answer).obj;
        assertEquals("New room", newest.getSubject());

        answer.set(null);
        new AnnouncementService().getAnnouncementList(ocId, 1, 10, into(answer));
        AnnouncementPageListDTO page = (AnnouncementPageListDTO) await(answer).obj;
        assertEquals(2, page.getAnnouncementList().size());
        assertEquals("New room", page.getAnnouncementList().get(0).getSubject());
    }

    // the grade card, and no card where the course has no grade
    @Test
    public void gradeCardOrNothing() throws Exception {
        // Only the 88.5 score is checked below.
        activities.setGrade(ocId, 7, 88.5f, 80f, 0);
        signIn("stu-token", STUDENT, true);

        AtomicReference<Message> answer = new AtomicReference<>();
        new CourseGradeService().getCourseGrade(ocId, into(answer));
        CourseGradeDto grade = (CourseGradeDto) await(answer).obj;
        assertEquals(88.5f, grade.getScore(), 0.001f);

        answer.set(null);
        // A course with no grade still answers with what 1, but with a null obj, so callers must
        // check obj for null before using the card.
        new CourseGradeService().getCourseGrade(ocId + 1, into(answer));
        Message none = await(answer);
        assertEquals(1, none.what);
        assertNull(none.obj);
    }
}
