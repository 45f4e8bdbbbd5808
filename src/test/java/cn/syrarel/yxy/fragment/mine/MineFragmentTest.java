package cn.syrarel.yxy.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.activity.SettingActivity;
import cn.syrarel.yxy.activity.account.LoginActivity;
import cn.syrarel.yxy.message.activity.PersonInfoActivity;
import okhttp.OldHttpUtils;
import services.core.Session;
import services.core.UserInfo;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The Mine tab of the main screen after a login: the user's name, the entries that open
 * the profile and the settings, a teacher switching to the student role and back, and signing
 * out after the question, which drops the token and keeps the login name.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The app refuses a second launch of the same screen within a second (ClickUtil); a test
        // starts with no screen launched before it.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        // Screens that earlier tests left open are still on the default event bus and would answer
        // this tab's events too: the test starts on a new default bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = TextbookTestSupport.serve();
        // A teacher, so the tab offers the switch to the student role.
        server.handler(AccountHandler.class).addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        TextbookTestSupport.signIn("lin", "secret123");
        // as the login screen does after a password login
        UserInfoSave.saveUser(RuntimeEnvironment.getApplication(), "lin", "secret123");
    }

    @After
    public void tearDown() {
        // A test may destroy a screen itself; those are skipped.
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
        // The teacher token saved by a role switch must not carry into the next test.
        SaveUtils.clear(RuntimeEnvironment.getApplication(), "tea_token");
        Session.session().setAccount(null);
    }

    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        // Up to 500 rounds: at least 5 s of real time. It never fails by itself.
        for (int i = 0; i < 500 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new java.util.ArrayList<>();

    private MainActivity openMain() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        // Lets the tab bind the user before the test reads it.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        // Waits for a launch to be recorded. If none comes in time, this returns null.
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theTabShowsTheUserAndItsEntriesOpenProfileAndSettings() throws Exception {
        MainActivity main = openMain();
        assertEquals("Ms Lin", ((TextView) main.findViewById(R.id.username_textview)).getText().toString());
        // a teacher is offered the student role only
        assertTrue(main.findViewById(R.id.btn_roleSwitch_student).isShown());
        assertEquals(android.view.View.GONE, main.findViewById(R.id.btn_roleSwitch_teacher).getVisibility());

        main.findViewById(R.id.mine_account_manager).performClick();
        Intent profile = next(main);
        assertEquals(PersonInfoActivity.class.getName(), profile.getComponent().getClassName());

        main.findViewById(R.id.mine_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aTeacherSwitchesToTheStudentRoleAndBack() throws Exception {
        // Read before the switch: the student role keeps the teacher's token saved under
        // "tea_token", so the switch back can restore it.
        String teacherToken = Session.session().getAccount().getToken();
        MainActivity main = openMain();
        main.findViewById(R.id.btn_roleSwitch_student).performClick();
        Intent again = next(main);
        assertNotNull("the main screen is not opened again", again);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(UserInfo.ROLE_STU, Session.session().getAccount().getUser().getRole());
        assertEquals(teacherToken, SaveUtils.get(main, "tea_token"));

        // The first main screen goes before the student one is opened, so only one answers the
        // tab's events.
        opened.get(0).pause().stop().destroy();
        // a second later, as a user would: the app refuses to open the same screen twice within a second
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.later"));
        MainActivity asStudent = openMain();
        asStudent.findViewById(R.id.btn_roleSwitch_teacher).performClick();
        assertEquals(MainActivity.class.getName(), next(asStudent).getComponent().getClassName());
        assertEquals(UserInfo.ROLE_TEA, Session.session().getAccount().getUser().getRole());
        // Switching back drops the saved teacher token.
        assertEquals(null, SaveUtils.get(asStudent, "tea_token"));
    }

    @Test
    public void signingOutAsksFirstThenOpensTheLoginScreen() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.quit).performClick();
        RemindAlertNormalDialog dialog = (RemindAlertNormalDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_confirm), dialog.getMessage().toString());
        dialog.findViewById(cn.mivatro.uilib.R.id.normal_confirm).performClick();
        // the token goes; the next start keeps the login name and knows the user signed out
        assertFalse(Session.session().isLoginSuccess());
        assertNull(OldHttpUtils.token_cookies);
        // Rebuilds the session from what was saved, as the next start would.
        Session.destroy();
        assertTrue(Session.session().getAccount().isManualLogout());
        assertEquals("lin", Session.session().getAccount().getLoginName());
        assertNull(Session.session().getAccount().getToken());

        ShadowLooper.idleMainLooper();
        // The login screen is started from the application, so its launch is recorded there and
        // not on the main screen.
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logoutBack", false));
    }
}
