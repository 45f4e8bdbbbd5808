package cn.syrarel.yxy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import cn.syrarel.yxy.model.VersionInfo;
import cn.syrarel.yxy.util.WebURLConstants;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PortalHandler;
import stubserver.StubServer;

/** J14: the update check through the app's VersionService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VersionServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object check() throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new VersionService().getVersion(msg -> {
            answer.set(Message.obtain(msg));
            return false;
        });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from VersionService", answer.get());
        return answer.get().obj;
    }

    // J14: a newly published forced version is what the check answers, with its package's address
    @Test
    public void publishedVersionIsAnswered() throws Exception {
        server.handler(PortalHandler.class).publishVersion(230, "2.3.0", "Faster course player.", true);

        VersionInfo info = (VersionInfo) check();

        assertEquals(230, info.getVersionCode());
        assertEquals("2.3.0", info.getVersionName());
        assertEquals("Faster course player.", info.getDesc());
        assertEquals(1, info.getIsForce());
        assertEquals(server.url() + "/download/yxy-230.apk", info.getUrl());
    }

    // J14 error path: with the backend out of reach the check answers a message, not a version
    @Test
    public void unreachableBackendAnswersAMessage() throws Exception {
        server.stop();
        assertTrue(check() instanceof String);
    }
}
