package cn.syrarel.yxy.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qiniu.android.storage.UploadManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import cn.syrarel.yxy.api.UploadApi;
import cn.syrarel.yxy.util.UploadUtil;
import stubserver.StubServer;

/**
 * J36: the second HTTP wrapper (ApiUtils) unwraps the server's envelope, and an upload gets its
 * token through the backend and is stored under its key.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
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
        String[] parts = ((String) await(answer)).split("\\|");
        assertEquals("1", parts[0]);
        assertEquals("ok", parts[1]);
        assertTrue(parts[2].endsWith(":avatar.png"));
    }

    @Test
    public void aFailedRequestReachesFail() throws Exception {
        StubServer down = StubServer.start();
        String url = down.url();
        down.stop();
        AtomicReference<Object> answer = new AtomicReference<>();
        ApiUtils.getInstance().get(url + "/captcha", null, into(answer));
        assertTrue(await(answer) instanceof RuntimeException);
    }

    @Test
    public void anUploadIsStoredUnderItsKeyAndTheKeyReturned() throws Exception {
        File store = Files.createTempDirectory("qiniu").toFile();
        System.setProperty("qiniu.store", store.getPath());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("picture".getBytes(StandardCharsets.UTF_8));
        }
        AtomicReference<Object> succeeded = new AtomicReference<>();
        String url = new UploadUtil().upload2Qiniu(picture, 4, new UploadUtil.UploaderProgressInteger() {
            @Override
            public void onFailed(String error, int statusCode) {
            }

            @Override
            public void onUploading(String url, double percent) {
            }

            @Override
            public void onSucceed(String url) {
                succeeded.set(url);
            }
        });
        String key = url;
        assertEquals(key, succeeded.get());
        assertTrue(key.startsWith("4/"));
        assertTrue(key.endsWith(".png"));
        assertEquals("picture", new String(Files.readAllBytes(new File(UploadManager.storeDir(), key).toPath()),
                StandardCharsets.UTF_8));
    }
}
