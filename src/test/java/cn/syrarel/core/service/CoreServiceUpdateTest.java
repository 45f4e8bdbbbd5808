/*
 * Checks the update flow end to end. The stub portal publishes version 2.3.0, and CoreService is
 * started with its check-update intent. The test waits for a NewVersionDialog, taps update, and
 * waits for the application to start an activity. It then checks that the started intent is an APK
 * install whose content URI serves the downloaded package. waitFor returns silently on timeout, so
 * every wait is followed by assertions.
 */
package cn.syrarel.core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.mivatro.uilib.update.NewVersionDialog;
import cn.syrarel.yxy.LEIApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PortalHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The update check of CoreService: a newer version is offered, and "update now" downloads its package and opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceUpdateTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server, stopped in tearDown.
        server = TextbookTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 300 rounds, idling the main looper before each 10 ms sleep so the service's posted
     * callbacks can run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void newerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // The returned record keeps the package bytes the portal serves, compared with the
        // download below.
        PortalHandler.Version version = server.handler(PortalHandler.class).publishVersion(230, "2.3.0", "Faster course player.", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is registered with the application before the service starts, so the offer
        // has an activity to appear over.
        LEIApplication.getInstance().addActivity(activity);

        // create() runs onCreate; startCommand(0, 1) delivers the check-update intent with flags 0
        // and start id 1.
        Robolectric.buildService(CoreService.class, CoreService.checkUpdateIntent()).create().startCommand(0, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof NewVersionDialog);
        assertEquals("Faster course player.", ((TextView) offer.findViewById(cn.mivatro.uilib.R.id.update_desc)).getText().toString());
        // With this published version the offer keeps its cancel button.
        assertEquals(View.VISIBLE, offer.findViewById(cn.mivatro.uilib.R.id.cancel_btn).getVisibility());

        offer.findViewById(cn.mivatro.uilib.R.id.update_btn).performClick();
        // The package is expected in the download directory, named after the version name.
        File apk = new File(LEIApplication.getInstance().fileDir + "download", "umooc_2.3.0.apk");
        // peek does not consume the intent, so the next line still gets it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file on disk must hold exactly the bytes the portal served.
        assertArrayEquals(version.apk, Files.readAllBytes(apk.toPath()));
        // the installer is another app: it gets the package through the app's FileProvider, allowed to read it
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Resolved through the app's FileProvider, which reports the package's name and size.
        try (android.database.Cursor served = RuntimeEnvironment.getApplication().getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals(apk.getName(), served.getString(served.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(version.apk.length, served.getLong(served.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }
}
