package cn.syrarel.yxy.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The file side of the H5 bridge (J28): a file picked on this machine is uploaded the way the file
 * plugin does it (UploadUtil: a token from the backend, then the cloud storage) and lands, byte for
 * byte, under the address it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadToStorageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        System.setProperty("qiniu.store", tmp.newFolder("store").getPath());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("qiniu.store");
    }

    @Test
    public void uploadedFileIsStoredUnderTheReportedAddress() throws Exception {
        File picked = tmp.newFile("homework.pdf");
        byte[] bytes = "%PDF-1.4 my homework".getBytes(StandardCharsets.UTF_8);
        Files.write(picked.toPath(), bytes);
        List<Double> progress = new ArrayList<>();

        String url = new UploadUtil().upload2Qiniu(picked, 2, new UploadUtil.UploaderProgressInteger() {
            @Override
            public void onFailed(String error, int statusCode) {
            }

            @Override
            public void onUploading(String url, double percent) {
                progress.add(percent);
            }

            @Override
            public void onSucceed(String url) {
            }
        });

        assertNotNull(url);
        assertTrue(url.endsWith(".pdf"));
        String key = url.substring(url.indexOf("/2/") + 1);
        assertTrue(key.startsWith("2/"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(UploadManager.storeDir(), key).toPath()));
        assertEquals(1.0, progress.get(progress.size() - 1), 0.0001);
    }

    @Test
    public void cancelledUploadStoresNothing() throws Exception {
        File picked = tmp.newFile("video.mp4");
        Files.write(picked.toPath(), new byte[200 * 1024]);
        UploadUtil upload = new UploadUtil();
        upload.cancel = true;
        String[] failure = new String[1];

        String url = upload.upload2Qiniu(picked, 2, new UploadUtil.UploaderProgressInteger() {
            @Override
            public void onFailed(String error, int statusCode) {
                failure[0] = error;
            }

            @Override
            public void onUploading(String url, double percent) {
            }

            @Override
            public void onSucceed(String url) {
            }
        });

        assertEquals(null, url);
        assertNotNull(failure[0]);
        String[] stored = new File(UploadManager.storeDir(), "2").list();
        assertTrue(stored == null || stored.length == 0);
    }
}
