package stubserver;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import cn.syrarel.yxy.util.WebURLConstants;

import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

/**
 * What the textbook tests share: the backend stand-in with a teacher, a student and their course,
 * the app pointed at it and signed in as one of them, and waiting for the app's answers.
 */
public final class TextbookTestSupport {

    public static final int TEACHER = 501;
    public static final int STUDENT = 502;
    public static final int ORG = 50;

    public final StubServer server;
    public final TextbookHandler books;
    public final CourseHandler courses;
    public final int ocId;

    public TextbookTestSupport() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        WebURLConstants.setUserSelectedArea(app, 0);
        books = server.handler(TextbookHandler.class);
        courses = server.handler(CourseHandler.class);
        courses.signIn("tea-token", TEACHER, "Ms Lin", false, ORG);
        courses.signIn("stu-token", STUDENT, "Tom", true, ORG);
        ocId = courses.addCourse("Maths 1", TEACHER, ORG).id;
    }

    /** The app's session as the teacher or the student (the token the account area gave them). */
    public void signIn(boolean student) {
        Account account = new Account();
        account.setToken(student ? "stu-token" : "tea-token");
        account.setUserID(student ? STUDENT : TEACHER);
        account.setLoginName(student ? "tom" : "lin");
        UserInfo user = new UserInfo();
        user.setRole(student ? UserInfo.ROLE_STU : UserInfo.ROLE_TEA);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    public void stop() {
        server.stop();
        Session.session().setAccount(null);
    }

    /** Runs the main looper until the value is there (an answer of the app's services). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the app", value.get());
        return value.get();
    }

    /** Runs the main looper until the condition holds. */
    public static void until(Supplier<Boolean> condition) throws InterruptedException {
        await(() -> condition.get() ? Boolean.TRUE : null);
    }
}
