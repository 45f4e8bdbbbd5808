/*
 * Drives the file plugin under Robolectric against a stub server, with the upload store pointed at
 * a per-test temporary folder through the "qiniu.store" system property. setUp signs in a student,
 * builds a themed host activity, and wraps it in dynamic proxies for CordovaInterface and
 * CordovaWebView. The web view proxy records every loadUrl string into js, which is how the tests
 * see calls into the page. Each test calls execute or onActivityResult, then polls js with awaitJs
 * or inspects the intents the host started. tearDown stops the server and clears the property and
 * the session.
 */
package cn.syrarel.cordova.listener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.hw.ui.SelectFileActivity;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The file plugin of the H5 pages: a page asks for files, the picker is opened,
 * the picked file is reported to the page, and "upload" sends it to the cloud storage and reports
 * its address to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class UFilePluginTest {

    /**
     * A fresh folder for each test, deleted afterwards, so every upload lands in an empty store.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;
    private AppCompatActivity page;
    /**
     * Copy-on-write so awaitJs can iterate while another thread appends a call, without a
     * ConcurrentModificationException.
     */
    private final List<String> js = new CopyOnWriteArrayList<>();
    private UFilePlugin plugin;
    private CordovaWebView webView;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        // The upload test later finds the stored file under UploadManager.storeDir(), relative to
        // this folder.
        System.setProperty("qiniu.store", tmp.newFolder("store").getPath());
        Account account = new Account();
        account.setToken("stu-token");
        account.setUserID(801);
        account.setLoginName("user801");
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        // The session is process-wide; tearDown sets it back to null so the next test starts
        // signed out.
        Session.session().setAccount(account);

        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup(), because an AppCompatActivity refuses to create its
        // content without an AppCompat theme.
        host.get().setTheme(cn.syrarel.yxy.R.style.AppTheme);
        page = host.setup().get();
        // The proxy answers getActivity and getContext with the host page and returns null for
        // every other method.
        CordovaInterface cordova = (CordovaInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaInterface.class}, (proxy, method, args) ->
                        "getActivity".equals(method.getName()) || "getContext".equals(method.getName()) ? page : null);
        webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> {
                    if ("loadUrl".equals(method.getName())) {
                        // The first argument of loadUrl is the "javascript:..." call into the page
                        // that awaitJs matches on.
                        js.add((String) args[0]);
                    }
                    return "getContext".equals(method.getName()) ? page : null;
                });
        plugin = new UFilePlugin();
        // This wires the plugin to the proxies and must happen before any execute call.
        plugin.privateInitialize("UFilePlugin", cordova, webView, new CordovaPreferences());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("qiniu.store");
        Session.session().setAccount(null);
    }

    /**
     * Polls up to 500 rounds with 10 ms sleeps, so roughly five seconds. It returns the first
     * recorded call that starts with the prefix, or fails listing every call seen.
     */
    private String awaitJs(String start) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Idling first runs main-thread posts, which may be what reaches loadUrl.
            ShadowLooper.idleMainLooper();
            for (String line : js) {
                if (line.startsWith(start)) {
                    return line;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the page was not called with " + start + ": " + js);
    }

    @Test
    public void pickedFileIsReportedAndUploaded() throws Exception {
        CallbackContext callback = new CallbackContext("1", webView);
        // The arguments are the type pattern, the size limit and the maximum count; the picker
        // intent is checked below for the pattern and for maxCount 1.
        plugin.execute("selectFile", new JSONArray("[\"*.pdf\", 10, 1]"), callback);

        // This gives the picker's intent and the request code the plugin chose, which is passed
        // back below so the plugin accepts the result.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SelectFileActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("*.pdf", picker.intent.getStringExtra("type"));
        assertEquals(1, picker.intent.getIntExtra("maxCount", 0));

        File picked = new File(LEIApplication.getInstance().fileDir, "report.pdf");
        picked.getParentFile().mkdirs();
        byte[] bytes = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        Files.write(picked.toPath(), bytes);
        HashSet<String> files = new HashSet<>();
        files.add(picked.getPath());
        // The picker's result is the set of picked paths under the "selectFiles" extra.
        plugin.onActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().putExtra("selectFiles", files));
        // The prefix also pins the reported count to 1.
        String selected = awaitJs("javascript:onSelectedFiles(1,");
        assertTrue(selected.contains("report.pdf"));

        // Empty arguments: the upload works on the file picked above.
        plugin.execute("upload", new CordovaArgs(new JSONArray()), callback);
        String uploaded = awaitJs("javascript:onUploadSuccessed(");
        String url = uploaded.substring(uploaded.lastIndexOf(", '") + 3, uploaded.lastIndexOf("')"));
        // This keeps the path from "2/" on, skipping the slash; for the URL above the key is
        // "2/a.pdf".
        String key = url.substring(url.indexOf("/2/") + 1);
        assertTrue(key.endsWith(".pdf"));
        File stored = new File(UploadManager.storeDir(), key);
        assertNotNull(stored);
        // The stored object must hold exactly the bytes written to the picked file.
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void filesOverTheSizeLimitAreDropped() throws Exception {
        CallbackContext callback = new CallbackContext("1", webView);
        // at most 0 MB: any file is too large
        plugin.execute("selectFile", new JSONArray("[\"*\", 0, 3]"), callback);
        File picked = new File(LEIApplication.getInstance().fileDir, "big.zip");
        picked.getParentFile().mkdirs();
        // 4096 bytes is over a 0 MB limit.
        Files.write(picked.toPath(), new byte[4096]);
        HashSet<String> files = new HashSet<>();
        files.add(picked.getPath());

        // Request code 10 is passed directly rather than read from a started intent.
        plugin.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("selectFiles", files));

        // The first onSelectedFiles call must report a count of 0.
        assertTrue(awaitJs("javascript:onSelectedFiles(").startsWith("javascript:onSelectedFiles(0,"));
    }

    // the page cancels the file that is downloading: the next file in the queue is downloaded
    @Test
    public void cancellingTheRunningDownloadGoesOnWithTheQueue() throws Exception {
        // Any name under /files/doc/ serves 1024 bytes of PDF.
        server.route("GET", "/files/doc/{name}", r -> StubServer.Response.bytes("application/pdf", new byte[1024]));
        String first = server.url() + "/files/doc/first.pdf";
        String second = server.url() + "/files/doc/second.pdf";
        CallbackContext callback = new CallbackContext("1", webView);
        // Both URLs are queued in this order.
        plugin.execute("download", new JSONArray().put(first).put(second), callback);
        // The cancel is issued right after the download starts, as a nested array of URLs.
        plugin.execute("cancelDownload", new JSONArray().put(new JSONArray().put(first)), callback);

        awaitJs("javascript:onDownloadAllSuccessed()");
        // The download directory is built by string concatenation onto fileDir, the same way the
        // other tests build it.
        assertTrue(new File(LEIApplication.getInstance().fileDir + "download", "second.pdf").exists());
    }

    // a downloaded file is opened in another app, which is handed it through the app's FileProvider
    @Test
    public void aDownloadedFileOpensInAnotherAppThroughTheFileProvider() throws Exception {
        File doc = new File(LEIApplication.getInstance().fileDir + "download", "notes.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), new byte[512]);

        plugin.execute("openFileInOtherApp", new JSONArray().put("file://" + doc.getPath()), new CallbackContext("1", webView));

        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The other app gets a content URI, not the file path, together with read permission.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The query goes through the app's FileProvider, which reports the file's name and size.
        try (Cursor served = page.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals("notes.pdf", served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(512, served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
