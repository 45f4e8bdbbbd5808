/*
 * Checks that typing part of a course name in the search screen lists just the matching course
 * among two courses added by the signed-in teacher. A tap on that hit must then open the course
 * home with that course as its serializable extra. The stub course server starts once per class,
 * and screens are closed after each test.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.syrarel.yxy.R;
import services.course.dto.BaseCourseModel;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/** Searching my courses by name and opening one. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        CourseTestSupport.closeAll();
    }

    @Test
    public void typedNameListsTheMatchingCoursesAndOpensOne() {
        CourseTestSupport.signIn(1501, "Ms Jin", false, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        CourseHandler.Course wanted = h.addCourse("Anatomy 1501", 1501, CourseTestSupport.ORG);
        h.addCourse("Physiology 1501", 1501, CourseTestSupport.ORG);

        CourseSearchActivity search = CourseTestSupport.open(CourseSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.edit_text)).setText("anat");
        ListView list = search.findViewById(R.id.courses_list_view);
        // Results load asynchronously: the loop polls for up to 10 s, running the main looper
        // every 10 ms until a row shows, then requires exactly 1 row.
        long end = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Drains the looper so that any start posted by the click has run before the next started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseHomeActivity.class.getName(), home.getComponent().getClassName());
        // The extra is read back as a BaseCourseModel; its id must equal the stub's id for the
        // wanted course.
        BaseCourseModel opened = (BaseCourseModel) home.getSerializableExtra(CourseHomeActivity.COURSE_MODEL);
        assertEquals(wanted.id, opened.getId());
        assertTrue(opened.getName().startsWith("Anatomy"));
    }
}
