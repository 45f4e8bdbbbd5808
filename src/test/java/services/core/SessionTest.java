/*
 * Checks that an account logged in through AccountService is found again after Session.destroy(),
 * which here plays the part of a new process start. A stub server is started once for the class
 * and its address is put in a system property. login() registers a teacher on that server, logs
 * in, and pumps the main looper until the callback answers. The test then compares the restored
 * account with the registered values and with the token from the first session.
 */
package services.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp.exception.RequestException;
import services.course.service.AccountService;
import stubserver.AccountHandler;
import stubserver.StubServer;

/** The session: a logged-in account is kept and found again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Published under StubServer.HOST_PROPERTY before any request is made, so that the login
        // below can reach this server.
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
    }

    private void login() throws InterruptedException {
        // Registers the user that the login checks; the name, password, role and org id 5 are the
        // values the test later expects on the restored account.
        server.handler(AccountHandler.class).addUser("zhao", "pass1234", "Ms Zhao", AccountHandler.ROLE_TEACHER, 5, "River College");
        // Drops any session left by an earlier test, so the login starts with no account.
        Session.destroy();
        // The callback sets this to "ok" or to the RequestException; null means no answer has come
        // yet.
        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(RuntimeEnvironment.getApplication()).performLogin("zhao", "pass1234", "0",
                new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        answer.set("ok");
                    }

                    @Override
                    public void onLoginFail(RequestException exception) {
                        answer.set(exception);
                    }
                });
        // Polls at most 500 times with 10 ms sleeps, about five seconds in all, idling the main
        // looper each round so callbacks posted to it can run.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // On a refused login the exception is the actual value, and on a timeout it is null.
        assertEquals("ok", answer.get());
    }

    @Test
    public void aSavedAccountIsRestoredAtTheNextStart() throws Exception {
        login();
        Account loggedIn = Session.session().getAccount();
        assertNotNull(loggedIn.getToken());

        // Next start: the process (and the session object) is new.
        Session.destroy();
        // Session.session() after destroy gives a fresh session, which must find the saved account
        // again.
        Account restored = Session.session().getAccount();
        assertEquals("zhao", restored.getLoginName());
        assertEquals("pass1234", restored.getPassword());
        // The token is expected to match the first session's token, not a new one.
        assertEquals(loggedIn.getToken(), restored.getToken());
        assertEquals("Ms Zhao", restored.getUser().getName());
        // The AccountHandler.ROLE_TEACHER given at registration arrives as UserInfo.ROLE_TEA.
        assertEquals(UserInfo.ROLE_TEA, restored.getUser().getRole());
        assertEquals(5, restored.getOrg().getId());
        // Restored but not yet logged in: the start logs in again (or SplashActivity sets it).
        assertFalse(Session.session().isLoginSuccess());
    }
}
