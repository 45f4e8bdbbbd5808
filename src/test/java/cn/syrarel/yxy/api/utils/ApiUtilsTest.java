/*
 * Checks the ApiUtils HTTP wrapper from both sides: an upload-token request whose envelope reaches
 * success split into code, message and data, and a request to a stopped server that reaches fail.
 * One stub server serves the whole class, and its URL is put in the host system property before
 * any test runs. The into callback stores either a pipe-joined string or an exception in a shared
 * reference, which await polls.
 */
package cn.syrarel.yxy.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.api.UploadApi;
import stubserver.StubServer;

/**
 * The second HTTP wrapper (ApiUtils) unwraps the server's envelope for the caller, and a failed
 * request reaches its fail callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any request so the API code takes this server's address as its host.
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
    }

    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    private static ApiUtils.ApiCallback into(AtomicReference<Object> answer) {
        return new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // Joining with a pipe lets the test split the three parts back apart; a message or
                // data containing a pipe would shift the parts.
                answer.set(code + "|" + msg + "|" + data);
            }

            @Override
            public void fail(String msg) {
                answer.set(new RuntimeException(msg));
            }
        };
    }

    @Test
    public void theEnvelopeIsUnwrappedForTheCaller() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        UploadApi.getToken("avatar.png", into(answer));
        // The pipe is escaped because split takes a regular expression.
        String[] parts = ((String) await(answer)).split("\\|");
        assertEquals("1", parts[0]);
        assertEquals("ok", parts[1]);
        assertTrue(parts[2].endsWith(":avatar.png"));
    }

    @Test
    public void aFailedRequestReachesFail() throws Exception {
        // Starting a server and stopping it at once yields a URL where nothing listens, so the
        // request fails to connect.
        StubServer down = StubServer.start();
        String url = down.url();
        down.stop();
        AtomicReference<Object> answer = new AtomicReference<>();
        ApiUtils.getInstance().get(url + "/captcha", null, into(answer));
        assertTrue(await(answer) instanceof RuntimeException);
    }
}
