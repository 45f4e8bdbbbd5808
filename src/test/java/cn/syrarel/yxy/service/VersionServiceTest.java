/*
 * Calls VersionService.getVersion against a backend started in setUp and collects the Message
 * passed to the callback by idling the main looper. The one test stops the backend first and
 * expects a String in the message's obj.
 */
package cn.syrarel.yxy.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The update check through the app's VersionService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VersionServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object check() throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new VersionService().getVersion(msg -> {
            // Message.obtain(msg) copies the message because the original can be recycled once
            // dispatch ends. Returning false tells the Handler the message was not handled.
            answer.set(Message.obtain(msg));
            return false;
        });
        // At most 500 rounds of a 10 ms sleep, about 5 s, which leaves time for the connection
        // attempt to fail.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from VersionService", answer.get());
        return answer.get().obj;
    }

    // error path: with the backend out of reach the check answers a message, not a version
    @Test
    public void unreachableBackendAnswersAMessage() throws Exception {
        server.stop();
        assertTrue(check() instanceof String);
    }
}
