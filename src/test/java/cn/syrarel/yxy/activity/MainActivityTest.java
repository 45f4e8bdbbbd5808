package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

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
import stubserver.StubServer;

/** J06-J08: the main shell opens on the Home tab with the portal from the backend; the Tools tab lists the apps. */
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
}
