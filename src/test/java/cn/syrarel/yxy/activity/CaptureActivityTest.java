/*
 * Runs the QR scanner screen against a server prepared in setUp with a student, a teacher and one
 * class with code "hisa01", and the student as the session. Each test opens CaptureActivity
 * through ActivityRouter.capture from a plain activity, renders text to a QR bitmap with ZXing,
 * and feeds it to the scanner view's decodeQRCode. It then reads which activity the scan started.
 * Server answers arrive asynchronously, so idleUntil runs the main looper in short steps until a
 * condition holds. Teardown destroys the screen, stops the server and clears the session.
 */
package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.classes.activity.JoinClassCourseNextActivity;
import cn.syrarel.yxy.util.WebURLConstants;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.UserInfo;
import services.course.dto.ClassListBean;
import stubserver.CourseHandler;
import stubserver.StubServer;
import zxing.zxing.ZXingView;
import stubserver.TextbookTestSupport;

/**
 * The scanner reads a class's QR code and the join screen of that class opens; an
 * app link opens in the web screen, another link in the browser; a picture with no code shows the
 * retry notice; the scanner starts below the title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private StubServer server;
    private Activity home;
    private ActivityController<CaptureActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Clears ClickUtil's record of the last launch, so the scanner opens even if an earlier
        // test launched a screen within the last second.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("token-stu-62", 62, "Lu Xin", true, 1);
        courses.signIn("token-tea-10", 10, "Ms Li", false, 1);
        // The class is attached to the course id that addCourse returns. The scanned link later
        // carries the class code as "HISA01", and the class is still expected to be found.
        courses.addClass(courses.addCourse("History", 10, 1).id, "History-A", "hisa01", 10);
        TextbookTestSupport.setSession("token-stu-62", 62, UserInfo.ROLE_STU);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Runs at most 300 rounds, each executing up to 20 ms of looper tasks and then sleeping 10 ms
     * so background threads can answer. It returns without failing when time runs out, leaving the
     * caller's assertion to report the miss.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes text into a 200×200 matrix, then maps each set module to opaque black 0xFF000000
        // and every other one to opaque white, row by row at index y*200+x.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 200, 0, 0, 200, 200);
        return bitmap;
    }

    private CaptureActivity scanner() {
        ActivityRouter.capture(home);
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(CaptureActivity.class, started).setup();
        return controller.get();
    }

    @Test
    public void aScannedClassCodeOpensTheJoinScreen() throws Exception {
        CaptureActivity screen = scanner();
        // This is the join link, carrying the class code as content.
        String code = String.format("http://www.%s/syrarel_web/downloadapp2.html?operation=1&content=HISA01", WebURLConstants.DOMAIN);
        ((ZXingView) screen.findViewById(R.id.zbarview)).decodeQRCode(qr(code));

        ShadowActivity shadow = Shadows.shadowOf(home);
        // A one-element array lets the lambda store the intent it polled; the loop stops at the
        // first started activity.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertNotNull("the join screen was not opened", next[0]);
        assertEquals(JoinClassCourseNextActivity.class.getName(), next[0].getComponent().getClassName());
        // The join screen receives the class the server found as a ClassListBean under
        // RESPONSE_RESULT. Its name shows that the lookup used the scanned code.
        ClassListBean bean = (ClassListBean) next[0].getSerializableExtra(JoinClassCourseNextActivity.RESPONSE_RESULT);
        assertEquals("History-A", bean.getClassName());
    }

    @Test
    public void anAppLinkOpensInTheWebScreenAndOtherLinksInTheBrowser() throws Exception {
        CaptureActivity screen = scanner();
        ZXingView scanner = screen.findViewById(R.id.zbarview);
        String appLink = String.format("http://d.%s/r/?id=42", WebURLConstants.DOMAIN);
        // A link on the d. subdomain opens the web screen at once: the intent is read right after
        // decoding and carries the link unchanged under "weburl".
        scanner.decodeQRCode(qr(appLink));
        Intent web = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(appLink, web.getStringExtra("weburl"));

        // Spotting is restarted before the second code is decoded.
        scanner.startSpot();
        scanner.decodeQRCode(qr("www." + WebURLConstants.DOMAIN + "/news"));
        Intent view = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www." + WebURLConstants.DOMAIN + "/news", view.getDataString());
    }

    /**
     * A fixed 360×640dp screen gives the layout checks real sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPictureWithoutACodeShowsTheRetryNotice() throws Exception {
        CaptureActivity screen = scanner();
        View notice = screen.findViewById(R.id.error_rela);
        ShadowLooper.idleMainLooper();
        View bar = screen.findViewById(R.id.titleView);
        // The title bar must have height, and the scanner view must start at or below its bottom
        // edge, so the bar does not cover the scanner.
        assertTrue(bar.getHeight() > 0 && screen.findViewById(R.id.zbarview).getTop() >= bar.getBottom());
        assertEquals(View.GONE, notice.getVisibility());
        // handleDecode with null is the no-code case; after idling, the notice must be shown with
        // real height.
        screen.handleDecode(null);
        ShadowLooper.idleMainLooper();
        assertTrue(notice.isShown() && notice.getHeight() > 0);
        // tapping the notice scans again
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());
    }
}
