/*
 * Drives the settings screens under Robolectric against a stub server. setUp clears the one-second
 * launch guard, starts the server with one teacher account and signs that account in. Each test
 * builds its activities through track, so tearDown can pause, stop and destroy those still alive,
 * then stop the server and clear the session account. Navigation is checked by taking the next
 * started intent from an activity's shadow, and asynchronous replies are awaited with idleUntil.
 * The language test starts on a new default EventBus, walks the Mine tab, settings and language
 * list, and finally scans the rebuilt main screen's visible text.
 */
package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import cn.mivatro.uilib.utils.LanguageUtil;
import cn.syrarel.yxy.R;
import okhttp.OldHttpUtils;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.UserHandler;
import stubserver.TextbookTestSupport;

/**
 * Settings: the entries open the about, language and cache screens, and about leads to
 * feedback; choosing another language from the Mine tab's settings saves it, uses it for the
 * requests and opens the main screen again in that language; feedback reaches
 * the server, and empty feedback is refused with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Stub backend, started fresh in each setUp and stopped in tearDown; its handlers record what
     * the app sent.
     */
    private StubServer server;

    /**
     * Collects every controller built in this class so tearDown can destroy the screens still
     * alive; because the list is static, it is cleared after each test so one test's screens never
     * reach the next.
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
        // This teacher is the account the tests act as; the feedback test expects its user id in
        // the submitted form.
        server.handler(AccountHandler.class).addUser("lin", "secret123", "Ms Lin", AccountHandler.ROLE_TEACHER, 7, "Seaside College");
        // Signing in before any screen is built gives the settings, Mine tab and feedback screens
        // a session to read.
        TextbookTestSupport.signIn("lin", "secret123");
    }

    @After
    public void tearDown() {
        // Only screens not yet destroyed are taken through pause, stop and destroy; a screen
        // already torn down is skipped.
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
        server.stop();
        // Clearing the session account after the server stops keeps the next test from starting
        // signed in.
        Session.session().setAccount(null);
    }

    /**
     * Runs up to 500 rounds, each running main-looper tasks due within 20 ms and then sleeping 10
     * ms of real time so background threads can deliver replies. That is about five seconds of
     * real sleep at most. On timeout it returns quietly, so the caller's next assertion is what
     * reports the failure.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * Takes and removes the next intent the activity asked to start and returns its target class
     * name, or null when nothing was started; removing it lets several clicks on one screen be
     * checked one after another.
     */
    private static String nextScreen(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theEntriesOpenAboutLanguageAndCacheScreens() {
        SettingActivity settings = track(Robolectric.buildActivity(SettingActivity.class).setup()).get();
        // Each click's intent is consumed by nextScreen, so every assertion sees only the screen
        // its own entry opened.
        settings.findViewById(R.id.setting_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextScreen(settings));
        settings.findViewById(R.id.setting_language).performClick();
        assertEquals(MoreLanguageActivity.class.getName(), nextScreen(settings));
        settings.findViewById(R.id.setting_clear_cache).performClick();
        assertEquals("cn.syrarel.yxy.activity.course.CourseClearCacheActivity", nextScreen(settings));

        // About is built on its own rather than from a captured intent, since only its feedback
        // link is checked here.
        AboutActivity about = track(Robolectric.buildActivity(AboutActivity.class).setup()).get();
        about.findViewById(R.id.feedback_textview).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextScreen(about));
    }

    // Mine tab → settings → language → Chinese: saved, used for the requests, and the main
    // screen opened again speaks Chinese
    @Test
    public void choosingChineseFromTheMineTabShowsTheMainScreenInChinese() throws Exception {
        // Screens that earlier tests left open are still on the default event bus and would answer
        // the Mine tab's events too: the test starts on a new default bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // Setting the static field to null makes the next EventBus.getDefault() create a new bus,
        // so subscribers registered by earlier screens are left behind.
        bus.setAccessible(true);
        bus.set(null, null);
        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.mine_setting).performClick();
        // The settings entry starts its screen asynchronously, hence the wait; peek leaves the
        // intent in place so the next line can take it and hand it to the settings screen.
        idleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        SettingActivity settings = track(Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup()).get();
        settings.findViewById(R.id.setting_language).performClick();
        MoreLanguageActivity languages = track(Robolectric.buildActivity(MoreLanguageActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup()).get();
        ListView list = languages.findViewById(R.id.language_list_view);
        // Four languages are offered; the click below picks position 0, which the assertions then
        // expect to be Chinese.
        assertEquals(4, list.getAdapter().getCount());

        // A null view with position 0 and id 0 is enough to fire the list's item-click listener
        // for the first entry.
        list.performItemClick(null, 0, 0);
        // The choice must reach both the saved preference and the static language value the HTTP
        // layer uses for requests.
        assertEquals(LanguageUtil.CN, LanguageUtil.getSavedLanguage(languages));
        assertEquals(LanguageUtil.CN, OldHttpUtils.language);
        Intent next = Shadows.shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK on the restart intent drops the old task, so the relaunched main screen
        // starts fresh in the new locale while the language screen finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(languages.isFinishing());

        MainActivity again = track(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        // Idling once lets the posted layout and tab setup run before the texts are read.
        ShadowLooper.idleMainLooper();
        java.util.List<String> shown = new java.util.ArrayList<>();
        collectShownTexts(again.getWindow().getDecorView(), shown);
        // Both the Mine tab label and the settings entry must read in Chinese; the failure message
        // lists every visible text.
        assertTrue(shown.toString(), shown.contains("我的"));
        assertTrue(shown.toString(), shown.contains("设置"));
    }

    /**
     * Depth-first walk collecting the text of each shown TextView, subclasses such as buttons
     * included; a view that is not shown is skipped together with its whole subtree.
     */
    private static void collectShownTexts(android.view.View view, java.util.List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectShownTexts(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() throws Exception {
        FeedbackActivity feedback = track(Robolectric.buildActivity(FeedbackActivity.class).setup()).get();
        EditText text = feedback.findViewById(R.id.feedback_detail_edittext);
        text.setText("   ");
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        // Whitespace-only text counts as empty, so the screen shows the invalid-input toast
        // instead of sending.
        assertEquals(feedback.getString(R.string.main_menu_invalid_warn_message), ShadowToast.getTextOfLatestToast());

        text.setText("The player could load faster.");
        feedback.findViewById(R.id.feedback_submit_button).performClick();
        UserHandler users = server.handler(UserHandler.class);
        // Submission is asynchronous; wait until the stub server has recorded a feedback entry.
        idleUntil(() -> !users.feedback().isEmpty());
        // Exactly one entry shows the blank attempt sent nothing, and the user id is compared as
        // the string form of the signed-in account's id.
        assertEquals(1, users.feedback().size());
        assertEquals("The player could load faster.", users.feedback().get(0).getString("content"));
        assertEquals(String.valueOf(Session.session().getAccount().getUserID()), users.feedback().get(0).getString("userid"));
    }
}
