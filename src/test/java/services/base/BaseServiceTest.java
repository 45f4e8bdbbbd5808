/*
 * Checks the app's HTTP layer end to end against a StubServer started once for the whole class,
 * whose URL is passed to the app through a system property. Before each test a student account is
 * added, any session is dropped and the student logs in through AccountService, so every call
 * starts with a valid token in OldHttpUtils.token_cookies. Callbacks write into an AtomicReference
 * that await polls while running the main looper. Tests then check the handler's user record to
 * see whether a call reached the server.
 */
package services.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.R;
import okhttp.OldHttpUtils;
import okhttp.exception.RequestException;
import services.core.Session;
import services.course.service.AccountService;
import services.utils.ACache;
import stubserver.AccountHandler;
import stubserver.StubServer;

/**
 * The app's HTTP stack (OldHttpUtils, RequestCall, BaseService) against the backend
 * stand-in: a call with the session's token, the silent re-login after the server reports the
 * token expired, and a call while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

    /**
     * Static because it is started once in the BeforeClass method and shared by all tests.
     */
    private static StubServer server;
    private AccountHandler accounts;
    private AccountHandler.User wang;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Before the app starts: its hosts are made from this setting.
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        accounts = server.handler(AccountHandler.class);
        wang = accounts.addUser("wang", "pass1234", "Mr Wang", AccountHandler.ROLE_STUDENT, 3, "Hill School");
        // A union id is set so that a successful unbind shows as the value being cleared to "".
        wang.unionId = "wx-union-wang";
        // Drops any session left by an earlier test, so the login below starts fresh.
        Session.destroy();
        login("wang", "pass1234");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        // Up to 500 rounds of main-looper work plus a 10 ms sleep; fails with "no answer" if no
        // callback fired.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    /**
     * Success becomes "ok" and failure the exception itself, so one reference tells the two apart.
     */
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

    private void login(String name, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).performLogin(name, password, "0", into(answer));
        assertEquals("ok", await(answer));
    }

    @Test
    public void aCallCarriesTheSessionToken() throws Exception {
        assertTrue(Session.session().isLoginSuccess());
        // Login stores the same token in the session and in the static cookie field sent with
        // calls.
        assertEquals(Session.session().getAccount().getToken(), OldHttpUtils.token_cookies);

        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).unBindWeChat(wang.userId, into(answer));
        assertEquals("ok", await(answer));
        assertEquals("", wang.unionId);
    }

    @Test
    public void anExpiredTokenLogsInAgainAndRepeatsTheCall() throws Exception {
        String oldToken = OldHttpUtils.token_cookies;
        // The server now rejects the current token; the stack must log in again silently, repeat
        // the call and copy the new token into the session.
        accounts.expireTokens("wang");

        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).unBindWeChat(wang.userId, into(answer));
        assertEquals("ok", await(answer));
        assertEquals("", wang.unionId);
        assertNotEquals(oldToken, OldHttpUtils.token_cookies);
        assertEquals(OldHttpUtils.token_cookies, Session.session().getAccount().getToken());
    }

    @Test
    public void anExpiredTokenRepeatsAPostWithItsBody() throws Exception {
        // Same case for a POST: the repeated request must resend the form body, which the changed
        // name confirms.
        accounts.expireTokens("wang");

        AtomicReference<Object> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "Mr Li");
        new AccountService(app).updateUserInfo(params, new AccountService.AccountUpdateCallback() {
            public void onUpdatePwdFailed(String msg) {}
            public void onUpdatePwdSuccessed() {}
            public void onUpdateInfoFailed(String msg) { answer.set(String.valueOf(msg)); }
            public void onUpdateInfoSuccessed() { answer.set("ok"); }
        });
        assertEquals("ok", await(answer));
        assertEquals("Mr Li", wang.name);
    }

    /**
     * Set by onLoginFail below, only while this test instance is registered on the bus.
     */
    private final AtomicReference<Object> loginFail = new AtomicReference<>();

    @Subscribe
    public void onLoginFail(BaseService.LoginFailEvent event) {
        loginFail.set(event);
    }

    @Test
    public void aFailedReLoginTellsTheAppTheLoginExpired() throws Exception {
        EventBus.getDefault().register(this);
        accounts.expireTokens("wang");
        // The password changed elsewhere: the silent login is refused.
        accounts.addUser("wang", "changed99", "Mr Wang", AccountHandler.ROLE_STUDENT, 3, "Hill School");

        new AccountService(app).unBindWeChat(wang.userId, into(new AtomicReference<>()));
        BaseService.LoginFailEvent event = (BaseService.LoginFailEvent) await(loginFail);
        // The failure is broadcast as an event tagged TOKEN_OUT_OF_DATE, not only reported to the
        // caller.
        assertEquals(BaseService.TOKEN_OUT_OF_DATE, event.getTag());
    }

    @Test
    public void aTokenErrorWithNoStoredAccountFailsTheCall() throws Exception {
        // With no session, no cached "user" account and no cookie, there is nothing to log in
        // again with.
        Session.destroy();
        ACache.get(app).remove("user");
        OldHttpUtils.token_cookies = null;

        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).unBindWeChat(wang.userId, into(answer));
        // The server's TOKEN_REQUIRED code reaches the callback, and the union id is left
        // unchanged.
        assertEquals(AccountHandler.TOKEN_REQUIRED, ((RequestException) await(answer)).getCode());
        assertEquals("wx-union-wang", wang.unionId);
    }

    @Test
    public void aCallWhileTheServerIsDownFailsWithTheNetworkError() throws Exception {
        // Starting and then stopping a server yields a URL where nothing listens.
        StubServer down = StubServer.start();
        String url = down.url();
        down.stop();

        AtomicReference<Object> answer = new AtomicReference<>();
        BaseService service = new BaseService();
        // Calls BaseService directly, bypassing AccountService and its login handling.
        service.syncExecute(service.getCall(url + "/wechatUnbindForPersonal/" + wang.userId), new BaseService.RequestCallback() {
            @Override
            public void onSuccessed(okhttp.RequestCall.ResponseResult response) {
                answer.set("ok");
            }

            @Override
            public void onFailed(RequestException error) {
                answer.set(error);
            }
        });
        RequestException error = (RequestException) await(answer);
        // A connection failure gives code 1002 with the app's network error text, flagged so the
        // UI shows it as a toast.
        assertEquals(1002, error.getCode());
        assertEquals(app.getString(R.string.networkerror), error.getMessage());
        assertTrue(error.isPopToast());
    }
}
