package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.WebURLConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.Account;
import services.core.UserInfo;
import services.utils.ACache;
import stubserver.PortalHandler;
import stubserver.StubServer;

/** The main shell opens on the Home tab with the portal from the backend; the Tools tab lists the apps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
        // a visitor: no session of an earlier test
        Session.destroy();
    }

    @After
    public void tearDown() {
        server.stop();
        Session.destroy();
    }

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
        String portal = server.url() + "/portal/news.html";

        waitFor(() -> portal.equals(Shadows.shadowOf(home).getLastLoadedUrl()));
        assertEquals(portal, Shadows.shadowOf(home).getLastLoadedUrl());
        assertEquals("Campus news", main.getTitleView().getLeftText().getText().toString());

        main.findViewById(R.id.tab_app).performClick();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView tools = main.findViewById(R.id.recycler_view);
        assertEquals(2, tools.getAdapter().getItemCount());
    }

    // a teacher with two portals picks the other one from the title; it loads and stays chosen
    @Test
    public void teacherPicksAnotherPortal() throws Exception {
        PortalHandler portals = server.handler(PortalHandler.class);
        portals.addPortal("Physics department", "/portal/physics.html", 7);
        portals.signIn("tea-7", 501, PortalHandler.ROLE_TEACHER, 7);
        Account account = new Account();
        account.setToken("tea-7");
        account.setUserID(501);
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_TEA);
        account.setUser(user);
        Session.session().setAccount(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_home).performClick();
        String physics = server.url() + "/portal/physics.html";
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
        assertEquals(String.valueOf(list.getAdapter().getItemId(1)),
                ACache.get(main).getAsString("Teacher_PortalDto_501"));
    }
}
