/*
 * Follows a teacher through three real screens: class members, class details and the class's
 * course list, then back to details for a rename. setUp seeds Geography and History, and class 511
 * whose stored course list holds only Geography's id. next() reads each intent a screen started,
 * builds the activity it names and records its controller. tearDown destroys the recorded
 * controllers newest first. The course list's result and a made-up rename result go back to the
 * details screen through receiveResult, and the test checks the course count and the name it then
 * shows.
 */
package cn.syrarel.yxytea.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.ClassMemberActivity;
import cn.syrarel.yxy.widget.TitleView;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import services.core.Session;
import services.core.UserInfo;
import stubserver.ClassHandler;
import stubserver.CourseHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * From a class's members the teacher opens the class's details and its courses;
 * the courses open with the class's chosen course in the head grid above the course groups, and a
 * tap on the search box, anywhere in it, opens the search row; a second course ticked and confirmed
 * shows as 2 courses in the details, and a new name shows there too.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseListActivityTest {
    private StubServer server;
    /**
     * Id of the one course class 511 starts with; it becomes the single chip in the head grid.
     */
    private int geography;
    /**
     * Every controller built, in start order; tearDown walks it backwards so later screens are
     * destroyed before the screens that opened them.
     */
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cn.mivatro.uilib.utils.ClickUtil.startActivitySelfCheck(new Intent("test.start"));
        server = TextbookTestSupport.serve();
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("token-tea-10", 10, "Ms Li", false, 1);
        geography = courses.addCourse("Geography", 10, 1).id;
        courses.addCourse("History", 10, 1);
        ClassHandler classes = server.handler(ClassHandler.class);
        // The stored course list is a single id string, so the chosen-course grid starts with
        // exactly one entry.
        classes.addClass(511, "Art-A", "arta2026", "2026", 10).coursesID = String.valueOf(geography);
        // Person 10 has the same id as the signed-in teacher, so the members screen has the
        // teacher to list.
        classes.addPerson(10, "Ms Li", null, 8, "2", 0);
        TextbookTestSupport.setSession("token-tea-10", 10, UserInfo.ROLE_TEA);
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        server.stop();
        Session.session().setAccount(null);
    }

    /**
     * Polls up to 300 rounds of 20 ms looper time plus a 10 ms sleep; it does not fail on timeout,
     * and the next assertion does.
     */
    private static void idleUntil(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.get(); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Starts the screen that the activity asked for, as the system would. */
    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call gives the next start
        // in order; call it once for each screen you expect.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Builds whatever class the intent names. This needs an explicit intent: one with no
        // component fails here.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCoursesOfAClassOpenWithTheChosenCourseInTheHeadGrid() throws Exception {
        // Fields copied from the stub's class 511, so the members screen starts from the same
        // values the server holds.
        Classes art = new Classes();
        art.setClassID(511);
        art.setClassName("Art-A");
        art.setCode("arta2026");
        art.setYear("2026");
        art.setCoursesID(String.valueOf(geography));
        art.setJoinClassApproval("0");
        art.setShowAnswer("0");
        art.setRePractice("0");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<ClassMemberActivity> members = Robolectric.buildActivity(ClassMemberActivity.class, ClassMemberActivity.intent(home, art)).setup();
        started.add(members);
        ((TitleView) members.get().findViewById(R.id.title_view)).getmRightButton().performClick();
        Activity details = next(members.get());
        assertEquals(ClassDetailsActivity.class, details.getClass());
        details.findViewById(R.id.detail_course_rel).performClick();
        Activity courses = next(details);
        assertEquals(ClassCourseListActivity.class, courses.getClass());

        RecyclerView list = courses.findViewById(R.id.recyclerview);
        // More than one item means the head row plus at least one course group has loaded.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // One more idle so the RecyclerView lays out its children before getChildAt(0) is read.
        ShadowLooper.idleMainLooper();
        GridView chosen = list.getChildAt(0).findViewById(R.id.grid_view);
        assertEquals(1, chosen.getAdapter().getCount());
        View chip = chosen.getChildAt(0);
        assertTrue(chip.isShown() && chip.getHeight() > 0);
        assertEquals("Geography", ((TextView) chip.findViewById(R.id.text)).getText().toString());

        View search = courses.findViewById(R.id.rl_search);
        int[] at = new int[2];
        search.getLocationInWindow(at);
        // Centre of the search box in window coordinates; for a box at (0, 100) that is 360 by 48,
        // x = 0 + 180 = 180 and y = 100 + 24 = 124.
        float x = at[0] + search.getWidth() / 2f, y = at[1] + search.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up events go through the decor view instead of performClick, so the tap is
        // routed by touch position just as a finger's would be, starting from the outer window.
        courses.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so it counts as a plain
        // tap.
        courses.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(courses.findViewById(R.id.rl_edit).isShown());

        ((TextView) courses.findViewById(R.id.edit_text)).setText("History");
        ListView found = courses.findViewById(R.id.class_courselistview);
        ShadowLooper.idleMainLooper();
        found.getChildAt(0).performClick();
        ((TitleView) courses.findViewById(R.id.title_view)).getmRightButton().performClick();
        idleUntil(courses::isFinishing);
        // The request the details screen made is peeked, not removed, and the course list's own
        // result code and intent are delivered to details as if it had returned.
        Shadows.shadowOf(details).receiveResult(Shadows.shadowOf(details).peekNextStartedActivityForResult().intent,
                Shadows.shadowOf(courses).getResultCode(), Shadows.shadowOf(courses).getResultIntent());
        // Geography plus the newly ticked History gives 2.
        assertEquals("2", ((TextView) details.findViewById(R.id.detail_classcourse)).getText().toString());

        details.findViewById(R.id.detail_classname_rel).performClick();
        Intent rename = Shadows.shadowOf(details).peekNextStartedActivityForResult().intent;
        // The rename screen is never built; its answer is imitated with the same result code and
        // "input" extra that ModifyInfoActivity hands back in its own test.
        Shadows.shadowOf(details).receiveResult(rename, ClassDetailsActivity.SULT_UPDATE_CLASSNAME,
                new Intent().putExtra("input", "Art-B"));
        assertEquals("Art-B", ((TextView) details.findViewById(R.id.detail_classname)).getText().toString());
    }
}
