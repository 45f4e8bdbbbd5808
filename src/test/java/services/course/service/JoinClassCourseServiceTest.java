/*
 * Tests JoinClassCourseService's handling of the join requests for one class of a course, with a
 * fresh stub server for each test. setUp seeds a course with two classes and three members (two in
 * the first class, one in the second), then puts a teacher session in place without a login. The
 * test agrees to all of the first class's requests with dealAllApply, then reads the requests back
 * through getJoinCount and compares each person's status. Both service calls hand a Message to a
 * callback, and the local await drives the main looper until one arrives.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import services.base.PagingRequestModel;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.ApplyUserDto;
import stubserver.ClassHandler;
import stubserver.CourseHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * A teacher agrees to all the requests to join one class of a course: the class's students are
 * let in, the other class's request keeps waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinClassCourseServiceTest {
    private StubServer server;
    private CourseHandler courses;
    private CourseHandler.ClassInfo classA;
    private CourseHandler.ClassInfo classB;
    private int ocId;

    @Before
    public void setUp() throws Exception {
        // A new server is started per test and stopped in tearDown, so the people and members
        // seeded here don't carry over into another test.
        server = TextbookTestSupport.serve();
        courses = server.handler(CourseHandler.class);
        courses.signIn("token-tea-10", 10, "Ms Li", false, 1);
        ocId = courses.addCourse("Algebra", 10, 1).id;
        classA = courses.addClass(ocId, "Algebra-A", "alga01", 10);
        classB = courses.addClass(ocId, "Algebra-B", "algb01", 10);
        ClassHandler people = server.handler(ClassHandler.class);
        people.addPerson(51, "Zhou Jie", "S51", 9, "1", 0);
        people.addPerson(52, "Wu Qian", "S52", 9, "2", 0);
        people.addPerson(53, "Zheng He", "S53", 9, "1", 0);
        // Each member starts at 0, the status the final listing still expects for the second
        // class's student.
        classA.members.put(51, 0);
        classA.members.put(52, 0);
        classB.members.put(53, 0);

        // Only the session is set here, without a login. Its token is the one signed in on the
        // server at the start of setUp, so the service's requests carry a token the server knows.
        TextbookTestSupport.setSession("token-tea-10", 10, UserInfo.ROLE_TEA);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    private static Message await(AtomicReference<Message> answer) throws InterruptedException {
        // This runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds, before
        // the assertion reports no answer.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from JoinClassCourseService", answer.get());
        return answer.get();
    }

    @SuppressWarnings("unchecked")
    private List<ApplyUserDto> requests(int classId) throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        PagingRequestModel model = new PagingRequestModel();
        model.setOcId(ocId);
        model.setClassId(classId);
        new JoinClassCourseService().getJoinCount(model, msg -> {
            // A copy is kept so the test does not hold on to the Message the handler dispatched.
            answer.set(Message.obtain(msg));
            return true;
        });
        Message msg = await(answer);
        // The listing is expected to reply with what 1, and the cast relies on obj being the list
        // of requests.
        assertEquals(1, msg.what);
        return (List<ApplyUserDto>) msg.obj;
    }

    private static String statuses(List<ApplyUserDto> list) {
        StringBuilder out = new StringBuilder();
        for (ApplyUserDto dto : list) {
            out.append(dto.getName()).append('=').append(dto.getStatus()).append(';');
        }
        return out.toString();
    }

    @Test
    public void agreeingToAllOfAClassLeavesTheOtherClassWaiting() throws Exception {
        AtomicReference<Message> answer = new AtomicReference<>();
        PagingRequestModel model = new PagingRequestModel();
        model.setOcId(ocId);
        model.setClassId(classA.id);
        // The call is limited to classA's id, and the assertion below shows that only that class's
        // requests change.
        model.setType(0);
        new JoinClassCourseService().dealAllApply(model, msg -> {
            answer.set(Message.obtain(msg));
            return true;
        });
        assertEquals(1, await(answer).what);
        // Entries are written as name=status. The expected string fixes the order the server
        // returns: the first class's two students read 1, and the second class's student keeps 0.
        assertEquals("Zhou Jie=1;Wu Qian=1;Zheng He=0;", statuses(requests(0)));
    }
}
