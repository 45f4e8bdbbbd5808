/*
 * Checks the Tools tab's app list fetched through ApplicationsApi from a stub server, and where
 * H5Router sends each app. Each test starts its own stub server, and tearDown clears the shared
 * Session so no signed-in account reaches the next test. The helper tools posts the request, pumps
 * the main looper until the handler has stored a copy of the reply, and returns that reply's obj
 * as the list.
 */
package cn.syrarel.yxy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.model.ToolsDto;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import stubserver.PortalHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** The Tools tab's app list through ApplicationsApi, each app opened by H5Router. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // TextbookTestSupport.serve starts the stub server this test talks to; tearDown stops it
        // again.
        server = TextbookTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
        // Session is a process-wide singleton, so the account set by a test has to be removed here
        // or later tests would run signed in.
        Session.session().setAccount(null);
    }

    @SuppressWarnings("unchecked")
    private static List<ToolsDto> tools(int userId) throws InterruptedException {
        AtomicReference<Message> answer = new AtomicReference<>();
        // The handler is bound to the main looper, which Robolectric advances only when idled,
        // hence the polling loop below.
        ApplicationsApi.instance().getTools(userId, new Handler(Looper.getMainLooper(), msg -> {
            // Message.obtain copies the reply, because the looper recycles msg once the callback
            // returns; returning true marks it handled.
            answer.set(Message.obtain(msg));
            return true;
        }));
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, for the reply posted
        // from the request thread to be delivered.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from ApplicationsApi", answer.get());
        // The list arrives as the message's untyped obj, hence the unchecked cast; it is null when
        // the call gave no list.
        return (List<ToolsDto>) answer.get().obj;
    }

    // the apps come in their order; one the student may use opens its homepage with the user id,
    // one the student may not use opens its guide page
    @Test
    public void studentsToolsOpenHomepageOrGuidePage() throws Exception {
        // The stub portal signs in user 777 as a student, and the client session is set to the
        // same user and role, so both sides agree on who asks.
        server.handler(PortalHandler.class).signIn("stu-9", 777, PortalHandler.ROLE_STUDENT, 1);
        Account account = TextbookTestSupport.setSession("stu-9", 777, UserInfo.ROLE_STU);

        List<ToolsDto> list = tools(777);

        assertEquals(2, list.size());
        ToolsDto grades = list.get(0);
        ToolsDto timetable = list.get(1);
        assertEquals("Grade book", grades.getName());
        assertFalse(grades.isCanAccess());
        assertEquals("Timetable", timetable.getName());
        assertTrue(timetable.isCanAccess());
        // The icon lookup for index 0 is expected to give a PNG path.
        assertTrue(timetable.getIcon(0).endsWith(".png"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // appsWeb is expected to start WebActivity with the page in the weburl extra; for an
        // accessible app that is its homepage with userid=777 appended.
        H5Router.appsWeb(activity, timetable, account);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url() + "/apps/timetable.html?userid=777", opened.getStringExtra("weburl"));

        // The grade book is not accessible to this student, so its guide page opens instead, with
        // no user id.
        H5Router.appsWeb(activity, grades, account);
        assertEquals(server.url() + "/apps/grades-guide.html",
                Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("weburl"));
    }

    // error path: an unreachable backend answers no list
    @Test
    public void unreachableBackendAnswersNoList() throws Exception {
        // Stopping the server before the request makes the call fail; tools still expects a reply,
        // but one whose obj is null.
        server.stop();
        assertEquals(null, tools(-1));
    }
}
