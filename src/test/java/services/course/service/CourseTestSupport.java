package services.course.service;

import android.os.Handler;
import android.os.Message;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import stubserver.CourseHandler;
import stubserver.StubServer;

/** The backend stand-in and a signed-in user for the course tests. */
public final class CourseTestSupport {
    /**
     * ORG and OTHER_ORG are registered at every sign-in, under the names signIn gives the account.
     */
    public static final int ORG = 1;
    public static final int OTHER_ORG = 2;
    /**
     * Shared by every course test class in the run and never stopped here.
     */
    public static StubServer server;

    private CourseTestSupport() {
    }

    /** Starts the stand-in once and points the app's hosts at it (before the app starts). */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        // Other tests point the hosts at servers of their own, so this is set again every time.
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        return server;
    }

    public static CourseHandler courses() {
        return server.handler(CourseHandler.class);
    }

    /** Signs the user in: the session the app keeps after a login, and the same token on the server. */
    public static Account signIn(int userId, String name, boolean student, int orgId) {
        // System.nanoTime() makes each sign-in's token new, e.g. "token-901-" followed by the
        // time. On the shared server a test never reuses a token another test signed in.
        String token = "token-" + userId + "-" + System.nanoTime();
        Account account = new Account();
        account.setToken(token);
        account.setUserID(userId);
        account.setOrgID(orgId);
        account.setOrgName(orgId == ORG ? "North College" : "South College");
        UserInfo user = new UserInfo();
        user.setUserID(userId);
        user.setName(name);
        user.setRole(student ? UserInfo.ROLE_STU : UserInfo.ROLE_TEA);
        account.setUser(user);
        Session.session().setAccount(account);
        // Both orgs are registered at every sign-in, so a test can start in any order.
        courses().addOrg(ORG, "North College");
        courses().addOrg(OTHER_ORG, "South College");
        courses().signIn(token, userId, name, student, orgId);
        // The app refuses to open the same screen twice within a second (ClickUtil); each test
        // starts as after another screen was opened.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new android.content.Intent("test.start"));
        return account;
    }

    /** Opens a screen (created, started, resumed) and keeps it to be closed by {@link #closeAll}. */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        // A null intent builds the screen with its default intent.
        org.robolectric.android.controller.ActivityController<T> c = intent == null
                ? org.robolectric.Robolectric.buildActivity(type) : org.robolectric.Robolectric.buildActivity(type, intent);
        OPENED.add(c);
        return c.setup().get();
    }

    /** Destroys the screens a test opened, so none of them still hears the app's events in the next test. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            // Pause, stop and destroy undo setup in reverse order.
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Waits for the reply of a service call: the Message its callback gets. */
    public static Message await(AtomicReference<Message> reply) {
        // Waits up to 10 s, twice the limit of the per-class helpers.
        long end = System.currentTimeMillis() + 10_000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // One more pass after the reply, so anything posted along with it has run before the test
        // checks state.
        ShadowLooper.idleMainLooper();
        if (reply.get() == null) {
            throw new AssertionError("no reply");
        }
        return reply.get();
    }

    /** A callback that keeps a copy of the message it is handed. */
    public static Handler.Callback keep(AtomicReference<Message> reply) {
        return msg -> {
            // Only what and obj are copied. The data Bundle is not kept, so a caller that reads
            // getData() must copy with Message.obtain(msg).
            Message copy = Message.obtain();
            copy.what = msg.what;
            copy.obj = msg.obj;
            reply.set(copy);
            // Returns false, so the message is not marked as handled here.
            return false;
        };
    }
}
