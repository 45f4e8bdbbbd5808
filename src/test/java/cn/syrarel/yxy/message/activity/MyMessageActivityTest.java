package cn.syrarel.yxy.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.chat.model.message.TextMessage;
import cn.syrarel.chat.view.ChatV2Activity;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.WebURLConstants;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.event.ConversationEvent;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp.exception.RequestException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.course.service.AccountService;
import stubserver.AccountHandler;
import stubserver.StubServer;

/**
 * J34 on screen: the messages screen signs the user in to IM with the backend's signature and,
 * pulled to refresh, lists their conversations below its Chats and Contacts tabs; a conversation
 * opens the chat with its peer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    private StubServer server;
    private ActivityController<MyMessageActivity> controller;

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
        WebURLConstants.setUserSelectedArea(RuntimeEnvironment.getApplication(), 0);
        server.handler(AccountHandler.class).addUser("gao", "secret123", "Gao Yan", AccountHandler.ROLE_STUDENT, 7, "Seaside College");
        // a classmate wrote to gao before gao opened the messages
        IMSDKUtil.login("sig-song", "song", null);
        ConversationEvent.getInstance().getUserConversation("gao").sendMessage(new TextMessage("See you at nine").getMessage(),
                new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                    }
                });
        IMSDKUtil.logout(null);
        AtomicReference<Object> done = new AtomicReference<>();
        new AccountService(RuntimeEnvironment.getApplication()).performLogin("gao", "secret123", "0",
                new AccountService.AccountManagerCallback() {
                    @Override
                    public void onLoginSucceed() {
                        done.set("ok");
                    }

                    @Override
                    public void onLoginFail(RequestException exception) {
                        done.set(exception);
                    }
                });
        idleUntil(() -> done.get() != null);
        assertEquals("ok", done.get());
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        IMSDKUtil.logout(null);
        server.stop();
        Session.session().setAccount(null);
    }

    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUserIsSignedInToImAndSeesTheirConversations() throws Exception {
        controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        idleUntil(IMSDKUtil::isLogged);
        assertTrue(IMSDKUtil.isLogged());

        // the list was read before the sign-in finished: the user pulls it to refresh
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        ListView conversations = screen.findViewById(R.id.lv_message);
        idleUntil(() -> conversations.getAdapter() != null && conversations.getAdapter().getCount() > 0);
        assertEquals(1, conversations.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        assertTrue(shown(conversations.getChildAt(0)));
        TextView contacts = screen.findViewById(R.id.contact_text);
        assertTrue(shown(screen.findViewById(R.id.chat_text)) && shown(contacts));
        assertEquals(screen.getString(R.string.message_tab_contacts), contacts.getText().toString());

        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatV2Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals("song", chat.getStringExtra("identify"));
    }
}
