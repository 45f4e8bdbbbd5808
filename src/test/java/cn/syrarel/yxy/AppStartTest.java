package cn.syrarel.yxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.mivatro.uilib.utils.ClickUtil;
import cn.syrarel.yxy.activity.SelectRegionActivity;
import cn.syrarel.yxy.activity.SplashActivity;
import cn.syrarel.yxy.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.utils.ACache;

/** The process starts through the app's own Application class, and the first run's screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppsApplicationStartsAndInstallsTheCrashHandler() {
        // Robolectric builds the Application class the manifest names, so this checks the manifest
        // too.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LEIApplication);
        // Installed while the application starts, before any test code runs.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UnCeHandler);
    }

    // the first run asks for the agreement, then shows the guide pages; skipping them leads a
    // user of a non-Chinese locale with no region chosen to the region choice
    @Test
    public void firstRunShowsAgreementThenGuideThenRegionChoice() {
        // a fresh install: no agreement, no account, guide pages not seen (these stores outlive a test)
        Application app = RuntimeEnvironment.getApplication();
        ACache.get(app).remove(SplashActivity.AGREEMENT_KEY);
        ACache.get(app).remove("user");
        SharedPreferencesUtils.saveMsg(app, SplashActivity.class.getSimpleName(), "first");
        // the app opens one screen only once a second (ClickUtil); an earlier test's launch is forgotten
        ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        // setup() runs create, start and resume; the agreement dialog is up by then.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.forward_confirm).performClick();
        // Confirming stores "1" under the agreement key; ACache outlives the test, so setUp-like
        // removal above is needed.
        assertEquals("1", ACache.get(splash).getAsString(SplashActivity.AGREEMENT_KEY));
        // The storage request is answered as granted; the guide pages appear only after this
        // answer.
        splash.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner_rela).getVisibility());

        splash.findViewById(R.id.skip_view).performClick();
        // The move to the next screen is posted, so the looper is idled before reading it.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // Launches are queued in order. The permission request comes first and is skipped.
        while (next != null && next.getComponent() == null) {
            // the storage permission request, which has no component
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        // A null here means no screen was launched, and the test fails with an exception.
        assertEquals(SelectRegionActivity.class.getName(), next.getComponent().getClassName());
    }
}
