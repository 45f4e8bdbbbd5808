/*
 * Exercises the bind-phone and bind-email screens under Robolectric against a stub server with a
 * signed-in teacher. open builds each screen, records its controller for tearDown and waits until
 * the captcha image has loaded, because the image-code field is filled from the stub's latest
 * captcha answer. Local validation is read from the app's custom toast through topToast. Success
 * is checked by the screen finishing with RESULT_OK and by the stub's stored user changing, and
 * for the phone also the session account.
 */
package cn.syrarel.yxy.activity.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.mivatro.uilib.utils.ClickUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.PhoneAreaCodeActivity;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;
import stubserver.TextbookTestSupport;

/**
 * Binding a phone number and an e-mail address from the main screen's prompt: the area code
 * comes from its list, the codes are texted or mailed, and a too-short number or code is named
 * before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Controllers built by open during this test; a new list comes with each test instance, and
     * tearDown walks it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;
    /**
     * accounts keeps the stored users whose phone and e-mail are checked after binding.
     */
    private AccountHandler accounts;
    /**
     * users hands out the captcha answers and the SMS and mail codes the stub sent.
     */
    private UserHandler users;

    @Before
    public void setUp() throws Exception {
        // The app refuses a second launch of the same screen within a second (ClickUtil); a test
        // starts with no screen launched before it.
        ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        accounts = server.handler(AccountHandler.class);
        users = server.handler(UserHandler.class);
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        TextbookTestSupport.signIn("lin", "secret123");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Alternates 20 ms of main-looper time with 10 ms of real sleep for at most 500 rounds until
     * the condition holds; at the limit it returns quietly and leaves the failure to the next
     * assertion.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Builds and records the screen, then waits until the captcha ImageView has a drawable, so
     * latestCaptchaAnswer matches the captcha this screen asked for.
     */
    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        T activity = c.get();
        idleUntil(() -> ((ImageView) activity.findViewById(R.id.imgCode)).getDrawable() != null);
        return activity;
    }

    /**
     * The app's toast uses a custom layout, so its text is read from the tv_toast view inside it;
     * returns null when no toast has been shown.
     */
    private static String topToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.mivatro.uilib.R.id.tv_toast)).getText().toString();
    }

    @Test
    public void aPhoneNumberIsBoundWithTheChosenAreaCodeAndTheTextedCode() throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        bind.findViewById(R.id.tv_phoneLocation).performClick();
        Intent areas = Shadows.shadowOf(bind).getNextStartedActivity();
        assertEquals(PhoneAreaCodeActivity.class.getName(), areas.getComponent().getClassName());
        // receiveResult delivers "+852" as if the area-code screen had returned it, without
        // running that screen.
        Shadows.shadowOf(bind).receiveResult(areas, Activity.RESULT_OK, new Intent().putExtra("code", "+852"));
        assertEquals("+852", ((TextView) bind.findViewById(R.id.tv_phoneLocation)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_phoneNum)).setText("123");
        // A three-digit number is refused at once with the phone-number error toast, with no wait.
        bind.findViewById(R.id.btn_getVerifyCode).performClick();
        assertEquals(bind.getString(R.string.input_phone_error), topToast());

        ((EditText) bind.findViewById(R.id.et_phoneNum)).setText("51234567");
        ((EditText) bind.findViewById(R.id.et_imgCode)).setText(users.latestCaptchaAnswer());
        // With a valid number and the captcha answer, the code request goes to the stub; wait
        // until it has recorded a code for this number.
        bind.findViewById(R.id.btn_getVerifyCode).performClick();
        idleUntil(() -> users.lastSmsCode("51234567") != null);
        ((EditText) bind.findViewById(R.id.et_smsCode)).setText("12");
        bind.findViewById(R.id.btn_bind).performClick();
        // A two-character code is refused immediately with the SMS-code error.
        assertEquals(bind.getString(R.string.input_sms_code_error), topToast());

        ((EditText) bind.findViewById(R.id.et_smsCode)).setText(users.lastSmsCode("51234567"));
        bind.findViewById(R.id.btn_bind).performClick();
        // Binding is asynchronous; the screen finishing marks that the reply arrived.
        idleUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
        // The number must reach both the stub's stored user and the account held by the session.
        assertEquals("51234567", accounts.user("lin").cellphone);
        assertEquals("51234567", Session.session().getAccount().getUser().getTelphone());
    }

    @Test
    public void anEmailAddressIsBoundWithTheMailedCodeAndAWrongCodeIsNamed() throws Exception {
        BindEmailActivity bind = open(BindEmailActivity.class);
        ((EditText) bind.findViewById(R.id.et_email)).setText("lin@example.org");
        ((EditText) bind.findViewById(R.id.et_imgCode)).setText(users.latestCaptchaAnswer());
        bind.findViewById(R.id.btn_getVerifyCode).performClick();
        idleUntil(() -> users.lastMailCode("lin@example.org") != null);

        String code = users.lastMailCode("lin@example.org");
        ((EditText) bind.findViewById(R.id.et_smsCode)).setText("000000".equals(code) ? "111111" : "000000");
        bind.findViewById(R.id.btn_bind).performClick();
        // The wrong-code message comes back only after a request, hence the wait before asserting
        // it.
        idleUntil(() -> "Wrong verification code".equals(topToast()));
        assertEquals("Wrong verification code", topToast());

        ((EditText) bind.findViewById(R.id.et_smsCode)).setText(code);
        bind.findViewById(R.id.btn_bind).performClick();
        idleUntil(bind::isFinishing);
        // After the right code, the stub's user holds the address and the screen closes with
        // RESULT_OK.
        assertEquals("lin@example.org", accounts.user("lin").email);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(bind).getResultCode());
    }
}
