/*
 * Drives the app's customer-service flow end to end under Robolectric against a local stub server.
 * Each test signs a student account in, starts the main screen, hands the recorded module sign-in
 * intent to the core service, and opens the chat window from the Mine tab link. Replies arrive on
 * other threads, so the tests poll the main looper until a condition holds. The window's rows are
 * read by binding every adapter position and joining the visible text. The server, the opened
 * controllers, the event bus and the module's sign-in are set up or cleared around each test so
 * that one test's state does not reach the next.
 */
package cn.syrarel.yxy.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.chatoperator.plus.PlusFuncFragment;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.evaluation.EvaluationActivity;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.uiview.recyclerview.XNPullRecyclerView;
import cn.syrarel.common.utils.UserInfoSave;
import cn.syrarel.core.service.CoreService;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import services.core.Session;
import stubserver.AccountHandler;
import stubserver.ServiceDeskHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Customer service from the Mine tab: the module's chat window opens on the app's service
 * desk, the user's texts are shown and each gets the desk's reply, the agent's card opens under the
 * title, and a reply that comes while
 * the window is closed raises the app's unread notice.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Robolectric's application; the tests use it for started services, the package manager and
     * the notification manager.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Every activity controller a test builds, so tearDown can close the ones still alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        // Clearing EventBus's static default instance makes the next getDefault() build a new bus,
        // so subscribers left by an earlier test's activities get no events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The server has to be running before signIn, which signs in against it.
        server = TextbookTestSupport.serve();
        server.handler(AccountHandler.class).addUser("zhou", "secret123", "Zhou Min", AccountHandler.ROLE_STUDENT, 7, "Seaside College");
        // The account is signed in to the session and also saved through UserInfoSave.
        TextbookTestSupport.signIn("zhou", "secret123");
        UserInfoSave.saveUser(app, "zhou", "secret123");
    }

    @After
    public void tearDown() {
        // Controllers whose activity is already destroyed are skipped, as the first test's chat
        // window is.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // the module would keep this test's sign-in, with the desk's addresses, for the next one
        cn.lorrolor.api.Lorrolor.getInstance().logout();
        server.stop();
        // With no account left in the session, the next test's sign-in starts from scratch.
        Session.session().setAccount(null);
    }

    /**
     * Polls up to 1500 rounds, each running main-looper work due within 20 ms and then sleeping 10
     * ms of real time so the server threads can progress. It returns without failing when the
     * condition never holds, so the assertions after each call report the timeout.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The texts of the window's rows, as the list binds them. */
    private static List<String> rows(ChatActivity window) {
        RecyclerView list = ((XNPullRecyclerView) window.findViewById(
                com.lorrolor.xnchatui.R.id.pull_recyclerview)).getRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // Every position gets a newly created and bound holder, so the rows that are off screen or
        // not yet laid out are read as well.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView));
        }
        return texts;
    }

    /**
     * A TextView gives its own text, another ViewGroup gives the non-empty texts of its visible
     * children joined by " | ", and any other view gives "". For example, visible children "A" and
     * "B" give "A | B", and if "B" is hidden the result is "A".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check in the loop condition lets a plain View skip the loop and return
        // "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            if (!part.isEmpty() && ((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                all.append(all.length() == 0 ? "" : " | ").append(part);
            }
        }
        return all.toString();
    }

    /**
     * Gives the y position in the window, so that it and bottom can compare vertical positions
     * across different parents.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /**
     * Types into the input field and clicks send, as a user would, so the window reads the text
     * itself.
     */
    private static void send(ChatActivity window, String text) {
        ((EditText) window.findViewById(com.lorrolor.xnchatui.R.id.et_sendmessage)).setText(text);
        window.findViewById(com.lorrolor.xnchatui.R.id.btn_send).performClick();
    }

    @Test
    public void theUserChatsWithTheDeskAndALaterReplyRaisesTheUnreadNotice() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(mainController);
        MainActivity main = mainController.get();
        // the main screen signs the user in to the module through the app's core service
        Intent signIn = Shadows.shadowOf(app).getNextStartedService();
        // Started services are queued; the loop skips the other services until it reaches the one
        // with the module sign-in action, and it stops at null if there is none.
        while (signIn != null && !"cn.syrarel.yxy.loginNtalk".equals(signIn.getAction())) {
            signIn = Shadows.shadowOf(app).getNextStartedService();
        }
        // Robolectric only records started services, so the core service is built and given the
        // sign-in intent here by hand.
        Robolectric.buildService(CoreService.class, signIn).create().startCommand(0, 1);

        main.findViewById(R.id.mine_serviceLink).performClick();
        // Runs the work the click posted before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("cn.syrarel.yxy.chatwindow", chat.getAction());
        // Resolving the implicit intent shows that the manifest maps its action to ChatActivity.
        assertEquals(ChatActivity.class.getName(),
                app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // The window is built from the recorded intent, so it gets whatever extras the Mine link
        // put in.
        ActivityController<ChatActivity> windowController = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        opened.add(windowController);
        ChatActivity window = windowController.get();

        ServiceDeskHandler desk = server.handler(ServiceDeskHandler.class);
        // The window asks the desk for a chat on another thread, so the test waits until the stub
        // has recorded a conversation.
        idleUntil(() -> !desk.conversations().isEmpty());
        assertEquals("the window asks the desk of the setting for a chat", 1, desk.conversations().size());
        assertTrue(desk.conversations().keySet().iterator().next().startsWith("yxy_1000_service_"));

        send(window, "Where do I find my homework?");
        // Waiting for the user's row and the reply before sending again keeps the order of the
        // four rows fixed.
        idleUntil(() -> rows(window).size() >= 2);
        send(window, "And the exam dates?");
        idleUntil(() -> rows(window).size() >= 4);
        assertEquals(List.of(
                "Where do I find my homework?",
                "We got your message: \u201cWhere do I find my homework?\u201d",
                "And the exam dates?",
                "We got your message: \u201cAnd the exam dates?\u201d"), rows(window));

        // the agent's picture opens the agent's card under the title, which shows the desk's name
        // and whose back closes the card first
        window.findViewById(com.lorrolor.xnchatui.R.id.nt_iv_newchatwindow_kficon).performClick();
        Thread.sleep(250); // the window drops a second card toggle within 200 ms of the first
        // Runs the posted work of the next 300 ms so the card is laid out before its position is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View card = window.findViewById(com.lorrolor.xnchatui.R.id.nt_chat_kef_detail);
        View back = window.findViewById(com.lorrolor.xnchatui.R.id.nt_iv_chat_keyback);
        View deskName = window.findViewById(com.lorrolor.xnchatui.R.id.nt_tv_corporation_name_small);
        assertTrue(card.isShown() && deskName.isShown());
        // Window y positions: the back button and the desk's name must end at or above the card's
        // top edge.
        assertTrue("the card leaves the title uncovered",
                bottom(back) <= top(card) && bottom(deskName) <= top(card));
        // The first back only hides the card, so the window must not be finishing yet.
        back.performClick();
        idleUntil(() -> !card.isShown());
        assertFalse(window.isFinishing());

        back.performClick();
        idleUntil(window::isFinishing);
        assertTrue("back closes the window", window.isFinishing());
        // Destroying the window means the next reply comes in with no chat window open.
        windowController.pause().stop().destroy();

        // The notice is posted through the app's NotificationManager, so the shadow can list it.
        desk.agentWrites("Exams start on 12 June.");
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> !Shadows.shadowOf(notices).getAllNotifications().isEmpty());
        Notification notice = Shadows.shadowOf(notices).getAllNotifications().get(0);
        assertEquals(ServiceDeskHandler.AGENT_NAME, notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exams start on 12 June.", notice.extras.getString(Notification.EXTRA_TEXT));
    }

    /** The chat window, opened from the Mine tab once the core service has signed the user in to the module. */
    private ChatActivity openWindow() throws Exception {
        // Takes the same steps as the first test without its checks, and waits until the module
        // has a current conversation rather than checking the desk's record.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(mainController);
        Intent signIn = Shadows.shadowOf(app).getNextStartedService();
        while (signIn != null && !"cn.syrarel.yxy.loginNtalk".equals(signIn.getAction())) {
            signIn = Shadows.shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(CoreService.class, signIn).create().startCommand(0, 1);
        mainController.get().findViewById(R.id.mine_serviceLink).performClick();
        ShadowLooper.idleMainLooper();
        ActivityController<ChatActivity> windowController = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(mainController.get()).getNextStartedActivity()).setup();
        opened.add(windowController);
        idleUntil(() -> NSDKMsgUtils.getInstance().getCurrentConversationInfo() != null);
        return windowController.get();
    }

    // the agent's away notice, taken back (as when the agent is back) while the list still
    // scrolls, leaves the list
    @Test
    public void aRowTakenBackWhileTheListScrollsLeavesTheList() throws Exception {
        ChatActivity window = openWindow();
        send(window, "Where do I find my homework?");
        idleUntil(() -> rows(window).size() >= 2);
        RecyclerView list = ((XNPullRecyclerView) window.findViewById(
                com.lorrolor.xnchatui.R.id.pull_recyclerview)).getRecyclerView();
        // A system row keyed "offline" comes after the user's row and the reply, giving three
        // laid-out children.
        NSDKMsgUtils.getInstance().sendSystemMsg("offline", "The agent is away.");
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());

        // The scroll has only started when the row is removed by its key, so the removal happens
        // while the list is still moving.
        list.smoothScrollBy(0, -40);
        NSDKMsgUtils.getInstance().removeSameMsg("offline");
        // Lets the scroll and the removal finish.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = new ArrayList<>();
        // The children on screen must match the adapter's rows, so the removed row may not stay
        // drawn.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i)));
        }
        assertEquals(rows(window), shown);
    }

    // in a chat already evaluated, the panel's evaluate function opens no evaluation
    @Test
    public void theEvaluateFunctionOfAnEvaluatedChatOpensNothing() throws Exception {
        ChatActivity window = openWindow();
        // The window's conversation starts marked evaluated, with a value of 1.
        assertEquals(1, NSDKMsgUtils.getInstance().getCurrentConversationInfo().getEvaluated());
        // this desk has evaluation off: the function goes in as the window puts it for a desk
        // with evaluation on, and the module's evaluation screen is there
        String evaluate = window.getString(com.lorrolor.xnchatui.R.string.xn_function_evaluate);
        XNSDKUICore.getInstance().addSystemPlusFunction(EvaluationActivity.class, evaluate,
                com.lorrolor.xnchatui.R.drawable.nt_chat_icon_evaluation, false, 0);
        // Registering the evaluation screen with the shadow package manager lets it be started, so
        // a null next activity means nothing was started.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, EvaluationActivity.class));
        PlusFuncFragment plus = null;
        // Keeps the last PlusFuncFragment among the window's fragments; plus stays null if the
        // window has none.
        for (androidx.fragment.app.Fragment f : window.getSupportFragmentManager().getFragments()) {
            plus = f instanceof PlusFuncFragment ? (PlusFuncFragment) f : plus;
        }
        // Rebuilds the panel's functions so the newly added one is in the grid.
        plus.updateFuncs();
        window.findViewById(com.lorrolor.xnchatui.R.id.btn_plus).performClick();
        GridView grid = (GridView) plus.getView();
        // Finds the evaluate function's position by its label in the grid's adapter.
        int at = ((android.widget.ArrayAdapter<String>) grid.getAdapter()).getPosition(evaluate);
        // Clears the activities started earlier so that only a start caused by this click would be
        // seen.
        Shadows.shadowOf(window).clearNextStartedActivities();
        grid.performItemClick(null, at, at);
        assertNull(Shadows.shadowOf(window).getNextStartedActivity());
    }
}
