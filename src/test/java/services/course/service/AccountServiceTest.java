/*
 * Drives AccountService's WeChat linking calls against a fresh stub server for each test. It
 * checks both the session's account and the server's user record. Each call gets a callback from
 * into(), which stores "ok" or the RequestException, and await() runs the main looper until that
 * answer is set. The session holds an account, from a plain login or a login while linking, before
 * bindWeChat or unBindWeChat is called.
 */
package services.course.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp.exception.RequestException;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;
import stubserver.TextbookTestSupport;

/**
 * Linking a WeChat identity to the signed-in account from the profile, and unlinking it, through
 * the app's AccountService against the backend stand-in (the profile screen's own calls).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    /**
     * Started anew in setUp and stopped in tearDown, so each test sees only the users it adds.
     */
    private StubServer server;
    private AccountHandler accounts;
    private UserHandler users;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        app = RuntimeEnvironment.getApplication();
        accounts = server.handler(AccountHandler.class);
        users = server.handler(UserHandler.class);
        // The account each test logs in as, in organisation 7.
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the account that the logins left in the session, so the next test starts signed
        // out.
        Session.session().setAccount(null);
    }

    /** Waits, running the main looper, until the callback has answered. */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // Up to 500 rounds of 10 ms each, about five seconds, idling the main looper so that
        // callbacks posted to it run.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A null answer here means a timeout, and it is reported with this message.
        assertNotNull("no answer from the service", answer.get());
        return answer.get();
    }

    /** "ok" on success, else the exception. */
    private static AccountService.AccountManagerCallback into(AtomicReference<Object> answer) {
        return new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                answer.set("ok");
            }

            @Override
            public void onLoginFail(RequestException exception) {
                answer.set(exception);
            }
        };
    }

    /**
     * Returns "ok" or the RequestException that the callback received.
     */
    private Object login(String name, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).performLogin(name, password, "0", into(answer));
        return await(answer);
    }

    @Test
    public void theProfileLinksAndUnlinksWeChat() throws Exception {
        login("lin", "secret123");
        int uid = Session.session().getAccount().getUserID();
        AtomicReference<Object> bind = new AtomicReference<>();
        // users.wechatCode("union-9") gives the code for union id union-9; the user id comes from
        // the account the login put in the session.
        new AccountService(app).bindWeChat(users.wechatCode("union-9"), uid, into(bind));
        assertEquals("ok", await(bind));
        assertTrue(Session.session().getAccount().isBindWechat());

        AtomicReference<Object> unbind = new AtomicReference<>();
        new AccountService(app).unBindWeChat(uid, into(unbind));
        assertEquals("ok", await(unbind));
        assertFalse(Session.session().getAccount().isBindWechat());
        // Unlinking leaves the server's union id as an empty string rather than null.
        assertEquals("", accounts.user("lin").unionId);
    }

    @Test
    public void aWeChatIdentityLinkedToAnotherAccountIsRefused() throws Exception {
        accounts.addUser("wu", "secret456", "Mr Wu", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        AtomicReference<Object> wu = new AtomicReference<>();
        // Logs wu in while linking union-wu, so that identity is already taken when lin tries it.
        new AccountService(app).loginBindWeChat("wu", "secret456", "union-wu", into(wu));
        assertEquals("ok", await(wu));

        login("lin", "secret123");
        AtomicReference<Object> bind = new AtomicReference<>();
        new AccountService(app).bindWeChat(users.wechatCode("union-wu"), Session.session().getAccount().getUserID(), into(bind));
        // The refusal arrives through onLoginFail, so the answer is a RequestException that
        // carries the server's message.
        assertEquals("This WeChat account is bound to another account.", ((RequestException) await(bind)).getMessage());
        // lin's union id stays empty after the refused bind.
        assertEquals("", accounts.user("lin").unionId);
    }
}
