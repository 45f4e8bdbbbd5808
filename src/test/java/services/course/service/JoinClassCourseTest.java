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

/** J30: the checks before a student joins a class, and a class that asks for approval. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    private static ResponseResult check(int classId) {
        AtomicReference<Message> reply = new AtomicReference<>();
        new JoinClassCourseService().checkClassCourse(classId, keep(reply));
        return (ResponseResult) await(reply).obj;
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
