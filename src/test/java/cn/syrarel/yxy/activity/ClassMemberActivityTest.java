/*
 * Checks the teacher's member list of class 511, whose two students are Kong Li (91) and Yan Bo
 * (92), with teacher 10 signed in. The main test waits for two rows and checks their order in both
 * sorts. It opens a growth page, removes Kong Li through the row's last child and the confirm
 * dialog, and waits for the server record, the static class count and the adapter to drop to one.
 * laidOut forces a layout pass each time rows are read, and texts flattens a row's text for
 * matching.
 */
package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.UserInfo;
import stubserver.ClassHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * A teacher sees the students of a class ranked by growth or by student number, opens one's growth
 * and removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMemberActivityTest {
    private StubServer server;
    private ActivityController<ClassMemberActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A throwaway intent is passed here and again before the later growth tap, each time
        // before a tap that is expected to start a screen.
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        ClassHandler classes = server.handler(ClassHandler.class);
        // Class 511 is the class opened below, and person 10 is the signed-in teacher.
        classes.addClass(511, "Art-A", "arta2026", "2026", 10);
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        classes.addPerson(91, "Kong Li", "S91", 9, "2", 12);
        classes.addPerson(92, "Yan Bo", "S92", 9, "1", 40);
        // Only students 91 and 92 are made members.
        classes.addMember(511, 91, 1);
        classes.addMember(511, 92, 1);
        TextbookTestSupport.setSession("token-tea-10", 10, UserInfo.ROLE_TEA);
    }

    @After
    public void tearDown() {
        // The controller stays null in the item test, and the screen is destroyed only once.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Runs up to 300 rounds, each advancing the main looper by 20 ms and sleeping 10 ms. It makes
     * no assertion, so callers assert afterwards.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /**
     * An exact 1080x1920 measure and layout makes the RecyclerView create and bind its visible
     * rows. Without this pass, getChildAt finds no rows after an adapter change.
     */
    private static RecyclerView laidOut(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Joins the text of every TextView in the subtree, depth first, each followed by "|"; a row
     * showing "Yan Bo" and "S92" gives "Yan Bo|S92|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void theStudentsAreListedByGrowthAndOneCanBeRemoved() throws Exception {
        Classes art = new Classes();
        art.setClassID(511);
        art.setClassName("Art-A");
        art.setCode("arta2026");
        art.setStudents(2);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        controller = Robolectric.buildActivity(ClassMemberActivity.class, ClassMemberActivity.intent(home, art)).setup();
        ClassMemberActivity screen = controller.get();
        // laidOut runs inside the wait so that every round lays out the rows as well.
        idleUntil(() -> laidOut(screen).getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(screen);
        assertEquals(2, list.getAdapter().getItemCount());

        View first = list.getChildAt(0);
        // By default Yan Bo is listed above Kong Li.
        assertTrue(texts(first).contains("Yan Bo"));
        assertTrue(texts(list.getChildAt(1)).contains("Kong Li"));

        ((ViewGroup) first).getChildAt(0).performClick();
        // Tapping a row's first child opens the growth page in a WebActivity.
        Intent growth = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), growth.getComponent().getClassName());

        // sorted by student number instead
        screen.findViewById(R.id.change_sort).performClick();
        // One toggle puts Kong Li first, and a second toggle restores the first order.
        assertTrue(texts(laidOut(screen).getChildAt(0)).contains("Kong Li"));
        screen.findViewById(R.id.change_sort).performClick();
        assertTrue(texts(laidOut(screen).getChildAt(0)).contains("Yan Bo"));

        // After the second toggle the order is back to Yan Bo, Kong Li, so this row is Kong Li's,
        // and its last child is the remove control.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        row.getChildAt(row.getChildCount() - 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The remove takes effect only after the dialog is confirmed.
        confirm.findViewById(R.id.forward_confirm).performClick();
        ClassHandler classes = server.handler(ClassHandler.class);
        // Waits for the server first, then for the screen's static class record, then for the
        // adapter.
        idleUntil(() -> classes.record(511).members.size() == 1);
        // Student 91 is the one removed.
        assertEquals(null, classes.record(511).members.get(91));
        idleUntil(() -> ClassMemberActivity.classes.getStudents() == 1);
        assertEquals(1, ClassMemberActivity.classes.getStudents());
        idleUntil(() -> laidOut(screen).getAdapter().getItemCount() == 1);
        assertEquals(1, laidOut(screen).getAdapter().getItemCount());

        // a tap after the removal opens the growth page and removes no one
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        ((ViewGroup) laidOut(screen).getChildAt(0)).getChildAt(0).performClick();
        // Idling lets any removal posted by the tap run before the checks.
        ShadowLooper.idleMainLooper();
        growth = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), growth.getComponent().getClassName());
        // The server still holds one member, so the tap removed no one.
        assertEquals(1, classes.record(511).members.size());
    }

    // a member row shows the member it is given
    @Test
    public void aMemberItemShowsItsMember() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The item view is built on its own, outside any list.
        cn.syrarel.yxy.view.ClassMemberItemView item = new cn.syrarel.yxy.view.ClassMemberItemView(home);
        home.setContentView(item);
        cn.syrarel.yxy.dto.ClassMemberDTO member = new cn.syrarel.yxy.dto.ClassMemberDTO();
        member.setName("Kong Li");
        item.setData(member);
        // Idling lets the bound data reach the views before the text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(item), texts(item).contains("Kong Li"));
    }
}
