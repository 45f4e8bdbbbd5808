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
 * The code-checked account calls of UserApi against the backend stand-in: SMS login behind a
 * picture code (J05), the area-code list (J05), binding a phone and an e-mail address with codes
 * (J11), and a teacher switching to the student role (J09).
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

    // J05: SMS login with the picture code
    @Test
    public void smsLoginWithThePictureCodeAndTheTextedCodeSignsIn() throws Exception {
        users.setPhone(accounts.user("lin"), "13900001111");
        String[] pic = captcha();
        AtomicReference<Answer> sent = new AtomicReference<>();
        UserApi.getSmsVerifyCode("13900001111", "+86", pic[0], pic[1], into(sent));
        assertEquals(1, await(sent).code);

        AtomicReference<Answer> login = new AtomicReference<>();
        UserApi.login("13900001111", users.lastSmsCode("13900001111"), into(login));
        Answer answer = await(login);
        assertEquals(1, answer.code);
        JSONObject account = JSON.parseObject(answer.data);
        assertEquals("lin", account.getString("loginName"));
        assertNotNull(account.getString("token"));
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

    // J11: binding a phone number and an e-mail address with codes
    @Test
    public void aPhoneNumberAndAnEmailAddressAreBoundWithTheirCodes() throws Exception {
        login();
        String[] pic = captcha();
        AtomicReference<Answer> sent = new AtomicReference<>();
        UserApi.getSmsCodeByChangePhone("13700002222", "+86", pic[0], pic[1], into(sent));
        assertEquals(1, await(sent).code);
        AtomicReference<Answer> wrong = new AtomicReference<>();
        UserApi.changePhone("13700002222", "000000".equals(users.lastSmsCode("13700002222")) ? "111111" : "000000", "+86", into(wrong));
        assertEquals("Wrong verification code", await(wrong).msg);
        AtomicReference<Answer> bound = new AtomicReference<>();
        UserApi.changePhone("13700002222", users.lastSmsCode("13700002222"), "+86", into(bound));
        assertEquals(1, await(bound).code);
        assertEquals("13700002222", accounts.user("lin").cellphone);

        String[] pic2 = captcha();
        AtomicReference<Answer> mailed = new AtomicReference<>();
        UserApi.getEmailVerifyCode("lin@example.org", pic2[0], pic2[1], into(mailed));
        assertEquals(1, await(mailed).code);
        AtomicReference<Answer> mailBound = new AtomicReference<>();
        UserApi.emailVerifyCodeCommit("lin@example.org", users.lastMailCode("lin@example.org"), into(mailBound));
        assertEquals(1, await(mailBound).code);
        assertEquals("lin@example.org", accounts.user("lin").email);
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

    // J09: a teacher switches to the student role with the teacher's token
    @Test
    public void aTeachersTokenSwitchesToTheStudentAccountOfTheSamePerson() throws Exception {
        login();
        String teacherToken = Session.session().getAccount().getToken();
        AtomicReference<Answer> switched = new AtomicReference<>();
        UserApi.switchUserStatus(teacherToken, into(switched));
        Answer a = await(switched);
        assertEquals(1, a.code);
        JSONObject student = JSON.parseObject(a.data);
        assertEquals(AccountHandler.ROLE_STUDENT, student.getIntValue("role"));
        assertEquals("Ms Lin", student.getString("name"));

        AtomicReference<Answer> again = new AtomicReference<>();
        UserApi.switchUserStatus(student.getString("token"), into(again));
        assertEquals("Only a teacher can switch to the student role.", await(again).msg);
    }
}
