/*
 * Drives the class detail screen under Robolectric against a local StubServer seeded with one
 * teacher, class 731 and student 45. The student is signed in through the Session singleton, with
 * push tags for the user and for the class. The screen tests open the detail with classId 731,
 * poll the main looper with idleUntil until the server's answer shows in the button label, then
 * click and poll until the ClassHandler's member record changes. tearDown destroys any screen
 * still alive, stops the server and clears the session account, so no test sees another's state.
 */
package cn.syrarel.yxy.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import cn.syrarel.yxy.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** A student opens a class's detail (as a class chat's profile link does) and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailsActivityTest {
    private StubServer server;
    private ClassHandler classes;
    private ActivityController<ClassDetailsActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Clears the launch guard's memory of an earlier start by passing a throwaway intent, so a
        // screen opened by the previous test cannot block this one.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        classes = server.handler(ClassHandler.class);
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        classes.addClass(731, "Music-A", "musa2026", "2026", 10);
        // The last argument 1 gives a member whose button offers quitting. The withdraw test
        // re-adds the student with 0 and then expects the withdrawal label instead.
        classes.addMember(731, 45, 1);
        Account account = new Account();
        account.setToken("token-45");
        account.setUserID(45);
        account.setLoginName("stu45");
        // The "class_731" tag is here so the leave test can check that leaving removes it.
        account.setPushIDs(new HashSet<>(Arrays.asList("user_45", "class_731")));
        UserInfo user = new UserInfo();
        user.setUserID(45);
        user.setRole(UserInfo.ROLE_STU);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    @After
    public void tearDown() {
        // controller stays null in the test that opens no screen; the isDestroyed check avoids
        // destroying a screen twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Each round runs main-looper work due within 20 ms, then sleeps 10 ms so worker threads and
     * the server can answer: at most 300 rounds, about 9 s. It returns silently on timeout, so the
     * assertion that follows each call is what reports a failure.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void aStudentLeavesTheClass() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("classId", 731);
        controller = Robolectric.buildActivity(ClassDetailsActivity.class, intent).setup();
        ClassDetailsActivity screen = controller.get();
        Button exit = screen.findViewById(R.id.exit_button);
        String leave = screen.getString(R.string.operation_quit_class);
        // The label is only set once the class detail has loaded from the server, so the test
        // waits for it before asserting.
        idleUntil(() -> leave.equals(exit.getText().toString()));
        assertEquals(leave, exit.getText().toString());

        exit.performClick();
        // The click opens a confirmation; getLatestDialog returns it, and only its forward_confirm
        // button sends the quit request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.forward_confirm).performClick();
        // Success is judged on the server's record, not on the screen.
        idleUntil(() -> !classes.record(731).members.containsKey(45));
        assertFalse(classes.record(731).members.containsKey(45));
        // the class's push tag goes with it (dropped on a worker thread once the server answered)
        idleUntil(() -> !Session.session().getAccount().getPushIDs().contains("class_731"));
        assertFalse(Session.session().getAccount().getPushIDs().contains("class_731"));
    }

    // the class's members asked for again by the same manager come once each
    @Test
    public void theMembersAskedForAgainComeOnce() throws Exception {
        cn.syrarel.yxy.user.manager.UserManager manager = new cn.syrarel.yxy.user.manager.UserManager(RuntimeEnvironment.getApplication());
        java.util.List<Integer> counts = new java.util.ArrayList<>();
        cn.syrarel.yxy.user.manager.UserManager.Callback callback = new cn.syrarel.yxy.user.manager.UserManager.Callback() {
            @Override
            public void onRequestUserSuccessed(UserInfo userInfo) {
            }

            @Override
            public void onRequestUserFailed() {
            }

            @Override
            public void onRequestUsersSuccessed(java.util.List<UserInfo> users) {
                counts.add(users.size());
            }

            @Override
            public void onRequestUsersFailed() {
                // Failures are recorded as -1 and database errors as -2, so any failed request
                // shows in the final list instead of as a timeout.
                counts.add(-1);
            }

            @Override
            public void onDbException(xutils.exception.DbException e) {
                counts.add(-2);
            }
        };
        manager.requestUsers(731, callback);
        // Waiting for the first answer before asking again keeps the two requests in sequence;
        // "[1, 1]" means the second answer is no longer than the first.
        idleUntil(() -> counts.size() == 1);
        manager.requestUsers(731, callback);
        idleUntil(() -> counts.size() == 2);
        assertEquals("[1, 1]", counts.toString());
    }

    @Test
    public void aStudentWithdrawsTheRequestToJoin() throws Exception {
        classes.addMember(731, 45, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra("classId", 731);
        controller = Robolectric.buildActivity(ClassDetailsActivity.class, intent).setup();
        ClassDetailsActivity screen = controller.get();
        Button withdraw = screen.findViewById(R.id.exit_button);
        String label = screen.getString(R.string.operation_revocation_apply);
        idleUntil(() -> label.equals(withdraw.getText().toString()));
        assertEquals(label, withdraw.getText().toString());

        // Unlike leaving, withdrawing needs no confirmation dialog: the click alone sends the
        // request.
        withdraw.performClick();
        idleUntil(() -> !classes.record(731).members.containsKey(45));
        assertFalse(classes.record(731).members.containsKey(45));
    }
}
