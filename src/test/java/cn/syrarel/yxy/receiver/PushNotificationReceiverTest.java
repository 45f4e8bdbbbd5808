package cn.syrarel.yxy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.syrarel.cordova.WebActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

/**
 * J33: a pushed notice is stored for the signed-in user, raises the unread signal, is listed, and
 * a tap opens its page; a pushed class message is kept in the SysNotify table.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.setToken("token-stu-5");
        account.setUserID(5);
        UserInfo user = new UserInfo();
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
        JPushInterface.init(app);
    }

    @After
    public void tearDown() {
        Session.session().setAccount(null);
    }

    private List<SystemNotifyModel> notices() throws InterruptedException {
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
    public void aPushedHomeworkNoticeIsListedAndOpensTheHomework() throws Exception {
        JPushInterface.deliverNotification(app, 7, "Homework", "New homework: Unit 3",
                "{\"activityId\":\"ZY\",\"id\":88,\"ocId\":1001}");
        ShadowLooper.idleMainLooper();

        boolean unread = false;
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            unread |= "system_unread".equals(sent.getAction());
        }
        assertTrue("the unread dot was not raised", unread);

        List<SystemNotifyModel> list = notices();
        assertEquals(1, list.size());
        SystemNotifyModel notice = list.get(0);
        assertEquals("Homework", notice.title);
        assertEquals("New homework: Unit 3", notice.content);
        assertTrue(notice.isWork());

        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        notice.nextSetup(screen);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("weburl"), opened.getStringExtra("weburl").contains("/stuDetail/5/88?ocId=1001"));
    }

    @Test
    public void aPushedClassMessageIsStoredAsASystemNotice() throws Exception {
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
        Session.session().getAccount().setUserID(6);
        assertEquals(0, notices().size());
    }

    @Test
    public void nothingIsStoredWithoutASignedInUser() throws Exception {
        Session.session().getAccount().setToken(null);
        JPushInterface.deliverNotification(app, 9, "Exam", "An exam is open", "{\"activityId\":\"ks\",\"id\":4}");
        ShadowLooper.idleMainLooper();
        Session.session().getAccount().setToken("token-stu-5");
        assertEquals(0, notices().size());
    }
}
