/*
 * Checks CreateCourseService's course menu actions against the shared course stub server: entering
 * a course, finishing and deleting it, and leaving a class. CourseTestSupport supplies the server,
 * the signed-in user, the callback from keep() and the await() wait. Each test reads the reply's
 * what code, then the stub's course or class state, to confirm what changed or did not.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import stubserver.CourseHandler;

/** The rules behind the course home's menu: entering, who may finish or delete, leaving a class that asks for approval. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Prepares the shared server once, before every test of the class.
        CourseTestSupport.server();
    }

    @Test
    public void enteringMarksTheCourseEnteredForThatTeacher() {
        signIn(901, "Ms He", false, ORG);
        CourseHandler.Course c = courses().addCourse("Geography 901", 901, ORG);

        AtomicReference<Message> enter = new AtomicReference<>();
        new CreateCourseService().saveEnterSattus(c.id, keep(enter));
        // A what of 1 is the success reply; the stub then lists user 901 among those who entered.
        assertEquals(1, await(enter).what);
        assertTrue(c.entered.contains(901));
    }

    @Test
    public void onlyTheManagerMayFinishOrDelete() {
        signIn(902, "Mr Ma", false, ORG);
        // The manager is user 999; user 902 is only added to the team as a teacher below.
        CourseHandler.Course c = courses().addCourse("Politics 902", 999, ORG);
        c.team.put(902, "teacher");

        AtomicReference<Message> finish = new AtomicReference<>();
        new CreateCourseService().endCourse(c.id, keep(finish));
        // A what of 0 means refused, and the publish status stays at 1.
        assertEquals(0, await(finish).what);
        assertEquals(1, c.publishStatus);

        AtomicReference<Message> delete = new AtomicReference<>();
        new CreateCourseService().deleteCourse(c.id, keep(delete));
        assertEquals(0, await(delete).what);
        // The stub still returns the same course object, so nothing was deleted.
        assertEquals(c, courses().course(c.id));
    }

    @Test
    public void leavingAClassThatAsksForApprovalWaitsForTheTeacher() {
        signIn(903, "Student 903", true, ORG);
        CourseHandler.Course c = courses().addCourse("Poetry 903", 998, ORG);
        CourseHandler.ClassInfo strict = courses().addClass(c.id, "Class 2", "P9032", 998);
        // Turns on exit approval for this class; student 903 is a member with value 1.
        strict.exitApproval = true;
        strict.members.put(903, 1);

        AtomicReference<Message> asked = new AtomicReference<>();
        new CreateCourseService().exitClass(strict.id, keep(asked));
        // A what of 3 marks a leave request awaiting approval, and the student stays a member.
        assertEquals(3, await(asked).what);
        assertTrue(strict.members.containsKey(903));
    }
}
