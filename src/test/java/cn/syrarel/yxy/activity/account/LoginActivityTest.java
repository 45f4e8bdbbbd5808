/*
 * Drives the login flows under Robolectric against a stub server that holds one teacher account,
 * with more users, a portal or a phone number added per test. Screens are built through track, so
 * tearDown can destroy those still alive, clear the static list, stop the server and clear the
 * session account. Each flow advances the same way: click a view, wait with idleUntil for the
 * asynchronous reply, take the next started intent from the shadow, then build that screen from
 * the intent. This runs launcher → region → login → main, the WeChat callback → bind screen →
 * main, and login → SMS screen → result → main with the app's own intents. Failures are read from
 * the app's alert dialog, an input view's inline text or its custom toast.
 */
package cn.syrarel.yxy.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.view.LoginView;
import cn.syrarel.yxy.widget.InputView;
import cn.syrarel.yxy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import services.core.Session;
import services.course.dto.WeChatInfoDto;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;
import stubserver.TextbookTestSupport;

/**
 * The login screen as the user meets it after the splash: from the launcher to the Mine
 * tab, password login to the main screen, the messages for a wrong password, an unknown name and
 * an empty field, WeChat login of an unlinked identity (answered through WXEntryActivity) bound to
 * an account on the bind screen and then signing in at once, and SMS login with the texted code
 * and with a wrong one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Stub backend, started fresh in each setUp and stopped in tearDown.
     */
    private StubServer server;
    /**
     * accounts keeps the stored users; tests read their user id, union id and phone from it.
     */
    private AccountHandler accounts;
    /**
     * users hands out captcha answers, texted codes and WeChat codes tied to a union id.
     */
    private UserHandler users;

    /**
     * Every controller built in this class, gathered so tearDown can destroy the screens still
     * alive; because it is static, tearDown clears it after each test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Records the controller in OPENED and returns it unchanged, so a build call can be wrapped
     * inline.
     */
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> track(
            org.robolectric.android.controller.ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    @Before
    public void setUp() throws Exception {
        // The app refuses a second launch of the same screen within a second (ClickUtil); a test
        // starts with no screen launched before it.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        accounts = server.handler(AccountHandler.class);
        users = server.handler(UserHandler.class);
        // No one is signed in here, unlike the other screen tests, because signing in is what
        // these tests exercise.
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Runs at most 500 rounds of 20 ms main-looper time and 10 ms real sleep until the condition
     * holds; on timeout it returns quietly and the following assertion reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * A login screen built with no intent, for tests that start on it directly.
     */
    private static LoginActivity open() {
        return track(Robolectric.buildActivity(LoginActivity.class).setup()).get();
    }

    /**
     * Fills both fields through LoginView's setters; an empty string leaves that field blank for
     * the validation test.
     */
    private static void type(LoginActivity activity, String name, String password) {
        LoginView view = activity.findViewById(R.id.login_view);
        view.setUserName(name);
        view.setPassword(password);
    }

    // From the launcher: region, a student's login, and the main screen that stays up:
    // the Mine tab's apps open, the Home tab shows the portal of the student's organisation
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void fromTheLauncherThroughRegionAndLoginToTheMineTab() throws Exception {
        // The student is added with the same 7 that the portal below is added with, so the Home
        // tab has a portal to show for this user.
        accounts.addUser("yu", "secret123", "Yu Tong", AccountHandler.ROLE_STUDENT, 7, "Seaside College");
        server.handler(stubserver.PortalHandler.class).addPortal("Seaside news", "/portal/seaside.html", 7);
        // screens that earlier tests left open are still on the default event bus and would answer
        // the Mine tab's app taps too: the test starts on a new default bus
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Dropping the session makes the splash start signed out, so in the tests' en-US locale it
        // goes on to the region choice.
        Session.destroy();
        // not the first run: the agreement was accepted and the guide pages were seen
        services.utils.ACache.get(app).put(cn.syrarel.yxy.activity.SplashActivity.AGREEMENT_KEY, "1");
        cn.syrarel.yxy.util.SharedPreferencesUtils.saveMsg(app, cn.syrarel.yxy.activity.SplashActivity.class.getSimpleName(), "second");
        Activity splash = track(Robolectric.buildActivity(cn.syrarel.yxy.activity.SplashActivity.class).setup()).get();
        // The splash starts its next screen asynchronously; peek leaves the intent for the next
        // line to take.
        idleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent region = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(cn.syrarel.yxy.activity.SelectRegionActivity.class.getName(), region.getComponent().getClassName());

        Activity regions = track(Robolectric.buildActivity(cn.syrarel.yxy.activity.SelectRegionActivity.class, region).setup()).get();
        // Choosing mainland China opens login and closes the region screen.
        regions.findViewById(R.id.btn_china_mainland).performClick();
        Intent loginScreen = Shadows.shadowOf(regions).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        assertTrue(regions.isFinishing());

        LoginActivity login = track(Robolectric.buildActivity(LoginActivity.class, loginScreen).setup()).get();
        // the forgot-password link is laid out with a width, beside the sign-up link
        View forgot = login.findViewById(R.id.forgetPassword);
        assertTrue(forgot.isShown());
        assertTrue(forgot.getWidth() > 0);
        // Its right edge must not pass the sign-up link's left edge, so the two links do not
        // overlap; the w360dp-h640dp qualifier gives the test a phone-sized screen.
        assertTrue(forgot.getRight() <= login.findViewById(R.id.registerButton).getLeft());
        type(login, "yu", "secret123");
        login.findViewById(R.id.login).performClick();
        idleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent mainScreen = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainScreen.getComponent().getClassName());
        // The successful login stores the name that was typed.
        assertEquals("yu", UserInfoSave.getUserName(login));

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class, mainScreen).setup()).get();
        // Advancing 50 ms runs the main screen's posted setup before the user name is read.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("Yu Tong", ((TextView) main.findViewById(R.id.username_textview)).getText().toString());
        android.widget.GridView apps = main.findViewById(R.id.apps_gridview);
        // The app grid fills asynchronously, and exactly one app is expected for this student.
        idleUntil(() -> apps.getAdapter().getCount() == 1);
        // No shown dialog may carry the token-expired text, which would mean the new session was
        // refused; dialogs without a forward_name view are ignored.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView text = shown.findViewById(R.id.forward_name);
            assertTrue("the session was refused", text == null || !main.getString(R.string.token_out_of_date).contentEquals(text.getText()));
        }
        // The first app must open a page whose URL carries the student's user id; the extras are
        // matched as one string, so the key holding the URL does not matter.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        Intent app0 = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(app0.getExtras()), String.valueOf(app0.getExtras()).contains(
                server.url() + "/apps/timetable.html?userid=" + accounts.user("yu").userId));

        main.findViewById(R.id.tab_home).performClick();
        String portal = server.url() + "/portal/seaside.html";
        // The home WebView may not exist right after the tab switch, so the wait checks it is
        // present before reading the last URL its shadow loaded.
        idleUntil(() -> main.findViewById(R.id.web_view_home) != null
                && portal.equals(Shadows.shadowOf((android.webkit.WebView) main.findViewById(R.id.web_view_home)).getLastLoadedUrl()));
        assertEquals(portal, Shadows.shadowOf((android.webkit.WebView) main.findViewById(R.id.web_view_home)).getLastLoadedUrl());
        // The main screen must still be up after all these steps.
        assertTrue(!main.isFinishing());

        // the start's stores outlive a test: the next one starts as a first run again
        services.utils.ACache.get(app).remove(cn.syrarel.yxy.activity.SplashActivity.AGREEMENT_KEY);
        cn.syrarel.yxy.util.SharedPreferencesUtils.saveMsg(app, cn.syrarel.yxy.activity.SplashActivity.class.getSimpleName(), "first");
    }

    @Test
    public void aWrongPasswordShowsTheAppsOwnMessage() throws Exception {
        LoginActivity activity = open();
        type(activity, "lin", "wrong-one");
        activity.findViewById(R.id.login).performClick();
        // Wait for the app's own alert dialog rather than a toast.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RemindAlertNormalDialog);
        RemindAlertNormalDialog dialog = (RemindAlertNormalDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no message for the wrong password", dialog);
        assertEquals(activity.getString(R.string.server_msg_pwd_error), dialog.getMessage().toString());
        // The message is the app's string for a wrong password, and no screen was started.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // an unknown name gets the app's own message too
        dialog.dismiss();
        type(activity, "nobody", "secret123");
        activity.findViewById(R.id.login).performClick();
        // This wait also needs a dialog other than the dismissed one; otherwise the old dialog
        // would satisfy it at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RemindAlertNormalDialog && ShadowDialog.getLatestDialog() != dialog);
        assertEquals(activity.getString(R.string.server_msg_username_inexit),
                ((RemindAlertNormalDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void anEmptyUserNameOrPasswordIsNamedAndNothingIsSent() throws Exception {
        LoginActivity activity = open();
        type(activity, "", "secret123");
        activity.findViewById(R.id.login).performClick();
        InputView name = activity.findViewById(R.id.user_name_input);
        // The refusal is shown as the input view's own text, not as a toast or dialog.
        assertEquals(activity.getString(R.string.hint_input_username), name.mTextView.getText().toString());

        type(activity, "lin", "");
        activity.findViewById(R.id.login).performClick();
        InputView password = activity.findViewById(R.id.password_input);
        assertEquals(activity.getString(R.string.hint_input_pwd_please), password.mTextView.getText().toString());
        // Idling after both refusals lets any pending work run, then confirms that no screen was
        // started.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    // WeChat login of an identity not linked yet goes to the bind screen
    @Test
    public void anUnlinkedWeChatIdentityIsBoundOnTheBindScreenAndSignsIn() throws Exception {
        LoginActivity activity = open();
        // WeChat answers the sign-in request through the app's WXEntryActivity
        SendAuth.Resp answer = new SendAuth.Resp();
        // errCode 0 marks a successful WeChat authorisation, and the stub ties the code it hands
        // out to the given union id.
        answer.errCode = 0;
        answer.code = users.wechatCode("union-new");
        WXEntryActivity entry = track(Robolectric.buildActivity(WXEntryActivity.class).setup()).get();
        // Calling onResp directly delivers the answer the way WeChat would, and the entry screen
        // then finishes.
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        // The reply reaches the login screen, which starts the bind screen with the WeChat info;
        // the union id must be the one that was sent.
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BindAccountActivity.class.getName(), next.getComponent().getClassName());
        WeChatInfoDto dto = (WeChatInfoDto) next.getSerializableExtra(BindAccountActivity.WECHAT_DTO);
        assertEquals("union-new", dto.getUnionId());

        // binding it to an existing account signs in, and the login screen goes on to the main screen
        BindAccountActivity bind = track(Robolectric.buildActivity(BindAccountActivity.class, next).setup()).get();
        ((TextView) bind.findViewById(R.id.loginname)).setText("lin");
        ((TextView) bind.findViewById(R.id.password)).setText("secret123");
        bind.findViewById(R.id.bind).performClick();
        // Binding happens on the bind screen, but the main screen is started from the login
        // screen, which is why that screen's shadow is polled.
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        // The stub's user now carries the union id, and the session holds the bound account.
        assertEquals("union-new", accounts.user("lin").unionId);
        assertEquals("Ms Lin", Session.session().getAccount().getUser().getName());

        // once linked, the same WeChat identity signs in straight to the main screen
        Session.session().setAccount(null);
        Thread.sleep(1100); // the app opens one screen only once a second
        // The second answer takes a new code from the stub for the same union id.
        answer.code = users.wechatCode("union-new");
        track(Robolectric.buildActivity(WXEntryActivity.class).setup()).get().onResp(answer);
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A linked identity skips the bind screen, and the session account reports WeChat as
        // bound.
        assertTrue(Session.session().getAccount().isBindWechat());
    }

    // SMS login from the login screen, back to the main screen
    @Test
    public void smsLoginWithTheTextedCodeSignsInAndGoesOnToTheMainScreen() throws Exception {
        // The number must belong to lin for the SMS login to find that account.
        users.setPhone(accounts.user("lin"), "13900001111");
        LoginActivity login = open();
        login.findViewById(R.id.loginSms).performClick();
        // The SMS link starts its screen at once, so no wait is needed.
        Intent sms = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), sms.getComponent().getClassName());

        LoginByPhoneActivity activity = track(Robolectric.buildActivity(LoginByPhoneActivity.class, sms).setup()).get();
        // The captcha must be loaded before its answer is typed, so the stub's latest answer
        // belongs to this screen.
        idleUntil(() -> ((android.widget.ImageView) activity.findViewById(R.id.imgCode)).getDrawable() != null);
        ((TextView) activity.findViewById(R.id.et_phoneNum)).setText("13900001111");
        ((TextView) activity.findViewById(R.id.et_imgCode)).setText(users.latestCaptchaAnswer());
        activity.findViewById(R.id.btn_getVerifyCode).performClick();
        idleUntil(() -> users.lastSmsCode("13900001111") != null);
        ((TextView) activity.findViewById(R.id.et_smsCode)).setText(users.lastSmsCode("13900001111"));
        activity.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous; the SMS screen finishing with RESULT_OK marks success, and the
        // session then holds lin's account.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Ms Lin", Session.session().getAccount().getUser().getName());

        // The login screen hears about the SMS login only through this result, delivered here
        // directly; on RESULT_OK it starts the main screen.
        Shadows.shadowOf(login).receiveResult(sms, Activity.RESULT_OK, null);
        Intent main = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    // SMS login, wrong texted code
    @Test
    public void smsLoginWithAWrongCodeShowsTheServersMessage() throws Exception {
        users.setPhone(accounts.user("lin"), "13900001111");
        // Built with no intent and no captcha or code request, so the made-up code is sent for the
        // number as it stands.
        LoginByPhoneActivity activity = track(Robolectric.buildActivity(LoginByPhoneActivity.class).setup()).get();
        ((TextView) activity.findViewById(R.id.et_phoneNum)).setText("13900001111");
        ((TextView) activity.findViewById(R.id.et_smsCode)).setText("000000");
        activity.findViewById(R.id.btn_login).performClick();
        // The refusal arrives asynchronously as the app's custom toast, so its text is read from
        // tv_toast.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Wrong verification code",
                ((TextView) toast.findViewById(cn.mivatro.uilib.R.id.tv_toast)).getText().toString());
        Activity a = activity;
        // No screen is started after the wrong code.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
