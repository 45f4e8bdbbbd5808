package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import cn.mivatro.uilib.utils.ClickUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.utils.ACache;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** A later launch logs in silently with the saved account and opens the shell. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        app = RuntimeEnvironment.getApplication();
        // not the first run: the agreement was accepted and the guide pages were seen
        ACache.get(app).put(SplashActivity.AGREEMENT_KEY, "1");
        SharedPreferencesUtils.saveMsg(app, SplashActivity.class.getSimpleName(), "second");
        Session.destroy();
        // the app opens one screen only once a second (ClickUtil); an earlier test's launch is forgotten
        ClickUtil.startActivitySelfCheck(new Intent("test.start"));
    }

    @After
    public void tearDown() {
        server.stop();
        Session.destroy();
    }

    /**
     * Same polling as elsewhere: at most 300 rounds of about 10 ms each, with a silent timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * The splash reads the account saved under "user" and logs in with it. This returns the next
     * screen started, or null if none was started in time.
     */
    private Intent launch(String loginName, String password) throws InterruptedException {
        Account saved = new Account();
        saved.setLoginName(loginName);
        saved.setPassword(password);
        ACache.get(app).put("user", saved);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek does not consume the intent, so it is still there for the get below.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void savedAccountLogsInAndOpensTheShell() throws Exception {
        Intent next = launch("student", "123456");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Session.session().isLoginSuccess());
        assertEquals("student", Session.session().getAccount().getLoginName());
    }

    // a saved password the backend refuses leaves the user logged out; in a non-Chinese locale
    // (the tests' en-US) the start then goes back to the region choice, before login
    @Test
    public void refusedPasswordLeavesTheUserLoggedOut() throws Exception {
        Intent next = launch("student", "wrong");

        assertFalse(Session.session().isLoginSuccess());
        assertEquals(SelectRegionActivity.class.getName(), next.getComponent().getClassName());
    }
}
