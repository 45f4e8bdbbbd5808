package cn.syrarel.yxy.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.R;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import services.core.Session;
import stubserver.AccountHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * A signed-in student's pushed notice is in the notices list, its row shows title, content, time
 * and Detail apart, and Detail opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    private StubServer server;
    private ActivityController<SystemMessageActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Same reset of the one-second relaunch guard as in the other screen tests.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        server.handler(AccountHandler.class).addUser("xu", "secret123", "Xu Ming", AccountHandler.ROLE_STUDENT, 7, "Seaside College");
        TextbookTestSupport.signIn("xu", "secret123");
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before building the screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        // At most 300 rounds of 20 ms looper time and 10 ms sleep, about 3 s of real time. A
        // timeout falls through to the assertion.
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The view's place on screen; fails when it is hidden or has no size. */
    private static Rect shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertTrue("not shown: " + view, view.isShown() && !place.isEmpty());
        return place;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPushedNoticeIsListedAndItsDetailOpensThePage() throws Exception {
        JPushInterface.init(RuntimeEnvironment.getApplication());
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), 11, "Homework",
                "New homework: Unit 4", "{\"activityId\":\"ZY\",\"id\":92,\"ocId\":2002}");
        // Runs the posted work, so the broadcast sent for the notice is recorded.
        ShadowLooper.idleMainLooper();
        boolean unread = false;
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Any broadcast with action "system_unread" counts, in whatever order it was sent.
            unread |= "system_unread".equals(sent.getAction());
        }
        assertTrue("the unread dot was not raised", unread);

        controller = Robolectric.buildActivity(SystemMessageActivity.class).setup();
        SystemMessageActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.lv_sys_messagelist);
        // The list is filled from the server in the background, so the test waits for it.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // Idles once more so the first row is laid out before its parts are measured.
        ShadowLooper.idleMainLooper();
        View shownRow = list.getChildAt(0);
        Rect[] parts = {shown(shownRow.findViewById(R.id.tv_messagename)), shown(shownRow.findViewById(R.id.tv_content)),
                shown(shownRow.findViewById(R.id.tv_time)), shown(shownRow.findViewById(R.id.goto_look))};
        // Compares each of the 4 parts with every later one, 6 pairs in all; no two may overlap.
        for (int i = 0; i < parts.length; i++) {
            for (int j = i + 1; j < parts.length; j++) {
                assertTrue("drawn over each other: " + parts[i] + " " + parts[j], !Rect.intersects(parts[i], parts[j]));
            }
        }

        // A separate row built by the adapter; its Detail click must still start the page from
        // this screen.
        android.view.View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.goto_look).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // For this signed-in student the page address must contain "/stuDetail/".
        assertTrue(opened.getStringExtra("weburl").contains("/stuDetail/"));
    }

    // with a full first page, pulling up for more and finding nothing says there is no more
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pullingUpPastTheLastNoticeSaysThereAreNoMore() throws Exception {
        JPushInterface.init(RuntimeEnvironment.getApplication());
        // Twelve notices, numbered 20 to 31 with ids 100 to 111, fill the first page exactly.
        for (int i = 0; i < 12; i++) {
            JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), 20 + i, "Homework",
                    "New homework: Unit " + i, "{\"activityId\":\"ZY\",\"id\":" + (100 + i) + ",\"ocId\":2002}");
        }
        ShadowLooper.idleMainLooper();
        controller = Robolectric.buildActivity(SystemMessageActivity.class).setup();
        SystemMessageActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.lv_sys_messagelist);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        assertEquals(12, list.getAdapter().getCount());
        // Moves to the last row so the list sits at its bottom before pulling up.
        list.setSelection(11);
        ShadowLooper.idleMainLooper();

        SmartRefreshLayout layout = screen.findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        // Down at y=600, a move to y=0 and a release make a 600 px upward drag, which starts
        // loading more.
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        // Loading begins at release, before the server answers.
        assertEquals(RefreshState.Loading, layout.getState());
        idleUntil(() -> screen.getString(R.string.toast_has_no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.toast_has_no_more), ShadowToast.getTextOfLatestToast());
        // The empty next page adds nothing and leaves the 12 rows unchanged.
        assertEquals(12, list.getAdapter().getCount());
    }
}
