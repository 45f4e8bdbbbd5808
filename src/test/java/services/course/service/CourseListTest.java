/*
 * Checks the course list a student gets from CourseMyService.getCourseList against the shared
 * course stub server. load() builds a PagingRequestModel and sends it with a main-looper Handler
 * wrapping CourseTestSupport.keep. It waits for the reply, requires a what of 1, and returns the
 * CourseModelDto. The test gives student 601 a joined class, a pending class and a course without
 * a class. It expects only the first two courses, each row giving its class, status and teacher
 * name.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static services.course.service.CourseTestSupport.ORG;
import static services.course.service.CourseTestSupport.await;
import static services.course.service.CourseTestSupport.courses;
import static services.course.service.CourseTestSupport.signIn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import services.base.PagingRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelDto;
import services.course.dto.CourseModelStu;
import stubserver.CourseHandler;

/** The courses a student sees: those of its classes, with their teacher and its status in each. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    /**
     * The keyword may be null, as the test passes it.
     */
    private static CourseModelDto load(int type, int pageNum, int pageSize, String keyword) {
        PagingRequestModel model = new PagingRequestModel();
        model.setType(type);
        model.setPageNum(pageNum);
        model.setPageSize(pageSize);
        model.setKeyword(keyword);
        AtomicReference<Message> reply = new AtomicReference<>();
        new CourseMyService().getCourseList(RuntimeEnvironment.getApplication(), model,
                new Handler(Looper.getMainLooper(), CourseTestSupport.keep(reply)));
        Message msg = await(reply);
        // Only a success reply is accepted, so the cast of obj below runs only on what 1.
        assertEquals(1, msg.what);
        return (CourseModelDto) msg.obj;
    }

    private static List<String> names(CourseModelDto dto) {
        List<String> names = new ArrayList<>();
        for (CourseModel c : dto.getCourseList()) {
            names.add(c.getName());
        }
        return names;
    }

    @Test
    public void studentSeesTheCoursesOfItsClassesWithTheirTeacher() {
        signIn(601, "Student 601", true, ORG);
        CourseHandler h = courses();
        // Registers teacher 801 with the stub under the name "Mr Teacher", which the rows later
        // report.
        signInTeacherName(h);
        CourseHandler.Course physics = h.addCourse("Physics 601", 801, ORG);
        CourseHandler.ClassInfo joined = h.addClass(physics.id, "Class A", "P601A", 801);
        // The member value is 1 for Physics' class and 0 for Art's class below; Music gets no
        // class at all.
        joined.members.put(601, 1);
        CourseHandler.Course art = h.addCourse("Art 601", 801, ORG);
        CourseHandler.ClassInfo waiting = h.addClass(art.id, "Class B", "A601B", 801);
        waiting.members.put(601, 0);
        h.addCourse("Music 601", 801, ORG);

        CourseModelDto all = load(CourseMyService.STATUS_ALL, 1, 20, null);
        // Music is left out, and Art comes before Physics.
        assertEquals(List.of("Art 601", "Physics 601"), names(all));
        CourseModelStu artRow = (CourseModelStu) all.getCourseList().get(0);
        assertEquals(waiting.id, artRow.getClassId());
        // Art's row carries the status 0 that the student has in Class B; Physics' row carries 1.
        assertEquals(0, artRow.getStatus());
        assertEquals("Mr Teacher", artRow.getTeacherName());
        assertEquals(1, ((CourseModelStu) all.getCourseList().get(1)).getStatus());
    }

    private static void signInTeacherName(CourseHandler h) {
        h.signIn("teacher-801", 801, "Mr Teacher", false, ORG);
    }
}
