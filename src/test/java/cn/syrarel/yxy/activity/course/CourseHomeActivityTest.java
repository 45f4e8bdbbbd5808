/*
 * Exercises the course home screen against a stub course server that is started once for the whole
 * class. The tests cover a managing teacher finishing and deleting a course, an ended course's
 * banner, a student leaving a class, and opening the textbook section straight away. Each test
 * signs in its own user id and adds its own course, so tests can share the server without reusing
 * records, and opened screens are closed after each test. Server replies come back asynchronously,
 * so outcomes are checked by polling the stub's own records with waitUntil while draining the main
 * looper.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/** The course home of a course manager (finish, delete) and of a student (leave the class). */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeActivityTest {

    /**
     * Started once for the class; the tests stay apart because each adds courses under distinct
     * user ids.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        // Closes the screens opened through CourseTestSupport.open so the next test starts without
        // them.
        CourseTestSupport.closeAll();
    }

    /**
     * Polls for up to 10 seconds. Each round runs the main looper's pending tasks, so replies
     * posted to the UI thread get handled, then sleeps 10 ms to give background work time. If the
     * condition is still false, the final assert fails with "nothing happened"; an interrupt is
     * rethrown unchecked.
     */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("nothing happened", done.getAsBoolean());
    }

    /**
     * Takes Object so that both teacher and student models can be passed; the model goes in as a
     * serializable extra under COURSE_MODEL.
     */
    private static CourseHomeActivity open(Object course) {
        Intent intent = CourseHomeActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(CourseHomeActivity.COURSE_MODEL, (java.io.Serializable) course);
        return CourseTestSupport.open(CourseHomeActivity.class, intent);
    }

    /**
     * Teacher-side model of a stub course, flagged as admin and entered. It copies the stub's
     * current publish status, so the screen starts in the state the stub holds.
     */
    private static CourseModelTea managed(CourseHandler.Course c) {
        CourseModelTea tea = new CourseModelTea();
        tea.setId(c.id);
        tea.setName(c.name);
        tea.setAdmin(true);
        tea.setEntered(true);
        tea.setPublishStatus(c.publishStatus);
        return tea;
    }

    // on a phone's screen the publish button sits below the overview, covering none of its text
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void managerFinishesTheCourse() {
        CourseTestSupport.signIn(1301, "Ms Fang", false, CourseTestSupport.ORG);
        CourseHandler.Course c = CourseTestSupport.courses().addCourse("Ecology 1301", 1301, CourseTestSupport.ORG);
        CourseHomeActivity home = open(managed(c));
        // The home keeps its course in a static field; this checks that the field took the course
        // from the intent.
        assertEquals(c.id, CourseHomeActivity.courseModel.getId());
        TitleView title = home.findViewById(R.id.title_view);
        assertEquals(View.VISIBLE, title.getmRightButton().getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bottom_table_layout).getVisibility());
        View publish = home.findViewById(R.id.pop_img);
        // The list is looked up through the publish button's parent so that both views come from
        // the same container.
        View list = ((View) publish.getParent()).findViewById(R.id.refresh_layout);
        assertTrue(publish.isShown());
        int[] listAt = new int[2];
        int[] publishAt = new int[2];
        list.getLocationInWindow(listAt);
        publish.getLocationInWindow(publishAt);
        // Uses window y coordinates: the list's top plus its height must not pass the publish
        // button's top.
        assertTrue("the publish button covers the overview", listAt[1] + list.getHeight() <= publishAt[1]);

        home.finishCourse();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This confirm uses the app's own id, while the reminder dialogs below use the UI
        // library's remind_confirm.
        dialog.findViewById(R.id.confirm).performClick();
        // The request changes the stub's course record, so polling the record shows the server
        // call was made.
        waitUntil(() -> c.publishStatus == 3);
    }

    @Test
    public void managerDeletesTheCourse() {
        CourseTestSupport.signIn(1302, "Mr Peng", false, CourseTestSupport.ORG);
        CourseHandler.Course c = CourseTestSupport.courses().addCourse("Ethics 1302", 1302, CourseTestSupport.ORG);
        CourseHomeActivity home = open(managed(c));
        home.deleteCourse();
        RemindAlertDialog dialog = (RemindAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.remind_delete_course), dialog.getContentText());
        dialog.findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();
        // The stub drops the course first; only after that does the screen finish, so both are
        // waited for in turn.
        waitUntil(() -> CourseTestSupport.courses().course(c.id) == null);
        waitUntil(home::isFinishing);
    }

    // a second course home opened over the first and closed again leaves the first on its own course
    @Test
    public void managerDeletesTheCourseShownAfterAnotherCourseHomeClosed() {
        CourseTestSupport.signIn(1306, "Ms Lu", false, CourseTestSupport.ORG);
        CourseHandler.Course first = CourseTestSupport.courses().addCourse("Botany 1306", 1306, CourseTestSupport.ORG);
        CourseHandler.Course second = CourseTestSupport.courses().addCourse("Zoology 1306", 1306, CourseTestSupport.ORG);
        // Built by hand instead of through open() so that its lifecycle can be stepped through
        // pause, stop, restart and resume.
        ActivityController<CourseHomeActivity> firstHome = Robolectric.buildActivity(CourseHomeActivity.class,
                CourseHomeActivity.intent(RuntimeEnvironment.getApplication()).putExtra(CourseHomeActivity.COURSE_MODEL, managed(first))).setup();
        try {
            // The current course is held in a static field that each home's setup sets. After the
            // second home is set up and destroyed over the first, deleting from the resumed first
            // home must still remove the first course and leave the second one in place.
            firstHome.pause().stop();
            Robolectric.buildActivity(CourseHomeActivity.class,
                    CourseHomeActivity.intent(RuntimeEnvironment.getApplication()).putExtra(CourseHomeActivity.COURSE_MODEL, managed(second)))
                    .setup().pause().stop().destroy();
            firstHome.restart().resume();

            firstHome.get().deleteCourse();
            ((RemindAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();
            waitUntil(() -> CourseTestSupport.courses().course(first.id) == null);
            assertNotNull(CourseTestSupport.courses().course(second.id));
        } finally {
            // Runs even when an assert fails, so the hand-built home does not outlive the test.
            firstHome.pause().stop().destroy();
        }
    }

    @Test
    public void endedCourseShowsTheEndBannerInsteadOfTheMenu() {
        CourseTestSupport.signIn(1303, "Ms Cao", false, CourseTestSupport.ORG);
        CourseHandler.Course c = CourseTestSupport.courses().addCourse("Logic 1303", 1303, CourseTestSupport.ORG);
        // Set on the stub before opening so that managed() copies it into the model.
        c.publishStatus = 3;
        CourseHomeActivity home = open(managed(c));
        assertEquals(View.VISIBLE, home.findViewById(R.id.course_end_view).getVisibility());
    }

    @Test
    public void studentLeavesTheClass() {
        CourseTestSupport.signIn(1304, "Student 1304", true, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        // The course belongs to user 1390; the signed-in student 1304 only joins through the
        // class's members map.
        CourseHandler.Course c = h.addCourse("Rhetoric 1304", 1390, CourseTestSupport.ORG);
        CourseHandler.ClassInfo k = h.addClass(c.id, "Class 1", "R1304", 1390);
        k.members.put(1304, 1);
        CourseModelStu stu = new CourseModelStu();
        stu.setId(c.id);
        stu.setName(c.name);
        stu.setClassId(k.id);
        stu.setStatus(1);
        stu.setPublishStatus(1);
        CourseHomeActivity home = open(stu);
        // The bottom bar shows for this student, whereas for the managing teacher above it is
        // GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_table_layout).getVisibility());

        home.exitClass();
        ((RemindAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();
        // Leaving takes two steps: the stub drops the membership, then a success reminder appears,
        // and confirming it finishes the screen.
        waitUntil(() -> !k.members.containsKey(1304));
        // The success dialog is recognised by its text, because the first confirm dialog remains
        // the latest one until the success dialog shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RemindAlertDialog
                && home.getString(R.string.remind_exit_course_success).equals(((RemindAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
        ((RemindAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void teacherOpensTheTextbookSectionFullScreen() {
        CourseTestSupport.signIn(1305, "Mr Dai", false, CourseTestSupport.ORG);
        CourseHandler.Course c = CourseTestSupport.courses().addCourse("Grammar 1305", 1305, CourseTestSupport.ORG);
        Intent intent = CourseHomeActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(CourseHomeActivity.COURSE_MODEL, managed(c))
                .putExtra(CourseHomeActivity.ACTION_DEFAULT, CourseHomeActivity.TEXTBOOK_CLICK);
        CourseHomeActivity home = CourseTestSupport.open(CourseHomeActivity.class, intent);
        Intent section = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CourseAppDetailActivity.class.getName(), section.getComponent().getClassName());

        CourseAppDetailActivity detail = CourseTestSupport.open(CourseAppDetailActivity.class, section);
        TitleView title = detail.findViewById(R.id.title_view);
        assertEquals(detail.getString(R.string.course_app_textbook), title.getTitleTextView().getText().toString());
        // The section screen adds its fragment under the same tag that was passed as the default
        // action.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag(CourseHomeActivity.TEXTBOOK_CLICK));
    }
}
