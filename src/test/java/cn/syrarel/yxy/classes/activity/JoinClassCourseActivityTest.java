/*
 * Drives the join-a-class flow on the course screens against CourseTestSupport's shared stub
 * server: typing a code on JoinClassCourseActivity, the class summary on
 * JoinClassCourseNextActivity, and its join button. Each test signs in its own user and seeds its
 * own course and class, with ids and codes that differ between tests, and closeAll ends the
 * screens a test opened. waitFor polls a supplier while idling the main looper and returns the
 * first non-null value, such as a started intent, a toast or a dialog. The tests cover a matching
 * code, a wrong code and a class of another organisation.
 */
package cn.syrarel.yxy.classes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.syrarel.yxy.activity.MainActivity;
import services.course.dto.ClassListBean;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/** A student types a class code, sees the class and joins it. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassCourseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; the tests share it, so each uses distinct user ids,
        // names and codes.
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        CourseTestSupport.closeAll();
    }

    private static <T> T waitFor(Supplier<T> value) {
        // Gives up after ten seconds and fails with "nothing happened" if the supplier still
        // returns null.
        long end = System.currentTimeMillis() + 10_000;
        T v;
        // The assignment inside the condition keeps the last value read, so a value that appears
        // just at the deadline still counts.
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertNotNull("nothing happened", v);
        return v;
    }

    private static Activity typeCode(String code) {
        // Opens the first screen with no intent, fills the code field and taps join.
        Activity a = CourseTestSupport.open(JoinClassCourseActivity.class, null);
        ((EditText) a.findViewById(R.id.code_edit)).setText(code);
        a.findViewById(R.id.join_btn).performClick();
        return a;
    }

    @Test
    public void studentJoinsTheClassOfTheCode() {
        CourseTestSupport.signIn(1201, "Student 1201", true, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        // Signs in teacher 1290 on the stub, so the class has a teacher whose name the summary
        // shows as "Teacher: Ms Gao".
        h.signIn("token-1290", 1290, "Ms Gao", false, CourseTestSupport.ORG);
        CourseHandler.Course c = h.addCourse("Botany 1201", 1290, CourseTestSupport.ORG);
        CourseHandler.ClassInfo k = h.addClass(c.id, "Class Leaf", "LEAF1201", 1290);

        // The typed code has spaces around and inside it, yet the class with code LEAF1201 is
        // expected to be found.
        Activity first = typeCode(" LEAF 1201 ");
        Intent next = waitFor(() -> shadowOf(first).getNextStartedActivity());
        assertEquals(JoinClassCourseNextActivity.class.getName(), next.getComponent().getClassName());
        // The summary screen receives the found class as a serializable ClassListBean under
        // RESPONSE_RESULT.
        ClassListBean bean = (ClassListBean) next.getSerializableExtra(JoinClassCourseNextActivity.RESPONSE_RESULT);
        assertEquals(k.id, bean.getClassId());

        // Opens the next screen with the very intent the first screen started.
        Activity second = CourseTestSupport.open(JoinClassCourseNextActivity.class, next);
        assertEquals("Class Leaf", ((TextView) second.findViewById(R.id.class_name)).getText().toString());
        assertEquals("Teacher: Ms Gao", ((TextView) second.findViewById(R.id.class_tea)).getText().toString());
        assertEquals("Class code: LEAF1201", ((TextView) second.findViewById(R.id.class_code)).getText().toString());
        second.findViewById(R.id.join_btn).performClick();
        Intent home = waitFor(() -> shadowOf(second).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Joining leads back to MainActivity, and the stub records student 1201 in the class with
        // the value 1.
        assertEquals(Integer.valueOf(1), k.members.get(1201));
    }

    @Test
    public void wrongCodeShowsTheWrongCodeHint() {
        CourseTestSupport.signIn(1202, "Student 1202", true, CourseTestSupport.ORG);
        Activity a = typeCode("NOPE1202");
        // The app's toast uses its own view, so the text is read from that view's tv_toast field.
        Toast toast = waitFor(ShadowToast::getLatestToast);
        TextView text = toast.getView().findViewById(cn.mivatro.uilib.R.id.tv_toast);
        assertEquals(a.getString(R.string.remind_join_class_course_code_wrong), text.getText().toString());
        // A wrong code starts no screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void classOfAnotherOrganisationAsksFirst() {
        CourseTestSupport.signIn(1203, "Student 1203", true, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        CourseHandler.Course c = h.addCourse("Marine 1203", 1290, CourseTestSupport.OTHER_ORG);
        CourseHandler.ClassInfo k = h.addClass(c.id, "Class Sea", "SEA1203", 1290);
        // Builds the bean by hand instead of looking up a code, for a class whose course belongs
        // to OTHER_ORG.
        ClassListBean bean = new ClassListBean();
        bean.setClassId(k.id);
        bean.setOcId(c.id);
        bean.setClassCode("SEA1203");
        Intent intent = JoinClassCourseNextActivity.intent(org.robolectric.RuntimeEnvironment.getApplication())
                .putExtra(JoinClassCourseNextActivity.RESPONSE_RESULT, bean);
        Activity a = CourseTestSupport.open(JoinClassCourseNextActivity.class, intent);
        a.findViewById(R.id.join_btn).performClick();
        RemindAlertDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof RemindAlertDialog
                ? (RemindAlertDialog) ShadowDialog.getLatestDialog() : null);
        // Tapping join on a class of another organisation shows a question naming both
        // organisations instead of joining.
        assertEquals("Your school is North College, but this class belongs to South College. Join it anyway?",
                dialog.getContentText());
        // While the question is open, no member has been added.
        assertTrue(k.members.isEmpty());
    }
}
