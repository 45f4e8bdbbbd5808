package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import services.course.dto.CourseModelTea;
import stubserver.CourseHandler;

/** J15: whose courses a teacher and a student see, paging and the search keyword. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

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
    public void teacherSeesTheCoursesWhoseTeamHeIsInWithHisRole() {
        signIn(501, "Ms Lin", false, ORG);
        CourseHandler h = courses();
        h.addCourse("Algebra 501", 501, ORG);
        h.addCourse("Biology 501", 501, ORG);
        CourseHandler.Course shared = h.addCourse("Chemistry 501", 777, ORG);
        shared.team.put(501, "assistant");
        h.addCourse("Not mine 501", 777, ORG);

        CourseModelDto all = load(CourseMyService.STATUS_ALL, 1, 20, null);
        assertEquals(3, all.getTotal());
        assertEquals(List.of("Chemistry 501", "Biology 501", "Algebra 501"), names(all));
        assertTrue(all.getCourseList().get(0) instanceof CourseModelTea);
        CourseModelTea chemistry = (CourseModelTea) all.getCourseList().get(0);
        assertTrue(chemistry.isAssistant());
        assertEquals(777, chemistry.getCreator());
        assertTrue(((CourseModelTea) all.getCourseList().get(2)).isAdmin());

    }

    @Test
    public void pagesAndSearch() {
        signIn(502, "Mr Wu", false, ORG);
        for (int i = 1; i <= 5; i++) {
            courses().addCourse("History " + i + " of 502", 502, ORG);
        }
        CourseModelDto second = load(CourseMyService.STATUS_ALL, 2, 2, null);
        assertEquals(2, second.getPn());
        assertEquals(5, second.getTotal());
        assertEquals(List.of("History 3 of 502", "History 2 of 502"), names(second));

        assertEquals(List.of("History 4 of 502"), names(load(CourseMyService.STATUS_ALL, 1, 20, "history 4")));
        assertEquals(0, load(CourseMyService.STATUS_ALL, 1, 20, "geometry").getTotal());
    }

    @Test
    public void studentSeesTheCoursesOfItsClassesWithTheirTeacher() {
        signIn(601, "Student 601", true, ORG);
        CourseHandler h = courses();
        signInTeacherName(h);
        CourseHandler.Course physics = h.addCourse("Physics 601", 801, ORG);
        CourseHandler.ClassInfo joined = h.addClass(physics.id, "Class A", "P601A", 801);
        joined.members.put(601, 1);
        CourseHandler.Course art = h.addCourse("Art 601", 801, ORG);
        CourseHandler.ClassInfo waiting = h.addClass(art.id, "Class B", "A601B", 801);
        waiting.members.put(601, 0);
        h.addCourse("Music 601", 801, ORG);

        CourseModelDto all = load(CourseMyService.STATUS_ALL, 1, 20, null);
        assertEquals(List.of("Art 601", "Physics 601"), names(all));
        CourseModelStu artRow = (CourseModelStu) all.getCourseList().get(0);
        assertEquals(waiting.id, artRow.getClassId());
        assertEquals(0, artRow.getStatus());
        assertEquals("Mr Teacher", artRow.getTeacherName());
        assertEquals(1, ((CourseModelStu) all.getCourseList().get(1)).getStatus());
    }

    private static void signInTeacherName(CourseHandler h) {
        h.signIn("teacher-801", 801, "Mr Teacher", false, ORG);
    }
}
