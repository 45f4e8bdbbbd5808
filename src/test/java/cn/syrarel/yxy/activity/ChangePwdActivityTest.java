/*
 * Checks the change-password screen against an account server holding one teacher, who is signed
 * in through TextbookTestSupport in setUp. save fills the three fields, presses the title bar's
 * right button and returns the latest toast, which holds either a rule message from the screen or
 * the server's answer. One test covers a refusal and then an accepted change, polling toasts
 * because those answers arrive asynchronously. The other checks each local rule and that the
 * stored hash stays the same. Every activity built goes through track, so teardown can destroy
 * those still open.
 */
package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * Changing the password from the profile: the screen's own rules (old password, repeat,
 * length, letters and digits) each with their message, and a valid change reaching the server or
 * refused by it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    private StubServer server;
    private AccountHandler accounts;

    /**
     * It is static so the static track can add to it, and it is cleared after every test so it
     * never holds screens of an earlier test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Returns its argument unchanged, so a build-and-setup chain can be wrapped in place.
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
        accounts.addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        TextbookTestSupport.signIn("lin", "secret123");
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

    private static String save(ChangePwdActivity activity, String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.oldpass)).setText(old);
        ((EditText) activity.findViewById(R.id.newpass)).setText(pwd);
        ((EditText) activity.findViewById(R.id.twopass)).setText(again);
        // The toast record is reset before the click, so the returned text belongs only to this
        // press, or is null when no toast shows.
        ShadowToast.reset();
        ((TitleView) activity.findViewById(R.id.title_view)).getmRightButton().performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aValidNewPasswordIsSavedOnTheServer() throws Exception {
        ChangePwdActivity activity = track(Robolectric.buildActivity(ChangePwdActivity.class).setup()).get();
        // changed elsewhere meanwhile: the server refuses the old password and the screen says so
        accounts.user("lin").passwordMd5 = AccountHandler.md5("elsewhere1");
        save(activity, "secret123", "newsecret9", "newsecret9");
        String failed = activity.getString(R.string.hint_pwd_modify_fail);
        // Waits up to 500 rounds of 20 ms looper time plus a 10 ms sleep for the server's answer
        // to become the latest toast.
        for (int i = 0; i < 500 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The refused change leaves the session's password as it was.
        assertEquals("secret123", Session.session().getAccount().getPassword());

        // Restores the server's hash, so the second attempt is accepted.
        accounts.user("lin").passwordMd5 = AccountHandler.md5("secret123");
        save(activity, "secret123", "newsecret9", "newsecret9");
        String expected = activity.getString(R.string.hint_pwd_modify_success);
        for (int i = 0; i < 500 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        // On success, both the server hash and the session password take the new value.
        assertEquals(AccountHandler.md5("newsecret9"), accounts.user("lin").passwordMd5);
        assertEquals("newsecret9", Session.session().getAccount().getPassword());
    }

    @Test
    public void eachBrokenRuleHasItsMessageAndNothingIsSent() {
        ChangePwdActivity activity = track(Robolectric.buildActivity(ChangePwdActivity.class).setup()).get();
        // Each call differs from a valid change in one field only, so each message points at one
        // rule: empty old password, wrong old password, differing repeat, under 8 characters
        // ("new9"), over 16 characters (20 here), and letters only.
        assertEquals(activity.getString(R.string.warning_old_pwd_null), save(activity, "", "newsecret9", "newsecret9"));
        assertEquals(activity.getString(R.string.warning_old_pwd_input_error), save(activity, "secret124", "newsecret9", "newsecret9"));
        assertEquals(activity.getString(R.string.warning_pwd_disagree), save(activity, "secret123", "newsecret9", "newsecret8"));
        assertEquals(activity.getString(R.string.warning_pwd_length_less_8), save(activity, "secret123", "new9", "new9"));
        assertEquals(activity.getString(R.string.warning_pwd_length_out_16), save(activity, "secret123", "newsecret9newsecret9", "newsecret9newsecret9"));
        assertEquals(activity.getString(R.string.warning_pwd_type), save(activity, "secret123", "onlyletters", "onlyletters"));
        // No local refusal reached the server: its stored hash is still that of secret123.
        assertEquals(AccountHandler.md5("secret123"), accounts.user("lin").passwordMd5);
    }
}
