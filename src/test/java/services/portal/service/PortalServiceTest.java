/*
 * Checks that PortalService answers the Home tab's portal list from its cache when the backend
 * cannot be reached. Each test starts its own stub server and clears the session afterwards.
 * request calls the service with a callback that copies the Message, then runs the main looper for
 * up to about five seconds.
 */
package services.portal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Message;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.portal.model.PortalDto;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The Home tab's portal list through the app's PortalService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PortalServiceTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    private Message request(int userId) throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        new PortalService().requestPartalList(context, userId, msg -> {
            answer.set(Message.obtain(msg));
            return false;
        });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from PortalService", answer.get());
        return answer.get();
    }

    // offline: when the backend can't be reached, the last list of that user is answered from the cache
    @Test
    public void unreachableBackendAnswersTheCachedList() throws Exception {
        // A first request while the server is up fills the cache for user -1. Stopping the server
        // makes the next request unable to reach the backend.
        assertEquals(1, request(-1).what);
        server.stop();

        Message cached = request(-1);
        assertEquals(1, cached.what);
        // The cached list is expected to keep the title the server returned in the first request.
        assertEquals("Campus news", ((List<PortalDto>) cached.obj).get(0).getTitle());

        // User 42 never had a list fetched, so with no server and no cached entry the reply's what
        // is 0.
        Message none = request(42);
        assertEquals(0, none.what);
    }
}
