package services.course.service;

import static org.junit.Assert.assertEquals;
import static services.course.service.CourseTestSupport.ORG;
import static services.course.service.CourseTestSupport.await;
import static services.course.service.CourseTestSupport.courses;
import static services.course.service.CourseTestSupport.keep;
import static services.course.service.CourseTestSupport.signIn;

import android.os.Message;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.classes.model.JoinClassCourseWrongOrgDto;
import services.ResponseResult;
import services.course.dto.ClassListBean;
import stubserver.CourseHandler;

/** J30: a student looks a class up by its code, is checked, and joins it. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    private static ClassListBean lookUp(String code) {
        AtomicReference<Message> reply = new AtomicReference<>();
        new JoinClassCourseService().getClassCourseDetail(code, keep(reply));
        Message msg = await(reply);
        assertEquals(1, msg.what);
        return (ClassListBean) msg.obj;
    }

    private static ResponseResult check(int classId) {
        AtomicReference<Message> reply = new AtomicReference<>();
        new JoinClassCourseService().checkClassCourse(classId, keep(reply));
        return (ResponseResult) await(reply).obj;
    }

    @Test
    public void studentJoinsTheClassOfTheCode() {
        signIn(1101, "Student 1101", true, ORG);
        courses().signIn("token-1190", 1190, "Ms Teacher", false, ORG);
        CourseHandler.Course c = courses().addCourse("Astronomy 1101", 1190, ORG);
        CourseHandler.ClassInfo k = courses().addClass(c.id, "Class Star", "STAR1101", 1190);

        ClassListBean bean = lookUp("star1101");
        assertEquals(k.id, bean.getClassId());
        assertEquals(c.id, bean.getOcId());
        assertEquals("Astronomy 1101", bean.getCourseName());
        assertEquals("Ms Teacher", bean.getTeaches());
        assertEquals("North College", bean.getSchool());
        assertEquals(ClassListBean.CLASS_CAN_JOIN, check(k.id).getCode());

        AtomicReference<Message> reply = new AtomicReference<>();
        new JoinClassCourseService().joinClassCourse(k.id, c.id, 1101, keep(reply));
        assertEquals(1, await(reply).what);
        assertEquals(Integer.valueOf(1), k.members.get(1101));
        assertEquals(ClassListBean.CLASS_HAS_JOINED, check(k.id).getCode());
    }

    @Test
    public void wrongCodeNamesNoClass() {
        signIn(1102, "Student 1102", true, ORG);
        assertEquals(0, lookUp("NOSUCH").getClassId());
    }

    @Test
    public void checksBeforeJoining() {
        signIn(1103, "Student 1103", true, ORG);
        CourseHandler h = courses();
        CourseHandler.Course ended = h.addCourse("Ended 1103", 1190, ORG);
        ended.publishStatus = 3;
        assertEquals(ClassListBean.CLASS_COURSE_FINISHED, check(h.addClass(ended.id, "E", "E1103", 1190).id).getCode());

        CourseHandler.Course c = h.addCourse("Optics 1103", 1190, ORG);
        CourseHandler.ClassInfo mine = h.addClass(c.id, "Class 1", "O11031", 1190);
        CourseHandler.ClassInfo other = h.addClass(c.id, "Class 2", "O11032", 1190);
        mine.members.put(1103, 0);
        assertEquals(ClassListBean.CLASS_WAIT_FOR_REVIEW, check(mine.id).getCode());
        assertEquals(ClassListBean.CLASS_WAIT_FOR_REVIEW_TO_ANOTHER, check(other.id).getCode());
        mine.members.put(1103, 1);
        assertEquals(ClassListBean.CLASS_ALREADY_EXISTED, check(other.id).getCode());

        CourseHandler.Course far = h.addCourse("Far away 1103", 1190, CourseTestSupport.OTHER_ORG);
        ResponseResult differentOrg = check(h.addClass(far.id, "F", "F1103", 1190).id);
        assertEquals(ClassListBean.CLASS_DIFFERENT_ORG, differentOrg.getCode());
        assertEquals("South College", JSON.parseObject(differentOrg.getResult(), JoinClassCourseWrongOrgDto.class).getSchool());
    }

    @Test
    public void aClassThatAsksForApprovalKeepsTheRequestWaiting() {
        signIn(1104, "Student 1104", true, ORG);
        CourseHandler.Course c = courses().addCourse("Zoology 1104", 1190, ORG);
        CourseHandler.ClassInfo k = courses().addClass(c.id, "Class 1", "Z1104", 1190);
        k.joinApproval = true;

        AtomicReference<Message> join = new AtomicReference<>();
        new JoinClassCourseService().joinClassCourse(k.id, c.id, 1104, keep(join));
        assertEquals("Your request has been sent to the teacher.", ((ResponseResult) await(join).obj).getMessage());
        assertEquals(Integer.valueOf(0), k.members.get(1104));

    }
}
