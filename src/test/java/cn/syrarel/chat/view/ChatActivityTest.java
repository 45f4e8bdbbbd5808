/*
 * Drives the one-to-one chat screen end to end. signIn puts a user into both the app session and
 * the IM login, and chatWith opens ChatActivity from the intent that navToChat builds. The tests
 * then type into the input, press send and read the message list. The first test sends as a
 * student, closes the screen, signs in as the teacher, and checks that the message waits as one
 * unread item that opening the chat clears. Teardown destroys any screen still open and signs out
 * of both, because the session and the IM login outlive a test.
 */
package cn.syrarel.chat.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cn.syrarel.yxy.R;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.event.ConversationEvent;
import com.tencent.imsdk.TIMConversationType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

/** A student writes to a teacher in the chat screen; the teacher reads it in theirs. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ActivityController<ChatActivity> controller;

    @After
    public void tearDown() {
        // The first test destroys its first screen itself and then reassigns controller, so only a
        // screen not yet destroyed is torn down here.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        IMSDKUtil.logout(null);
        Session.session().setAccount(null);
    }

    /**
     * The session account and the IM login must name the same user. The token and signature are
     * built from loginName, so each user gets its own, e.g. "token-u81" and "sig-u81".
     */
    private static void signIn(int userId, String loginName, String name, int role) {
        Account account = new Account();
        account.setToken("token-" + loginName);
        account.setUserID(userId);
        account.setLoginName(loginName);
        UserInfo user = new UserInfo();
        user.setUserID(userId);
        user.setUserName(loginName);
        user.setName(name);
        user.setRole(role);
        account.setUser(user);
        Session.session().setAccount(account);
        IMSDKUtil.login("sig-" + loginName, loginName, null);
    }

    private ChatActivity chatWith(String identify, String name) {
        // navToChat needs an activity to launch from. The plain one here only records the intent,
        // which is then replayed into a real ChatActivity, so the screen's extras come from
        // navToChat itself.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.navToChat(from, 0, identify, name, TIMConversationType.C2C);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChatActivity.class, started).setup();
        return controller.get();
    }

    @Test
    public void aStudentsMessageReachesTheTeachersChat() {
        signIn(81, "u81", "Tang Ke", UserInfo.ROLE_STU);
        ChatActivity chat = chatWith("u10", "Ms Li");
        ((EditText) chat.findViewById(R.id.input)).setText("When is the test?");
        chat.findViewById(R.id.btn_send).performClick();
        // The message list is read only after the main looper has run the work queued by the send.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
        // A sent message also empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
        controller.pause().stop().destroy();
        // The student's screen is closed and the IM login dropped before the teacher signs in.
        IMSDKUtil.logout(null);

        signIn(10, "u10", "Ms Li", UserInfo.ROLE_TEA);
        // There is one unread message before the teacher opens the chat; opening it and idling
        // brings the count to 0.
        assertEquals(1, ConversationEvent.getInstance().getUnReadMessageNumber());
        ChatActivity teacher = chatWith("u81", "Tang Ke");
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ListView) teacher.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(0, ConversationEvent.getInstance().getUnReadMessageNumber());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        signIn(82, "u82", "Bai Lu", UserInfo.ROLE_STU);
        ChatActivity chat = chatWith("u10", "Ms Li");
        ((EditText) chat.findViewById(R.id.input)).setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        // The count is read right after the click without idling, and a message of only spaces
        // leaves the list empty.
        assertEquals(0, ((ListView) chat.findViewById(R.id.list)).getAdapter().getCount());
    }
}
