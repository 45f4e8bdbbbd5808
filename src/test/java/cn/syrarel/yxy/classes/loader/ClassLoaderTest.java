/*
 * Exercises ClassLoader for a signed-in student against a stub class server: listing the student's
 * classes, and asking to leave a class whose exit needs approval, then withdrawing that request.
 * setUp seeds teacher 10, classes 701 and 702 with student 41 a member of both, and a session
 * account for that student. Each call builds a fresh loader whose callback stores the class list,
 * the status array as text, or "fail" in one reference, and await pumps the main looper until it
 * is set.
 */
package cn.syrarel.yxy.classes.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.loader.BaseLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * A student's classes, and leaving a class by a request the teacher answers, which the student may
 * withdraw (leaving at once is ClassDetailsActivityTest). BaseLoader keeps the host it read first,
 * so it is pointed at this test's server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassLoaderTest {
    /**
     * User id of the student, used for the session account, the loader and both memberships.
     */
    private static final int STUDENT = 41;

    private StubServer server;
    private ClassHandler classes;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        Account account = new Account();
        account.setToken("token-41");
        account.setUserID(STUDENT);
        account.setLoginName("stu41");
        account.setPushIDs(new HashSet<>(Arrays.asList("user_41", "class_701", "class_702")));
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);

        classes = server.handler(ClassHandler.class);
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        classes.addClass(701, "Grade9-A", "g9a2026", "2026", 10);
        // Only class 702 needs approval to leave, so asking to leave it waits for the teacher
        // instead of removing the student.
        classes.addClass(702, "Grade9-B", "g9b2026", "2026", 10).exitClassApproval = 1;
        classes.addMember(701, STUDENT, 1);
        classes.addMember(702, STUDENT, 1);
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    /** The answer: the class list, the statuses, or "fail". */
    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from ClassLoader", answer.get());
        return answer.get();
    }

    private ClassLoader loader(AtomicReference<Object> answer) {
        ClassLoader loader = new ClassLoader(context);
        loader.setUserId(STUDENT);
        loader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(ArrayList<Classes> list) {
                answer.set(list);
            }

            @Override
            public void onRequestSuccess(int... status) {
                // Arrays.toString turns the varargs statuses into text such as "[-2]", or "[]"
                // when none are passed, so the tests compare strings.
                answer.set(Arrays.toString(status));
            }

            @Override
            public void onRequestFail() {
                answer.set("fail");
            }
        });
        return loader;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<Classes> myClasses() throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        loader(answer).requestClasses();
        return (ArrayList<Classes>) await(answer);
    }

    /**
     * The class id is set before either request; cancel chooses withdrawing a pending exit over
     * asking for one.
     */
    private Object exit(int classId, boolean cancel) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        ClassLoader loader = loader(answer);
        loader.setClassId(classId);
        if (cancel) {
            loader.cancelRequestExitClass();
        } else {
            loader.requestExitClass();
        }
        return await(answer);
    }

    @Test
    public void aStudentsClassesComeWithTheirTeacher() throws Exception {
        ArrayList<Classes> list = myClasses();
        // Both seeded classes come back, the first carrying the name of teacher 10.
        assertEquals(2, list.size());
        assertEquals("Ms Li", list.get(0).getTeaname());
    }

    @Test
    public void leavingAClassThatAsksForApprovalWaitsForTheTeacherAndCanBeWithdrawn() throws Exception {
        // Asking to leave 702 answers status -2, and the stub stores -2 as the membership value
        // while the request waits.
        assertEquals("[-2]", exit(702, false));
        assertEquals(-2, (int) classes.record(702).members.get(STUDENT));

        // Withdrawing answers with no status and sets the membership back to 1; a second
        // withdrawal, with nothing pending, reaches onRequestFail.
        assertEquals("[]", exit(702, true));
        assertEquals(1, (int) classes.record(702).members.get(STUDENT));
        assertEquals("fail", exit(702, true));
    }
}
