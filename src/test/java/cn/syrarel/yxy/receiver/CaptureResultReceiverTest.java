package cn.syrarel.yxy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.activity.CaptureActivity;
import cn.syrarel.yxy.classes.activity.JoinClassCourseNextActivity;
import cn.syrarel.yxy.util.WebURLConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.ClassListBean;
import stubserver.CourseHandler;
import stubserver.StubServer;

/**
 * J29: a scanned class code, handed on by the scan screen as its join-class broadcast, opens the
 * class's join screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureResultReceiverTest {
    private StubServer server;
    private Application app;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(app, 0);
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("token-stu-61", 61, "Qian Yi", true, 1);
        courses.signIn("token-tea-10", 10, "Ms Li", false, 1);
        int ocId = courses.addCourse("Physics", 10, 1).id;
        courses.addClass(ocId, "Physics-A", "phya01", 10);

        Account account = new Account();
        account.setToken("token-stu-61");
        account.setUserID(61);
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
        home = Robolectric.buildActivity(Activity.class).create().resume().get();
    }

    @After
    public void tearDown() {
        server.stop();
        Session.session().setAccount(null);
    }

    /** What the scan screen sends for a code of the join-class kind. */
    private void scanned(String classCode) {
        Intent intent = new Intent(CaptureResultReceiver.ACTION_JOIN_CLASS_COURSE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(CaptureActivity.QR_DATA_KEY, classCode);
        app.sendBroadcast(intent);
    }

    @Test
    public void aScannedClassCodeOpensTheJoinScreenOfThatClass() throws Exception {
        ActivityRouter.capture(home);
        ShadowActivity shadow = Shadows.shadowOf(home);
        assertEquals(CaptureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        scanned("PHYA01");
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull("the join screen was not opened", next);
        assertEquals(JoinClassCourseNextActivity.class.getName(), next.getComponent().getClassName());
        ClassListBean bean = (ClassListBean) next.getSerializableExtra(JoinClassCourseNextActivity.RESPONSE_RESULT);
        assertEquals("Physics-A", bean.getClassName());
        assertEquals("PHYA01", bean.getClassCode());
    }
}
