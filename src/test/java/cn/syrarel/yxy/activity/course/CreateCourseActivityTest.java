/*
 * Robolectric tests drive the course-creation screen against a stub server that is started once
 * for the class. Each test types a name, presses the title bar's right button and checks what
 * follows. The first test checks that the stub handler stores the new course with the signed-in
 * creator and a non-empty cover, and that the next screen receives it as an admin model. The
 * second walks through the rejected cases: an empty name starts nothing, a one-letter name shows
 * the app's own message as a toast, and a name already in use brings a dialog whose confirm still
 * leads on.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;
import services.course.dto.CourseModelTea;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/**
 * A teacher names a new course, keeps the first cover, creates it and lands in the set-up wizard;
 * an empty, too short or repeated name.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before every test in the class, so all tests share one server and its stored
        // courses; each test keeps to its own user id and course names.
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        // Runs after each test, so no screen opened by one test is still open in the next.
        CourseTestSupport.closeAll();
    }

    /**
     * Polls the supplier for up to ten seconds and returns its first non-null value. Each pass
     * idles the main looper so posted callbacks can run, then sleeps 10 ms. If the value is still
     * null at the deadline, the test fails with "nothing happened". Suppliers that test a
     * condition return null to mean "not yet".
     */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        T v;
        // The assignment keeps the last value read, so the assert below sees the same value that
        // ended the loop.
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked, so the helper needs no throws clause.
                throw new RuntimeException(e);
            }
        }
        assertNotNull("nothing happened", v);
        return v;
    }

    @Test
    public void createdCourseOpensTheWizard() {
        CourseTestSupport.signIn(1401, "Ms Lu", false, CourseTestSupport.ORG);
        CreateCourseActivity create = CourseTestSupport.open(CreateCourseActivity.class, null);
        ((EditText) create.findViewById(R.id.course_name)).setText("Oceanography 1401");
        TitleView title = create.findViewById(R.id.title_view);
        // The first cover is encoded off the main thread before the form can be sent.
        long ready = System.currentTimeMillis() + 1_000;
        // Spins for one second of wall-clock time, idling the looper on each pass, with no sleep
        // in between.
        while (System.currentTimeMillis() < ready) {
            ShadowLooper.idleMainLooper();
        }
        title.getmRightButton().performClick();
        Intent wizard = waitFor(() -> shadowOf(create).getNextStartedActivity());
        assertEquals(CompleteCourseActivity.class.getName(), wizard.getComponent().getClassName());

        CourseHandler.Course made = null;
        // The test does not know the id the server gives the new course, so it scans ids 1000 to
        // 2999 for the name and stops at the first match.
        for (int id = 1000; id < 3000 && made == null; id++) {
            CourseHandler.Course c = CourseTestSupport.courses().course(id);
            if (c != null && "Oceanography 1401".equals(c.name)) {
                made = c;
            }
        }
        assertNotNull(made);
        assertEquals(1401, made.creator);
        // A non-empty cover shows that the default cover went with the form.
        assertTrue(made.cover != null && !made.cover.isEmpty());

        // The wizard gets the course as a serialized "courseModel" extra, and its id must match
        // the stored course.
        services.course.dto.BaseCourseModel shown = (services.course.dto.BaseCourseModel) wizard.getSerializableExtra("courseModel");
        assertEquals(made.id, shown.getId());
        assertTrue(shown instanceof CourseModelTea && ((CourseModelTea) shown).isAdmin());
    }

    @Test
    public void emptyShortOrRepeatedNames() {
        CourseTestSupport.signIn(1402, "Mr Xu", false, CourseTestSupport.ORG);
        CourseTestSupport.courses().addCourse("Geology 1402", 1402, CourseTestSupport.ORG);
        CreateCourseActivity create = CourseTestSupport.open(CreateCourseActivity.class, null);
        TitleView title = create.findViewById(R.id.title_view);
        // No name has been typed yet, so after one idle pass no screen may have started.
        title.getmRightButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(create).getNextStartedActivity());

        // Waits for the cover again before the submissions that are meant to reach the server.
        long ready = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < ready) {
            ShadowLooper.idleMainLooper();
        }
        // too short: the server's reason in the app's own words
        ((EditText) create.findViewById(R.id.course_name)).setText("G");
        title.getmRightButton().performClick();
        String tooShort = create.getString(R.string.server_msg_course_name_unmatched);
        // The lambda turns a matching toast into its text and anything else into null, which is
        // what waitFor expects.
        waitFor(() -> tooShort.equals(ShadowToast.getTextOfLatestToast()) ? tooShort : null);

        // a name the teacher's courses already have: asked first, then created on "continue"
        ((EditText) create.findViewById(R.id.course_name)).setText("Geology 1402");
        title.getmRightButton().performClick();
        // The cast runs only after the instanceof check has passed for the latest dialog.
        RemindAlertDialog ask = waitFor(() -> ShadowDialog.getLatestDialog() instanceof RemindAlertDialog
                ? (RemindAlertDialog) ShadowDialog.getLatestDialog() : null);
        assertTrue(ask.getContentText().toString().contains("Geology 1402"));
        // The confirm button's id comes from the UI library's own R class.
        ask.findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();
        Intent wizard = waitFor(() -> shadowOf(create).getNextStartedActivity());
        assertEquals(CompleteCourseActivity.class.getName(), wizard.getComponent().getClassName());
    }
}
