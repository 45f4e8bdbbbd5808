package com.tencent.im.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.syrarel.chat.model.message.MessageFactory;
import cn.syrarel.chat.model.message.TextMessage;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A message sent to a user reaches their conversations as unread, with its text as the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationEventTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        IMSDKUtil.logout(null);
    }

    private static void send(String to, String text) {
        TIMConversation conversation = ConversationEvent.getInstance().getUserConversation(to);
        conversation.sendMessage(new TextMessage(text).getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
    }

    @Test
    public void aMessageToAUserIsUnreadInTheirConversations() {
        IMSDKUtil.login("sig-alice", "alice_t1", null);
        send("bob_t1", "Hello Bob");
        assertEquals(0, ConversationEvent.getInstance().getUnReadMessageNumber());
        IMSDKUtil.logout(null);

        IMSDKUtil.login("sig-bob", "bob_t1", null);
        assertTrue(IMSDKUtil.isLogged());
        assertEquals(1, ConversationEvent.getInstance().getUnReadMessageNumber());
        List<TIMConversation> c2c = ConversationEvent.getInstance().getC2CConversationList();
        assertEquals(1, c2c.size());
        assertEquals("alice_t1", c2c.get(0).getPeer());
        assertEquals("Hello Bob", MessageFactory.getLastMessage(c2c.get(0)).getSummary(context));
        assertTrue(ConversationEvent.getInstance().containConversation("alice_t1", TIMConversationType.C2C));

        ConversationEvent.getInstance().deleteUserConversation("alice_t1");
        assertFalse(ConversationEvent.getInstance().containConversation("alice_t1", TIMConversationType.C2C));
    }
}
