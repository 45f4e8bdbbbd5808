/*
 * A Robolectric test opens the creation screen with an existing course in an extra, which makes it
 * show that course's name for editing. It opens the school picker through a started-for-result
 * intent, runs the picker as an activity of its own, picks the second of two schools the stub
 * lists, and hands the picker's result back to the editor by hand. After renaming and saving, it
 * checks the stub handler's course record: the name and school have changed and the cover is the
 * same.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;
import services.course.dto.CourseModelTea;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/** The manager edits a course's name and picks its school from the school list. */
@RunWith(RobolectricTestRunner.class)
public class EditCourseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        CourseTestSupport.closeAll();
    }

    /**
     * Works like a boolean form of waitFor: up to ten seconds of idling the looper and sleeping 10
     * ms per pass. The final assert checks the condition once more, so a condition that turns true
     * just at the deadline still passes.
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

    @Test
    public void managerRenamesTheCourseAndChangesItsSchool() {
        CourseTestSupport.signIn(1701, "Ms Shen", false, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        h.addCollege(CourseTestSupport.ORG, 71, "School of Music");
        h.addCollege(CourseTestSupport.ORG, 72, "School of Dance");
        // The asserts at the end read this same record object, after the screen has saved.
        CourseHandler.Course c = h.addCourse("Harmony 1701", 1701, CourseTestSupport.ORG);
        c.cover = "https://files.example/harmony.png";
        c.academyId = 71;
        c.academyName = "School of Music";
        // The model given to the screen mirrors the stored record, with the admin flag set.
        CourseModelTea tea = new CourseModelTea();
        tea.setId(c.id);
        tea.setName(c.name);
        tea.setCover(c.cover);
        tea.setAcademyId(71);
        tea.setAcademyName("School of Music");
        tea.setAdmin(true);

        // The course goes in under the "IntentKeyStoreCourse" key; the filled-in name checked next
        // shows the screen loaded it.
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), CreateCourseActivity.class)
                .putExtra("IntentKeyStoreCourse", tea);
        CreateCourseActivity edit = CourseTestSupport.open(CreateCourseActivity.class, editIntent);
        assertEquals("Harmony 1701", ((EditText) edit.findViewById(R.id.course_name)).getText().toString());

        edit.findViewById(R.id.select_school).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric only records the for-result start, so the test opens the picker itself with
        // the recorded intent.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity schools = CourseTestSupport.open(SelectSchoolActivity.class, pick);
        ListView list = schools.findViewById(R.id.list_view);
        // A count of 2 matches the two schools added for the organisation.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the second school added, id 72, "School of Dance".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ((TitleView) schools.findViewById(R.id.title_view)).getmRightButton().performClick();
        // Confirming finishes the picker and leaves a result intent that carries the chosen
        // academyId.
        assertTrue(schools.isFinishing());
        assertEquals(72, shadowOf(schools).getResultIntent().getIntExtra("academyId", 0));
        // Delivers the picker's result to the editor for the original request intent, as the
        // system would when the picker returns.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        assertEquals("School of Dance", ((TextView) edit.findViewById(R.id.academy_name)).getText().toString());

        ((EditText) edit.findViewById(R.id.course_name)).setText("Counterpoint 1701");
        ((TitleView) edit.findViewById(R.id.title_view)).getmRightButton().performClick();
        // The editor finishes once the save has gone through, so the stored record can be checked
        // after this.
        waitUntil(edit::isFinishing);
        assertEquals("Counterpoint 1701", c.name);
        assertEquals(72, c.academyId);
        assertEquals("School of Dance", c.academyName);
        // The cover has not changed even though only the name and school were edited.
        assertEquals("https://files.example/harmony.png", c.cover);
    }
}
