package cn.syrarel.yxy.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.chat.model.message.TextMessage;
import cn.syrarel.chat.view.ChatV2Activity;
import cn.syrarel.core.service.CoreService;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.viewmodel.MessageFormViewModel;
import cn.syrarel.yxy.util.WebURLConstants;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.event.ConversationEvent;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.function.Supplier;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import stubserver.AccountHandler;
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The messages screen signs the user in to IM with the backend's signature and,
 * pulled to refresh, lists their conversations with the last message below its Chats and
 * Contacts tabs; a conversation opens the chat with its peer. Its contacts tab lists the user's
 * class groups; a sign-in of the same user elsewhere shows the forced-offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    /**
     * Starts with ClickUtil's launch check run on a throwaway intent, so this test's first screen
     * is not taken as a repeat launch.
     */
    private StubServer server;
    private ActivityController<MyMessageActivity> controller;
    private int gao;

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        // The user id is kept because the contacts test enrols gao in classes by that id.
        gao = server.handler(AccountHandler.class).addUser("gao", "secret123", "Gao Yan", AccountHandler.ROLE_STUDENT, 7, "Seaside College").userId;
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
        // The classmate's IM session is closed before gao signs in, so the screen's own IM sign-in
        // is gao's.
        IMSDKUtil.logout(null);
        TextbookTestSupport.signIn("gao", "secret123");
    }

    @After
    public void tearDown() {
        // Checks isDestroyed so a screen that has already gone is not destroyed a second time.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Signs out of IM so the next test's wait on isLogged starts from a signed-out state.
        IMSDKUtil.logout(null);
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * At most 300 rounds of 20 ms of looper time plus 10 ms of real sleep (about 9 s). It returns
     * quietly on timeout; callers assert afterwards.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * isShown alone holds for a view never laid out, so a nonzero width and height are required as
     * well.
     */
    private static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUserIsSignedInToImAndSeesTheirConversations() throws Exception {
        // the screen's clock (the test's own starts in 1970) reads the wall clock that stamps messages
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        idleUntil(IMSDKUtil::isLogged);
        assertTrue(IMSDKUtil.isLogged());

        // the list was read before the sign-in finished: the user pulls it to refresh
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        ListView conversations = screen.findViewById(R.id.lv_message);
        // Waits for at least one row, not just an adapter, because the adapter can be set before
        // the refresh answers.
        idleUntil(() -> conversations.getAdapter() != null && conversations.getAdapter().getCount() > 0);
        assertEquals(1, conversations.getAdapter().getCount());
        // A fresh row from the adapter (null convertView) is read, not the on-screen child.
        android.view.View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("See you at nine", ((android.widget.TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // sent a moment ago: the row shows today's clock time, not a date
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{1,2}:\\d{2}\\D*"));
        // Lets the list lay out its children before getChildAt(0) is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(conversations.getChildAt(0)));
        TextView contacts = screen.findViewById(R.id.contact_text);
        assertTrue(shown(screen.findViewById(R.id.chat_text)) && shown(contacts));
        assertEquals(screen.getString(R.string.message_tab_contacts), contacts.getText().toString());

        conversations.performItemClick(row, 0, 0);
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatV2Activity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the peer who wrote, "song", not with gao.
        assertEquals("song", chat.getStringExtra("identify"));
    }

    // the same user signing in on another device pushes the app's IM session out: the core service
    // shows the forced-offline dialog
    @Test
    public void aSecondSignInOfTheUserShowsTheForcedOfflineDialog() throws Exception {
        controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        idleUntil(IMSDKUtil::isLogged);

        // A second TIMManager signed in as gao stands for the other device.
        TIMManager elsewhere = new TIMManager();
        elsewhere.login("gao", "sig-elsewhere", null);
        ShadowLooper.idleMainLooper();
        assertFalse(IMSDKUtil.isLogged());
        // Robolectric records the started service's intent without running the service, so the
        // test creates it and delivers the command itself.
        Intent show = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CoreService.showLogOutIntent().getAction(), show.getAction());
        Robolectric.buildService(CoreService.class, show).create().startCommand(0, 1);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.forward_name);
        assertEquals(screen.getString(R.string.main_logout), message.getText().toString());
        // Signs the other manager out so its session does not carry into later tests.
        elsewhere.logout(null);
    }

    // the contacts tab, pulled to refresh, lists the groups of the user's classes and their teacher
    @Test
    public void theContactsTabListsTheClassGroupsOfTheUser() throws Exception {
        ClassHandler classes = server.handler(ClassHandler.class);
        classes.addPerson(gao, "Gao Yan", "S1", 9, "1", 0);
        // Id 40 is the teacher passed to both classes below.
        classes.addPerson(40, "Ms Li", null, 8, "2", 0);
        classes.addClass(801, "Chem-A", "chema1", "2026", 40);
        classes.addClass(802, "Bio-B", "biob1", "2026", 40);
        // gao joins both classes, which gives the "(2)" in the class-group label.
        classes.addMember(801, gao, 1);
        classes.addMember(802, gao, 1);
        // the loaders keep the host they were loaded with; earlier tests had servers of their own
        cn.syrarel.yxy.loader.BaseLoader.BACKEND_SERVICE_HOST = WebURLConstants.BACKEND_SERVICE_HOST;
        controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        // Switching tabs creates the contacts fragment, and the idle lets it attach before its
        // view is read.
        screen.findViewById(R.id.contact_rela).performClick();
        ShadowLooper.idleMainLooper();
        View contacts = screen.getSupportFragmentManager().findFragmentByTag(MessageFormViewModel.CONTACT).getView();
        ((SmartRefreshLayout) contacts.findViewById(R.id.refresh_layout)).autoRefresh();
        ExpandableListView list = contacts.findViewById(R.id.lv_contact_list);
        // Four groups are awaited; only the first two labels are asserted.
        idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 4);

        assertEquals(screen.getString(R.string.class_group) + "(2)", label(list, 0));
        // Ms Li teaches both classes yet is counted once.
        assertEquals("Teachers(1)", label(list, 1));
        list.expandGroup(0);
        assertEquals("Chem-A", ((TextView) list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
                .findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Reads tv_role from a freshly built group view, so the group need not be on screen.
     */
    private static String label(ExpandableListView list, int group) {
        return ((TextView) list.getExpandableListAdapter().getGroupView(group, false, null, list)
                .findViewById(R.id.tv_role)).getText().toString();
    }
}
