package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.core.service.CoreService;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.activity.SystemMessageActivity;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.UserInfo;
import services.utils.ACache;
import stubserver.PortalHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The main shell opens on the Home tab with the portal from the backend; the Tools tab lists the apps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        // a visitor: no session of an earlier test
        Session.destroy();
    }

    @After
    public void tearDown() {
        server.stop();
        Session.destroy();
    }

    /**
     * Tries up to 300 rounds of idling plus a 10 ms sleep and never fails by itself; each call is
     * followed by its own assert.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    // a visitor's shell shows the Home tab with the first public portal; the Tools tab lists the apps
    @Test
    public void homeShowsThePortalAndToolsListTheApps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView home = main.findViewById(R.id.web_view_home);
        // The visitor's first public portal from the stub is news.html, titled "Campus news".
        String portal = server.url() + "/portal/news.html";

        waitFor(() -> portal.equals(Shadows.shadowOf(home).getLastLoadedUrl()));
        assertEquals(portal, Shadows.shadowOf(home).getLastLoadedUrl());
        assertEquals("Campus news", main.getTitleView().getLeftText().getText().toString());

        // The tools list may not exist or have its adapter until the tab's view is built, hence
        // the null checks in the wait.
        main.findViewById(R.id.tab_app).performClick();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView tools = main.findViewById(R.id.recycler_view);
        assertEquals(2, tools.getAdapter().getItemCount());
    }

    private void signInTeacher() {
        // The stub and the app session must agree on token "tea-7" and user 501. The last 7
        // matches the one given to addPortal, which makes the picker list two portals.
        server.handler(PortalHandler.class).signIn("tea-7", 501, PortalHandler.ROLE_TEACHER, 7);
        TextbookTestSupport.setSession("tea-7", 501, UserInfo.ROLE_TEA);
    }

    /** The text of the label that a title button wraps, as laid out (empty when it has no width). */
    private static String label(ViewGroup button) {
        // The first TextView that is shown and has a width wins, so a label hidden or squeezed to
        // zero width counts as missing.
        for (int i = 0; i < button.getChildCount(); i++) {
            View child = button.getChildAt(i);
            if (child instanceof TextView && child.isShown() && child.getWidth() > 0) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    // on a phone's screen: the tab tapped shows as chosen, the portal page gets the room
    // between the title and the tabs, and each title button says what it opens
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theChosenTabShowsAndTheTitleButtonsSayWhatTheyOpen() throws Exception {
        signInTeacher();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompoundButton homeTab = main.findViewById(R.id.tab_home);
        CompoundButton toolsTab = main.findViewById(R.id.tab_app);
        toolsTab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(toolsTab.isChecked());
        assertFalse(homeTab.isChecked());
        homeTab.performClick();
        // The Home page is looked up again after switching back, so the wait covers its view being
        // rebuilt.
        waitFor(() -> main.findViewById(R.id.web_view_home) != null);
        assertTrue(homeTab.isChecked());
        assertFalse(toolsTab.isChecked());

        // measured: Robolectric's WebView keeps no frame of its own
        View content = main.findViewById(R.id.fragment_content);
        WebView portal = main.findViewById(R.id.web_view_home);
        assertTrue(content.getHeight() > 0);
        // The portal must fill the content area exactly, the room between the title and the tabs.
        assertEquals(content.getWidth(), portal.getMeasuredWidth());
        assertEquals(content.getHeight(), portal.getMeasuredHeight());

        ViewGroup notices = main.getTitleView().getRightButtonRela();
        assertEquals(main.getString(R.string.main_title_notices), label(notices));
        // an unread notice marks the notices button; opening the notices clears it
        main.sendBroadcast(new Intent(MainActivity.ACTION_HAVE_SYSTEM_UNREAD));
        ShadowLooper.idleMainLooper();
        // The red point is found in the button's parent, not in the button, and must lie within
        // the button's horizontal bounds.
        View dot = ((View) notices.getParent()).findViewById(R.id.red_point);
        assertTrue(dot.isShown());
        assertTrue(dot.getLeft() >= notices.getLeft() && dot.getRight() <= notices.getRight());
        notices.performClick();
        assertFalse(dot.isShown());
        assertEquals(SystemMessageActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ViewGroup scan = main.getTitleView().getMiddleButtonRela();
        assertEquals(main.getString(R.string.main_title_scan), label(scan));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        assertEquals(CaptureActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // signing in again while the shell is open sets it up anew (it is single-task); a broadcast is
    // still handled once
    @Test
    public void aNewSignInWhileOpenHandlesEachBroadcastOnce() throws Exception {
        signInTeacher();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A second intent is delivered to the same instance while it is open, as a new sign-in
        // would be.
        controller.newIntent(new Intent(main, MainActivity.class));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Services started during setup are cleared, so only starts caused by the broadcast are
        // counted.
        app.clearStartedServices();
        main.sendBroadcast(new Intent(MainActivity.TAGS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        int pushes = 0;
        // Drains every started service; more than one push-tags start would mean the broadcast
        // reached a receiver twice.
        for (Intent started; (started = app.getNextStartedService()) != null; ) {
            if (CoreService.pushTagsIntent().getAction().equals(started.getAction())) {
                pushes++;
            }
        }
        assertEquals(1, pushes);
    }

    // a teacher with two portals picks the other one from the title; it loads and stays chosen
    @Test
    public void teacherPicksAnotherPortal() throws Exception {
        PortalHandler portals = server.handler(PortalHandler.class);
        portals.addPortal("Physics department", "/portal/physics.html", 7);
        signInTeacher();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_home).performClick();
        String physics = server.url() + "/portal/physics.html";
        // With a second portal the physics page loads first, so item 1 of the picker is the campus
        // news portal.
        waitFor(() -> {
            WebView web = main.findViewById(R.id.web_view_home);
            return web != null && physics.equals(Shadows.shadowOf(web).getLastLoadedUrl());
        });
        WebView home = main.findViewById(R.id.web_view_home);
        assertEquals(physics, Shadows.shadowOf(home).getLastLoadedUrl());

        main.getTitleView().getLeftText().performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ListView list = picker.getContentView().findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        ShadowLooper.idleMainLooper();

        String campus = server.url() + "/portal/news.html";
        assertEquals(campus, Shadows.shadowOf(home).getLastLoadedUrl());
        assertEquals("Campus news", main.getTitleView().getLeftText().getText().toString());
        // The choice is cached under a key carrying the teacher's user id 501, with the picked
        // item id stored as text.
        assertEquals(String.valueOf(list.getAdapter().getItemId(1)),
                ACache.get(main).getAsString("Teacher_PortalDto_501"));
    }
}
