/*
 * Feeds push payloads through JPushInterface into the app's receiver, with a session for student 5
 * set before each test. It then reads what was kept: SystemLoader's SysNotify rows for a class
 * message, or MessageManager's notice list for notifications. notices polls for MessageManager's
 * callback instead of expecting an answer on return. tearDown clears the account so later tests
 * start without this session.
 */
package cn.syrarel.yxy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.syrarel.table.SysNotify;
import cn.syrarel.yxy.message.loader.SystemLoader;
import cn.syrarel.yxy.message.manager.MessageManager;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.UserInfo;
import stubserver.TextbookTestSupport;

/**
 * A pushed class message is kept in the SysNotify table; notices are kept per user and
 * none without a signed-in user (the screen test takes a notice from push to its page).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Token, user id 5 and the student role are set on one account, and the tests later change
        // its id or token in place.
        TextbookTestSupport.setSession("token-stu-5", 5, UserInfo.ROLE_STU);
        JPushInterface.init(app);
    }

    @After
    public void tearDown() {
        Session.session().setAccount(null);
    }

    private List<SystemNotifyModel> notices() throws InterruptedException {
        // Only the success callback fills answer, so a failed read leaves it null and the
        // assertNotNull ends the test with its message. The wait is at most 300 rounds of idling
        // the main looper and sleeping 10 ms.
        AtomicReference<List<SystemNotifyModel>> answer = new AtomicReference<>();
        new MessageManager(app).getSysNotify(new MessageManager.SysNotifyCallback() {
            @Override
            public void onGetSysNotifySuccessed(List<SystemNotifyModel> list) {
                answer.set(list);
            }

            @Override
            public void onGetSysNotifyFailed() {
            }
        }, 0);
        for (int i = 0; i < 300 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no answer from MessageManager", answer.get());
        return answer.get();
    }

    @Test
    public void aPushedClassMessageIsStoredAsASystemNotice() throws Exception {
        // The test expects id 5 to be kept as the string "5" in contentID and type 4 as the row's
        // type.
        JPushInterface.deliverMessage(app, "{\"title\":\"Class notice\",\"content\":\"Bring your lab coat\","
                + "\"id\":5,\"type\":4,\"operation\":1,\"time\":1765700000000}");
        ShadowLooper.idleMainLooper();
        List<SysNotify> stored = new SystemLoader(app).querySystemList(1);
        assertEquals(1, stored.size());
        assertEquals("5", stored.get(0).getContentID());
        assertEquals(4, stored.get(0).getType());
    }

    @Test
    public void noticesAreKeptPerUser() throws Exception {
        JPushInterface.deliverNotification(app, 8, "Vote", "A vote has started", "{\"activityId\":\"tp\",\"id\":3,\"ocId\":1001}");
        ShadowLooper.idleMainLooper();
        // The notification arrived for user 5. Switching the same account to user 6 before reading
        // must give an empty list.
        Session.session().getAccount().setUserID(6);
        assertEquals(0, notices().size());
    }

    @Test
    public void nothingIsStoredWithoutASignedInUser() throws Exception {
        // A null token means no signed-in user while the notification arrives. The token is put
        // back before reading, so an empty list shows nothing was stored, not that the read was
        // refused.
        Session.session().getAccount().setToken(null);
        JPushInterface.deliverNotification(app, 9, "Exam", "An exam is open", "{\"activityId\":\"ks\",\"id\":4}");
        ShadowLooper.idleMainLooper();
        Session.session().getAccount().setToken("token-stu-5");
        assertEquals(0, notices().size());
    }
}
