package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import cn.mivatro.uilib.utils.ClickUtil;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.WebURLConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp.exception.RequestException;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.service.AccountService;

/**
 * What the textbook tests share: the backend stand-in with a teacher, a student and the teacher's
 * course, the app pointed at it and logged in as one of them, its screens, and waiting for the
 * app's answers. The static pieces (pointing the app at a stand-in, a session, a login, waiting)
 * serve the other tests too.
 */
public final class TextbookTestSupport {

    public static final int ORG = 50;

    public final StubServer server;
    public final TextbookHandler books;
    public final CourseHandler courses;
    public final AccountHandler accounts;
    /** the course of the teacher, which the student's class belongs to */
    public final int ocId;
    public final int teacherId;
    public final int studentId;
    private final List<ActivityController<?>> started = new ArrayList<>();

    public TextbookTestSupport() throws Exception {
        server = serve();
        books = server.handler(TextbookHandler.class);
        courses = server.handler(CourseHandler.class);
        accounts = server.handler(AccountHandler.class);
        teacherId = accounts.addUser("lin", "secret1", "Ms Lin", AccountHandler.ROLE_TEACHER, ORG, "Seaside School").userId;
        studentId = accounts.addUser("tom", "secret2", "Tom", AccountHandler.ROLE_STUDENT, ORG, "Seaside School").userId;
        ocId = courses.addCourse("Maths 1", teacherId, ORG).id;
        // The app refuses to start the screen it started last within a second (ClickUtil); a
        // test starts with no screen started before it.
        ClickUtil.startActivitySelfCheck(new Intent("test.start"));
    }

    /**
     * Starts the backend stand-in and points the app's hosts at it, BaseLoader's too: BaseLoader
     * copies them when it first loads, which may be in an earlier test. FileProvider likewise keeps
     * the folders of the test that first used it, and each test has folders of its own.
     */
    public static StubServer serve() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        StubServer server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
        BaseLoader.SERVICE_HOST = WebURLConstants.BACKEND_SERVICE_HOST;
        BaseLoader.BACKEND_SERVICE_HOST = WebURLConstants.BACKEND_SERVICE_HOST;
        return server;
    }

    /** The session the app keeps after a login of this user, set without logging in. */
    public static Account setSession(String token, int userId, int role) {
        Account account = new Account();
        account.setToken(token);
        account.setUserID(userId);
        UserInfo user = new UserInfo();
        user.setRole(role);
        account.setUser(user);
        Session.session().setAccount(account);
        return account;
    }

    /** Logs in through the app as the student or the teacher. */
    public void signIn(boolean student) throws InterruptedException {
        signIn(student ? "tom" : "lin", student ? "secret2" : "secret1");
    }

    /** Logs in through the app with a login name and password, as the login screen does. */
    public static void signIn(String loginName, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(RuntimeEnvironment.getApplication()).performLogin(loginName,
                password, "0", new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        answer.set("ok");
                    }

                    @Override
                    public void onLoginFail(RequestException exception) {
                        answer.set(exception);
                    }
                });
        assertEquals("ok", await(answer::get));
    }

    /** Starts a screen as the system would; {@link #stop} closes it again. */
    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens (they stop observing the app's shared events), the backend and the
     * session (which keeps the last textbook's course), as a new process would start.
     */
    public void stop() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
        Session.destroy();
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
