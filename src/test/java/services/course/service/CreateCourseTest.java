package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import services.course.dto.CourseModelTea;
import services.course.dto.CourseRoleDto;
import services.course.dto.CreateCourseVO;
import services.course.dto.GuidePageDto;
import stubserver.CourseHandler;

/** J16: a created course and its manager, the name rules, and the set-up wizard's summary. */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    private static Message create(String name, boolean ignoreSameName) {
        CreateCourseVO vo = new CreateCourseVO();
        vo.setType(1);
        vo.setName(name);
        vo.setCover("https://files.example/cover1.png");
        vo.setAcademyId(31);
        vo.setAcademyName("School of Science");
        vo.setIgnoreSameName(ignoreSameName);
        AtomicReference<Message> reply = new AtomicReference<>();
        new CreateCourseService().createCourse(vo, keep(reply));
        return await(reply);
    }

    @Test
    public void createdCourseIsManagedByItsCreator() {
        signIn(701, "Ms Zhao", false, ORG);
        Message msg = create("Statistics 701", false);
        assertEquals(1, msg.what);
        CourseModelTea course = (CourseModelTea) msg.obj;
        assertEquals("Statistics 701", course.getName());
        assertEquals(701, course.getCreator());
        assertTrue(course.isAdmin());
        assertEquals(1, course.getPermissionGroupId());
        assertEquals("School of Science", course.getAcademyName());
        CourseHandler.Course stored = courses().course(course.getId());
        assertEquals("https://files.example/cover1.png", stored.cover);

        services.base.PagingRequestModel page = new services.base.PagingRequestModel();
        page.setType(CourseMyService.STATUS_ALL);
        page.setPageNum(1);
        page.setPageSize(20);
        AtomicReference<Message> list = new AtomicReference<>();
        new CourseMyService().getCourseList(org.robolectric.RuntimeEnvironment.getApplication(), page,
                new android.os.Handler(android.os.Looper.getMainLooper(), keep(list)));
        services.course.dto.CourseModelDto listed = (services.course.dto.CourseModelDto) await(list).obj;
        assertEquals(course.getId(), listed.getCourseList().get(0).getId());

        AtomicReference<Message> role = new AtomicReference<>();
        new CourseMyService().getUserRole(course.getId(), keep(role));
        CourseRoleDto dto = (CourseRoleDto) await(role).obj;
        assertTrue(dto.isAdmin());
        assertFalse(dto.isTeacher());
    }

    @Test
    public void nameRules() {
        signIn(702, "Mr Qian", false, ORG);
        assertEquals(1, create("Geometry 702", false).what);

        Message same = create("Geometry 702", false);
        assertEquals(2, same.what);
        assertEquals("[\"Geometry 702\"]", same.obj);
        assertEquals(1, create("Geometry 702", true).what);

        Message shortName = create("G", false);
        assertEquals(0, shortName.what);
        assertEquals("课程名长度必须在2~100字以内", shortName.obj);
    }

    @Test
    public void wizardSummaryTellsTheUsersClassesFromTheOthers() {
        signIn(705, "Ms Zhou", false, ORG);
        courses().signIn("token-706", 706, "Mr Wang", false, ORG);
        CourseHandler.Course c = courses().addCourse("Economics 705", 705, ORG);
        c.team.put(706, "teacher");
        c.textbooks.add("Economics, Volume 1");
        courses().addClass(c.id, "Class 1", "E7051", 705);
        courses().addClass(c.id, "Class 2", "E7052", 706);

        AtomicReference<Message> reply = new AtomicReference<>();
        new CreateCourseService().completeCourse(c.id, keep(reply));
        GuidePageDto dto = (GuidePageDto) await(reply).obj;
        assertEquals("Economics, Volume 1", dto.getTextbooks().get(0).getName());
        assertEquals(2, dto.getTeachers().size());
        assertEquals(706, dto.getTeachers().get(1).getUserId());
        assertEquals("Class 1", dto.getMyClassees().get(0).getClassName());
        assertEquals("Class 2", dto.getOtherClasses().get(0).getClassName());
    }
}
