/*
 * Calls UploadUtil.upload2Qiniu with its cancel flag set before the call, and expects "error" back
 * plus an error passed to onFailed. setUp starts the backend and points the qiniu.store system
 * property at a fresh temporary folder. tearDown clears that property so later tests do not see
 * the folder.
 */
package cn.syrarel.yxy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The file plugin's upload stopped by the page ("stopUpload" sets UploadUtil.cancel): the upload
 * reports its failure and gives no address.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadToStorageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        // The folder lives under the TemporaryFolder rule, which JUnit deletes after each test.
        System.setProperty("qiniu.store", tmp.newFolder("store").getPath());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("qiniu.store");
    }

    @Test
    public void aCancelledUploadFailsAndGivesNoAddress() throws Exception {
        File picked = tmp.newFile("video.mp4");
        // 200 * 1024 gives a file of 204,800 bytes.
        Files.write(picked.toPath(), new byte[200 * 1024]);
        UploadUtil upload = new UploadUtil();
        upload.cancel = true;
        // A one-element array lets the anonymous callback hand the error back, since captured
        // locals must be effectively final.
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

        // failure is read right after the call returns, so onFailed is expected to have run within
        // the call.
        assertEquals("error", url);
        assertNotNull(failure[0]);
    }
}
