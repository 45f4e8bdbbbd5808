/*
 * Checks the summary that CreateCourseService.completeCourse builds for a new course's wizard,
 * against the shared stub server. The test seeds a course owned by the signed-in teacher, with a
 * second team member, one textbook and two classes (one created by each teacher). It then calls
 * the service with a callback that copies the reply, and drives the main looper until the reply
 * arrives.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static services.course.service.CourseTestSupport.ORG;
import static services.course.service.CourseTestSupport.await;
import static services.course.service.CourseTestSupport.courses;
import static services.course.service.CourseTestSupport.keep;
import static services.course.service.CourseTestSupport.signIn;

import android.os.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import services.course.dto.GuidePageDto;
import stubserver.CourseHandler;

/** The new course's set-up wizard: its summary tells the user's classes from the others'. */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The shared server is started only once, but the host property is set again on every call
        // because other test classes point it at servers of their own.
        CourseTestSupport.server();
    }

    @Test
    public void wizardSummaryTellsTheUsersClassesFromTheOthers() {
        signIn(705, "Ms Zhou", false, ORG);
        // This registers the second teacher's token on the server only; the app's session stays
        // with user 705.
        courses().signIn("token-706", 706, "Mr Wang", false, ORG);
        CourseHandler.Course c = courses().addCourse("Economics 705", 705, ORG);
        c.team.put(706, "teacher");
        c.textbooks.add("Economics, Volume 1");
        courses().addClass(c.id, "Class 1", "E7051", 705);
        courses().addClass(c.id, "Class 2", "E7052", 706);

        AtomicReference<Message> reply = new AtomicReference<>();
        new CreateCourseService().completeCourse(c.id, keep(reply));
        // The cast relies on the reply's obj being a GuidePageDto. If no reply comes, await fails
        // after about ten seconds.
        GuidePageDto dto = (GuidePageDto) await(reply).obj;
        assertEquals("Economics, Volume 1", dto.getTextbooks().get(0).getName());
        assertEquals(2, dto.getTeachers().size());
        // The summary splits classes by creator. Class 1 was added by 705, the signed-in user, so
        // it lands in the user's list. Class 2 was added by 706, so it lands in the others' list.
        assertEquals(706, dto.getTeachers().get(1).getUserId());
        assertEquals("Class 1", dto.getMyClassees().get(0).getClassName());
        assertEquals("Class 2", dto.getOtherClasses().get(0).getClassName());
    }
}
