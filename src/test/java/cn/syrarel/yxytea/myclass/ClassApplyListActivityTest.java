/*
 * Runs the teacher's join-request screen in Robolectric against the stub backend, with one agreed
 * and one refused request. setUp signs a teacher into the stub, seeds a course, a class and two
 * pending members, and puts the teacher in the app's Session. The test fetches the pending
 * requests through JoinClassCourseService, then opens ClassApplyListActivity through the router's
 * intent, as the app would. After each click it polls both the stub's member map and the adapter's
 * items, because the answers come back through the main looper. tearDown destroys the screen
 * before stopping the server, and clears the session so the next test starts signed out.
 */
package cn.syrarel.yxytea.myclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import services.base.PagingRequestModel;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.ApplyUserDto;
import services.course.service.JoinClassCourseService;
import stubserver.ClassHandler;
import stubserver.CourseHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/** A teacher agrees to one request and refuses another on a class's request list. */
@RunWith(RobolectricTestRunner.class)
public class ClassApplyListActivityTest {
    private StubServer server;
    /**
     * The stub's record of the class; its members map (user id to status) shows what the server
     * did after each click: 0 when seeded, 1 after agreeing, and the key gone after refusing.
     */
    private CourseHandler.ClassInfo klass;
    private int ocId;
    /**
     * Stays null until the test builds the screen, which is why tearDown checks for null first.
     */
    private ActivityController<ClassApplyListActivity> controller;

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("token-tea-10", 10, "Ms Li", false, 1);
        ocId = courses.addCourse("Geography", 10, 1).id;
        klass = courses.addClass(ocId, "Geo-A", "geoa01", 10);
        // Person ids 55 and 56 are the same ids put into the class's members below, so each
        // request row refers to a known person.
        server.handler(ClassHandler.class).addPerson(55, "Lin Tao", "S55", 9, "1", 0);
        server.handler(ClassHandler.class).addPerson(56, "Ma Yue", "S56", 9, "2", 0);
        // Both start at status 0, the pending state whose rows show both the agree and the refuse
        // button.
        klass.members.put(55, 0);
        klass.members.put(56, 0);
        TextbookTestSupport.setSession("token-tea-10", 10, UserInfo.ROLE_TEA);
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Polls until done is true or 300 rounds pass, each round running 20 ms of main-looper time
     * and then sleeping 10 ms of real time so background work can post back; that is at most about
     * 3 s of sleep. It returns silently on timeout, so the assertion after it is what reports a
     * failure.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void agreeingAndRefusingChangeTheList() throws Exception {
        // Message.obtain copies the message because the looper may recycle the original once the
        // callback returns.
        AtomicReference<Message> answer = new AtomicReference<>();
        PagingRequestModel model = new PagingRequestModel();
        model.setOcId(ocId);
        new JoinClassCourseService().getJoinCount(model, msg -> {
            answer.set(Message.obtain(msg));
            return true;
        });
        idleUntil(() -> answer.get() != null);
        // The payload is copied into an ArrayList before it goes to the router; the unchecked cast
        // is what the method's suppression covers.
        ArrayList<ApplyUserDto> requests = new ArrayList<>((List<ApplyUserDto>) answer.get().obj);

        // A bare activity whose only use is to record the intent the router starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.classApplyDetail(home, ocId, klass.id, requests);
        controller = Robolectric.buildActivity(ClassApplyListActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.apply_list);
        // One row for each seeded request, 55 and 56.
        assertEquals(2, list.getAdapter().getCount());

        // Row 0 is request 55, as the wait below on members.get(55) shows; the view is built fresh
        // with no convertView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_ok_bt).performClick();
        idleUntil(() -> Integer.valueOf(1).equals(klass.members.get(55)));
        // a row recycled from the agreed request still offers both buttons for the pending one
        idleUntil(() -> ((ApplyUserDto) list.getAdapter().getItem(0)).getStatus() == 1);
        // Row 0's view is now in the agreed state; passing it as convertView for row 1 makes
        // getView reuse it, so any button it hid must be shown again.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_no_bt).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_ok_bt).getVisibility());
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_no_bt).performClick();
        // A refused request removes the user from the stub's members instead of storing a status;
        // the adapter then marks the row -1.
        idleUntil(() -> !klass.members.containsKey(56));
        idleUntil(() -> ((ApplyUserDto) list.getAdapter().getItem(1)).getStatus() == -1);

        // Final state: row 0 agreed (1), row 1 refused (-1), and only 55 left in the class.
        assertEquals(1, ((ApplyUserDto) list.getAdapter().getItem(0)).getStatus());
        assertEquals(-1, ((ApplyUserDto) list.getAdapter().getItem(1)).getStatus());
        assertEquals(Integer.valueOf(1), klass.members.get(55));
    }
}
