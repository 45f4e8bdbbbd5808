package cn.syrarel.yxy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.util.WebURLConstants;
import okhttp.exception.RequestException;
import services.core.Session;
import services.course.service.AccountService;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;

/**
 * The code-checked account calls of UserApi against the backend stand-in: the picture code in
 * front of a texted code (J05), the area-code list (J05), and a phone number of another account
 * (J11); the screen tests take the paths that succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    private StubServer server;
    private AccountHandler accounts;
    private UserHandler users;
    private Application app;

    /** One answer of ApiUtils: code, msg and data, or the failure message. */
    private static final class Answer {
        int code;
        String msg;
        String data;
        String failure;
    }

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

    private static ApiUtils.ApiCallback into(AtomicReference<Answer> answer) {
        return new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                Answer a = new Answer();
                a.code = code;
                a.msg = msg;
                a.data = data;
                answer.set(a);
            }

            @Override
            public void fail(String msg) {
                Answer a = new Answer();
                a.failure = msg;
                answer.set(a);
            }
        };
    }

    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the server", answer.get());
        return answer.get();
    }

    /** A fresh picture code: its key and what it shows. */
    private String[] captcha() throws InterruptedException {
        AtomicReference<Answer> a = new AtomicReference<>();
        UserApi.getVerifyCodeImage(into(a));
        Answer answer = await(a);
        assertEquals(0, answer.code);
        JSONObject data = JSON.parseObject(answer.data);
        assertTrue(data.getString("image").startsWith("data:image/png;base64,"));
        String key = data.getString("verKey");
        return new String[]{key, users.captchaAnswer(key)};
    }

    private void login() throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        new AccountService(app).performLogin("lin", "secret123", "0", new AccountService.AccountManagerCallback() {
            @Override
            public void onLoginSucceed() {
                done.set("ok");
            }

            @Override
            public void onLoginFail(RequestException exception) {
                done.set(exception);
            }
        });
        assertEquals("ok", await(done));
    }

    @Test
    public void aWrongPictureCodeSendsNoTextAndAWrongTextedCodeDoesNotSignIn() throws Exception {
        users.setPhone(accounts.user("lin"), "13900001111");
        String[] pic = captcha();
        AtomicReference<Answer> refused = new AtomicReference<>();
        UserApi.getSmsVerifyCode("13900001111", "+86", pic[0], "0000", into(refused));
        Answer a = await(refused);
        assertEquals(0, a.code);
        assertEquals("Wrong picture code", a.msg);
        // a picture code is used up by one try
        AtomicReference<Answer> reused = new AtomicReference<>();
        UserApi.getSmsVerifyCode("13900001111", "+86", pic[0], pic[1], into(reused));
        assertEquals("Wrong picture code", await(reused).msg);

        String[] next = captcha();
        AtomicReference<Answer> sent = new AtomicReference<>();
        UserApi.getSmsVerifyCode("13900001111", "+86", next[0], next[1], into(sent));
        assertEquals(1, await(sent).code);
        AtomicReference<Answer> login = new AtomicReference<>();
        UserApi.login("13900001111", "999999".equals(users.lastSmsCode("13900001111")) ? "888888" : "999999", into(login));
        Answer wrong = await(login);
        assertEquals(0, wrong.code);
        assertEquals("Wrong verification code", wrong.msg);
    }

    // J05: the area codes to choose from
    @Test
    public void theAreaCodeListComesWithCountryNames() throws Exception {
        AtomicReference<Answer> list = new AtomicReference<>();
        UserApi.getPhoneCountryCodeList(into(list));
        Answer a = await(list);
        assertEquals(1, a.code);
        JSONObject first = JSON.parseArray(a.data).getJSONObject(0);
        assertEquals("China", first.getString("countryName"));
        assertEquals("+86", first.getString("countryCode"));
    }

    @Test
    public void aPhoneNumberOfAnotherAccountIsNotSentACode() throws Exception {
        AccountHandler.User wu = accounts.addUser("wu", "secret456", "Mr Wu", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        users.setPhone(wu, "13600003333");
        login();
        String[] pic = captcha();
        AtomicReference<Answer> refused = new AtomicReference<>();
        UserApi.getSmsCodeByChangePhone("13600003333", "+86", pic[0], pic[1], into(refused));
        Answer a = await(refused);
        assertEquals(0, a.code);
        assertEquals("This phone number is already used", a.msg);
    }
}
