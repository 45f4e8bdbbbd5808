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

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.util.WebURLConstants;
import okhttp.exception.RequestException;
import services.core.Session;
import services.course.dto.WeChatInfoDto;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;

/**
 * The account calls of the app's AccountService against the backend stand-in: a refused password
 * login (J04), WeChat login of an unlinked identity, binding it and logging in with it again (J04),
 * the profile's WeChat link and fields (J10) and the password change checked by the server (J12).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    private StubServer server;
    private AccountHandler accounts;
    private UserHandler users;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        WebURLConstants.setUserSelectedArea(app, 0);
        accounts = server.handler(AccountHandler.class);
        users = server.handler(UserHandler.class);
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    /** Waits, running the main looper, until the callback has answered. */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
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

    private Object login(String name, String password) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AccountService(app).performLogin(name, password, "0", into(answer));
        return await(answer);
    }

    @Test
    public void aWrongPasswordOrAnUnknownNameIsRefusedWithTheServersMessage() throws Exception {
        Object wrong = login("lin", "secret124");
        assertTrue(wrong instanceof RequestException);
        assertEquals("密码错误", ((RequestException) wrong).getMessage());
        Object unknown = login("nobody", "secret123");
        assertEquals("用户名不存在", ((RequestException) unknown).getMessage());
    }

    // J04: WeChat login and binding the WeChat identity to an account
    @Test
    public void weChatLoginOfAnUnlinkedIdentityLeadsToBindingAndThenLogsIn() throws Exception {
        AtomicReference<Object> first = new AtomicReference<>();
        new AccountService(app).loginWeChat(users.wechatCode("union-lin"), into(first));
        RequestException unlinked = (RequestException) await(first);
        assertEquals(-1, unlinked.getCode());
        assertEquals("union-lin", ((WeChatInfoDto) unlinked.getData()).getUnionId());

        AtomicReference<Object> wrongPassword = new AtomicReference<>();
        new AccountService(app).loginBindWeChat("lin", "nope", "union-lin", into(wrongPassword));
        assertEquals("密码错误", ((RequestException) await(wrongPassword)).getMessage());

        AtomicReference<Object> bound = new AtomicReference<>();
        new AccountService(app).loginBindWeChat("lin", "secret123", "union-lin", into(bound));
        assertEquals("ok", await(bound));
        assertEquals("union-lin", accounts.user("lin").unionId);

        Session.session().setAccount(null);
        AtomicReference<Object> again = new AtomicReference<>();
        new AccountService(app).loginWeChat(users.wechatCode("union-lin"), into(again));
        assertEquals("ok", await(again));
        assertEquals("Ms Lin", Session.session().getAccount().getUser().getName());
        assertTrue(Session.session().getAccount().isBindWechat());
    }

    @Test
    public void aWeChatCodeCountsOnce() throws Exception {
        String code = users.wechatCode("union-x");
        AtomicReference<Object> first = new AtomicReference<>();
        new AccountService(app).loginWeChat(code, into(first));
        assertEquals(-1, ((RequestException) await(first)).getCode());
        AtomicReference<Object> second = new AtomicReference<>();
        new AccountService(app).loginWeChat(code, into(second));
        RequestException e = (RequestException) await(second);
        assertFalse(e.getData() instanceof WeChatInfoDto);
    }

    // J10: linking WeChat from the profile, and unlinking it
    @Test
    public void theProfileLinksAndUnlinksWeChat() throws Exception {
        login("lin", "secret123");
        int uid = Session.session().getAccount().getUserID();
        AtomicReference<Object> bind = new AtomicReference<>();
        new AccountService(app).bindWeChat(users.wechatCode("union-9"), uid, into(bind));
        assertEquals("ok", await(bind));
        assertTrue(Session.session().getAccount().isBindWechat());

        AtomicReference<Object> unbind = new AtomicReference<>();
        new AccountService(app).unBindWeChat(uid, into(unbind));
        assertEquals("ok", await(unbind));
        assertFalse(Session.session().getAccount().isBindWechat());
        assertEquals("", accounts.user("lin").unionId);
    }

    @Test
    public void aWeChatIdentityLinkedToAnotherAccountIsRefused() throws Exception {
        accounts.addUser("wu", "secret456", "Mr Wu", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        AtomicReference<Object> wu = new AtomicReference<>();
        new AccountService(app).loginBindWeChat("wu", "secret456", "union-wu", into(wu));
        assertEquals("ok", await(wu));

        login("lin", "secret123");
        AtomicReference<Object> bind = new AtomicReference<>();
        new AccountService(app).bindWeChat(users.wechatCode("union-wu"), Session.session().getAccount().getUserID(), into(bind));
        assertEquals("This WeChat account is bound to another account.", ((RequestException) await(bind)).getMessage());
        assertEquals("", accounts.user("lin").unionId);
    }

    private static AccountService.AccountUpdateCallback updates(AtomicReference<String> answer) {
        return new AccountService.AccountUpdateCallback() {
            @Override
            public void onUpdatePwdFailed(String msg) {
                answer.set("pwd-failed: " + msg);
            }

            @Override
            public void onUpdatePwdSuccessed() {
                answer.set("pwd-ok");
            }

            @Override
            public void onUpdateInfoFailed(String msg) {
                answer.set("info-failed: " + msg);
            }

            @Override
            public void onUpdateInfoSuccessed() {
                answer.set("info-ok");
            }
        };
    }

    // J10: editing profile fields
    @Test
    public void profileFieldsAreSavedAndABlankNameIsRefused() throws Exception {
        login("lin", "secret123");
        HashMap<String, String> fields = new HashMap<>();
        fields.put("name", "Lin Mei");
        fields.put("sex", "1");
        AtomicReference<String> answer = new AtomicReference<>();
        new AccountService(app).updateUserInfo(fields, updates(answer));
        assertEquals("info-ok", await(answer));
        assertEquals("Lin Mei", accounts.user("lin").name);
        assertEquals(1, accounts.user("lin").sex);

        HashMap<String, String> blank = new HashMap<>();
        blank.put("name", " ");
        AtomicReference<String> refused = new AtomicReference<>();
        new AccountService(app).updateUserInfo(blank, updates(refused));
        assertEquals("info-failed: The name may not be empty.", await(refused));
        assertEquals("Lin Mei", accounts.user("lin").name);
    }

    // J12: the server checks the old password
    @Test
    public void thePasswordChangesOnlyWithTheRightOldPassword() throws Exception {
        login("lin", "secret123");
        int uid = Session.session().getAccount().getUserID();
        AtomicReference<String> wrong = new AtomicReference<>();
        new AccountService(app).updatePassword(uid, "secret999", "newsecret1", updates(wrong));
        assertTrue(await(wrong).startsWith("pwd-failed"));
        assertEquals("ok", login("lin", "secret123"));

        AtomicReference<String> right = new AtomicReference<>();
        new AccountService(app).updatePassword(uid, "secret123", "newsecret1", updates(right));
        assertEquals("pwd-ok", await(right));
        assertTrue(login("lin", "secret123") instanceof RequestException);
        assertEquals("ok", login("lin", "newsecret1"));
    }
}
