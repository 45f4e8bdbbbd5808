package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.CourseClassSelectActivity;
import cn.syrarel.yxy.activity.CreateFolderActivity;
import cn.syrarel.yxy.activity.ResourceMoveActivity;
import cn.syrarel.yxy.activity.ResourcePermitActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceItemDto;
import stubserver.ActivityHandler;
import stubserver.CourseHandler;
import stubserver.ResourceHandler;
import stubserver.StubServer;
import stubserver.TextbookTestSupport;

/**
 * The course home's sections as a user reaches them: the overview tab, the activity lists
 * with a tap opening the H5 page, and the resource tab with a new folder.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsScreensTest {

    private static final int TEACHER = 901;
    private static final int STUDENT = 902;
    private static final long HOUR = 3600_000L;

    private StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private int ocId;
    private int classId;

    @Before
    public void setUp() throws Exception {
        server = TextbookTestSupport.serve();
        CourseHandler courses = server.handler(CourseHandler.class);
        courses.signIn("tea-token", TEACHER, "Ms Lin", false, 90);
        courses.signIn("stu-token", STUDENT, "Tom", true, 90);
        ocId = courses.addCourse("Chemistry", TEACHER, 90).id;
        CourseHandler.ClassInfo k = courses.addClass(ocId, "Class A", "AAAA", TEACHER);
        k.members.put(STUDENT, 1);
        classId = k.id;
        server.handler(ResourceHandler.class).signIn("tea-token", TEACHER, "Ms Lin", false);
    }

    @After
    public void tearDown() {
        // closing the screens takes their views off the app's event buses
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        server.stop();
        Session.session().setAccount(null);
    }

    private static void signIn(String token, int userId, boolean student) {
        Account account = new Account();
        account.setToken(token);
        account.setUserID(userId);
        account.setLoginName("user" + userId);
        UserInfo user = new UserInfo();
        user.setRole(student ? UserInfo.ROLE_STU : UserInfo.ROLE_TEA);
        user.setUserID(userId);
        account.setUser(user);
        Session.session().setAccount(account);
    }

    private Activity openCourse(BaseCourseModel model, String action) {
        model.setId(ocId);
        model.setName("Chemistry");
        Intent intent = CourseHomeActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(CourseHomeActivity.COURSE_MODEL, model);
        if (action != null) {
            intent.putExtra(CourseHomeActivity.ACTION_DEFAULT, action);
        }
        return open(CourseHomeActivity.class, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, screen);
        return screen.get();
    }

    private static void settle(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The view showing exactly this text, or null; rows of lists are looked for in what their
     * adapters give, whether or not the screen has room to lay them out.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (find(row, text) != null) {
                    return row;
                }
            }
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (find(holder.itemView, text) != null) {
                    return holder.itemView;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The laid-out view showing exactly this text on screen, with a size, or null: what a user sees
     * (unlike {@link #find}, which also looks into list adapters).
     */
    private static View onScreen(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return shown(view) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view is on screen with a size. */
    private static boolean shown(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The content of the drop-down or sheet shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("nothing pops up", window != null && window.isShowing());
        return window.getContentView();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    // the overview tab lists the week's activities and the join requests; its publish pop-up
    // opens the vote page
    @Test
    public void overviewTabShowsTheWeeksActivitiesAndPublishes() throws Exception {
        long now = System.currentTimeMillis();
        server.handler(ActivityHandler.class).addActivity(ocId, 2, "Which lab day?", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classId);
        server.handler(CourseHandler.class).classInfo(classId).members.put(903, 0);
        signIn("tea-token", TEACHER, false);

        Activity home = openCourse(new CourseModelTea(), null);

        settle(() -> find(root(home), "Which lab day?") != null, "the week's activity is not listed");
        // the announcement's publish entry and the join requests show their labels where they take taps
        assertNotNull("the publish entry carries no label",
                onScreen(home.findViewById(R.id.tea_publish_gonggao_Lin), home.getString(R.string.announcement_publish)));
        settle(() -> onScreen(home.findViewById(R.id.linear), "1" + home.getString(R.string.join_class_course_apply_count)) != null,
                "the join requests are not where they are tapped");

        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        home.findViewById(R.id.pop_img).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
        View vote = find(grid, home.getString(R.string.activity_more_menu_vote));
        assertNotNull("no vote in the publish pop-up", vote);
        grid.performItemClick(vote, 1, 1);
        assertTrue(opened().contains("/vote/publish/"));
    }

    /** What the last screen opened was given (the page's address for a web page). */
    private static String opened() {
        String url = null;
        for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            url = String.valueOf(next.getExtras());
        }
        return String.valueOf(url);
    }

    // the student's activity list; a tap on a homework opens its H5 page
    @Test
    public void activityListTapOpensTheHomeworkPage() throws Exception {
        long now = System.currentTimeMillis();
        ActivityHandler.Activity essay = server.handler(ActivityHandler.class)
                .addActivity(ocId, 4, "Essay on acids", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classId);
        signIn("stu-token", STUDENT, true);
        CourseModelStu model = new CourseModelStu();
        model.setClassId(classId);

        Activity home = openCourse(model, CourseHomeActivity.ACTIVTY_CLICK);
        settle(() -> onScreen(root(home), "Essay on acids") != null, "the homework is not shown");
        View row = onScreen(root(home), "Essay on acids");
        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();

        String page = opened();
        assertTrue(page, page.contains("/" + essay.id));
    }

    // The student's classroom list asks for all its kinds (type -1) and lists them
    @Test
    public void classroomTabListsTheClassroomActivities() throws Exception {
        long now = System.currentTimeMillis();
        server.handler(ActivityHandler.class).addActivity(ocId, 2, "Which lab day?", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classId);
        signIn("stu-token", STUDENT, true);
        CourseModelStu model = new CourseModelStu();
        model.setClassId(classId);

        Activity home = openCourse(model, CourseHomeActivity.ACTIVTY_CLICK);
        settle(() -> find(root(home), "Classroom") != null, "no classroom tab");
        find(root(home), "Classroom").performClick();
        settle(() -> page(2) != null && find(page(2), "Which lab day?") != null, "the classroom activity is not listed");
    }

    // A kind picked above the classroom list stays picked when its row of kinds is bound again
    @Test
    public void classroomKindStaysPickedWhenItsRowIsBoundAgain() throws Exception {
        long now = System.currentTimeMillis();
        server.handler(ActivityHandler.class).addActivity(ocId, 2, "Which lab day?", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classId);
        server.handler(ActivityHandler.class).addActivity(ocId, 1, "Roll call", TEACHER, "Ms Lin", now - HOUR, now + HOUR, classId);
        signIn("tea-token", TEACHER, false);
        CourseModelTea model = new CourseModelTea();
        model.setAdmin(true);
        model.setEntered(true);
        Activity home = openCourse(model, null);
        GridView apps = home.findViewById(R.id.grid_view);
        settle(() -> shown(apps) && apps.getChildCount() > 4, "the app grid is not shown");
        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        apps.performItemClick(apps.getChildAt(4), 4, 4);
        Activity list = open(CourseAppDetailActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> onScreen(root(list), "Roll call") != null, "the classroom activities are not shown");
        RecyclerView kinds = list.findViewById(R.id.recyclerView);
        kinds.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle(() -> onScreen(root(list), "Roll call") == null && onScreen(root(list), "Which lab day?") != null,
                "picking the vote kind does not narrow the list");

        kinds.getAdapter().notifyDataSetChanged();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull("the list went back to all kinds", onScreen(root(list), "Roll call"));
        assertNotNull(onScreen(root(list), "Which lab day?"));
    }

    /** The activity list's page of this channel (2: classroom), once it has a view. */
    private static View page(int channel) {
        for (androidx.fragment.app.Fragment f : cn.syrarel.yxy.fragment.activity.ActivityFragment.childFragmentManager.getFragments()) {
            if (f.getView() != null && f.getArguments().getInt(cn.syrarel.yxy.fragment.activity.ActivityItemFragment.CHANNEL_CODE) == channel) {
                return f.getView();
            }
        }
        return null;
    }

    // The student's overview tab: the grade card shows the student's score; the newest
    // announcement pops up on the first visit only; the student's own join request to another
    // class of the course is the teacher's to see, so no join counter shows
    @Test
    public void overviewShowsTheScoreAndTheNewAnnouncementOnce() throws Exception {
        server.handler(CourseHandler.class).addClass(ocId, "Class B", "BBBB", TEACHER).members.put(STUDENT, 0);
        ActivityHandler activities = server.handler(ActivityHandler.class);
        activities.setGrade(ocId, 7, 100f, 88.5f, System.currentTimeMillis() + HOUR);
        activities.addAnnouncement(ocId, "New room", "Room 101 from now on.", "Ms Lin");
        signIn("stu-token", STUDENT, true);
        CourseModelStu model = new CourseModelStu();
        model.setClassId(classId);

        Activity home = openCourse(model, null);
        settle(() -> "88.5".contentEquals(((TextView) home.findViewById(R.id.score_tv)).getText()), "the score is not shown");
        settle(() -> ((TextView) home.findViewById(R.id.size)).getText().length() > 0, "the join requests are not answered");
        assertEquals(View.GONE, home.findViewById(R.id.my_fragment_join).getVisibility());
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "no announcement");
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(find(pop.getContentView(), "New room"));
        pop.getContentView().findViewById(R.id.close_img).performClick();
        // the pop-up marked the course's announcements read as it showed (a request of its own,
        // given a moment to arrive); the course is visited again
        Thread.sleep(200);
        home.finish();

        Activity again = openCourse(model, null);
        settle(() -> "88.5".contentEquals(((TextView) again.findViewById(R.id.score_tv)).getText()), "the score is not shown");
        // the answer to "is there a new announcement" comes alongside the score's
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertSame("the announcement popped up again", pop, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    // the teacher's resource tab: a new folder made through the add menu is listed
    @Test
    public void newFolderFromTheAddMenuIsListed() throws Exception {
        server.handler(ResourceHandler.class).addItem(ocId, 0, 4, "Safety rules.pdf", TEACHER, "Ms Lin", "application/pdf", 1024);
        signIn("tea-token", TEACHER, false);

        Activity home = openCourse(new CourseModelTea(), CourseHomeActivity.RESOURCE_CLICK);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity resources = open(CourseResourceDetailActivity.class, detail);
        settle(() -> find(root(resources), "Safety rules.pdf") != null, "the resource is not listed");

        resources.findViewById(R.id.plus_img).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        GridView grid = menu.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent create = shadowOf(resources).getNextStartedActivity();
        assertEquals(CreateFolderActivity.class.getName(), create.getComponent().getClassName());

        Activity folder = open(CreateFolderActivity.class, create);
        ((EditText) folder.findViewById(R.id.edit_text)).setText("Lab reports");
        folder.findViewById(R.id.right_button_rela).performClick();
        settle(folder::isFinishing, "the folder screen did not close");

        settle(() -> find(root(resources), "Lab reports") != null, "the new folder is not listed");
    }

    // The resource tab's search lists the files whose names hold the words typed
    @Test
    public void resourceSearchListsItsHits() throws Exception {
        ResourceHandler resources = server.handler(ResourceHandler.class);
        resources.addItem(ocId, 0, 4, "Safety rules.pdf", TEACHER, "Ms Lin", "application/pdf", 1024);
        resources.addItem(ocId, 0, 4, "Lab plan.pdf", TEACHER, "Ms Lin", "application/pdf", 1024);
        signIn("tea-token", TEACHER, false);
        Activity home = openCourse(new CourseModelTea(), CourseHomeActivity.RESOURCE_CLICK);
        Activity list = open(CourseResourceDetailActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> list.findViewById(R.id.search) != null, "no search on the resource tab");

        list.findViewById(R.id.search).performClick();
        Activity search = open(ResourceSearchActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.edit_text)).setText("Safety");
        settle(() -> find(root(search), "Safety rules.pdf") != null, "the hit is not listed");
        assertNull(find(root(search), "Lab plan.pdf"));
    }

    // who may see a resource: the class picker narrows it from every class to class B
    @Test
    public void classPickerNarrowsWhoSeesAResource() throws Exception {
        CourseHandler courses = server.handler(CourseHandler.class);
        int classB = courses.addClass(ocId, "Class B", "BBBB", TEACHER).id;
        ResourceHandler.Item video = server.handler(ResourceHandler.class)
                .addItem(ocId, 0, 1, "Titration.mp4", TEACHER, "Ms Lin", "video/mp4", 4096);
        signIn("tea-token", TEACHER, false);
        Activity home = openCourse(new CourseModelTea(), null);
        CourseResourceItemDto item = new CourseResourceItemDto();
        item.setId(video.id);
        item.setTitle(video.title);
        item.setShare(video.share);
        ArrayList<CourseResourceItemDto> chosen = new ArrayList<>();
        chosen.add(item);

        // what the resource list's "permissions" option does
        ActivityRouter.accessRight(home, chosen, 0);
        Activity permit = open(ResourcePermitActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle(() -> ((CheckBox) permit.findViewById(R.id.check1)).isChecked(), "the item's setting is not shown");
        View chosenClasses = permit.findViewById(R.id.check3_lin);
        assertNotNull("the choice carries no label", onScreen(chosenClasses, permit.getString(R.string.resource_permit_classes)));
        chosenClasses.performClick();
        ShadowLooper.idleMainLooper();
        View classes = permit.findViewById(R.id.classes_lin);
        assertNotNull("the class picker carries no label", onScreen(classes, permit.getString(R.string.classs)));
        classes.performClick();
        ShadowLooper.idleMainLooper();

        Activity picker = open(CourseClassSelectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle(() -> find(root(picker), "Class A") != null, "the course's classes are not listed");
        find(root(picker), "Class A").performClick();
        picker.findViewById(R.id.right_button_rela).performClick();
        ShadowLooper.idleMainLooper();
        permit.findViewById(R.id.right_button_rela).performClick();
        settle(permit::isFinishing, "the setting was not saved");

        assertEquals(2, video.share);
        assertEquals(Arrays.asList(classB), video.classIds);
    }

    // moving a file into a folder picked on the folder tree; "move here" where it already is
    // is refused
    @Test
    public void fileMovedIntoAFolderPickedOnTheTree() throws Exception {
        ResourceHandler resources = server.handler(ResourceHandler.class);
        ResourceHandler.Item week = resources.addItem(ocId, 0, 0, "Week 1", TEACHER, "Ms Lin", null, 0);
        ResourceHandler.Item notes = resources.addItem(ocId, 0, 4, "Notes.pdf", TEACHER, "Ms Lin", "application/pdf", 10);
        signIn("tea-token", TEACHER, false);
        Activity home = openCourse(new CourseModelTea(), null);
        CourseResourceItemDto item = new CourseResourceItemDto();
        item.setId(notes.id);
        item.setParentId(0);
        ArrayList<CourseResourceItemDto> chosen = new ArrayList<>();
        chosen.add(item);

        // what the resource list's "move" option does
        ActivityRouter.resourceMove(home, chosen, 0, null);
        Activity top = open(ResourceMoveActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle(() -> find(root(top), "Week 1") != null, "the folder tree is not listed");
        top.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, notes.parentId);

        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        find(root(top), "Week 1").performClick();
        ShadowLooper.idleMainLooper();
        Intent folder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the folder was not opened", folder);
        Activity inWeek = open(ResourceMoveActivity.class, folder);
        inWeek.findViewById(R.id.confirm).performClick();
        settle(inWeek::isFinishing, "the move did not finish");

        assertEquals(week.id, notes.parentId);
        assertTrue(top.isFinishing());
    }

    // on a phone's screen: the overview's app grid puts four apps a row, each name under
    // its icon; its Classroom app opens the classroom list, which builds its type header, gives the
    // list the room below the filters, and whose class filter carries its label and drops down the
    // course's classes
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void classroomListFromTheAppGrid() throws Exception {
        signIn("tea-token", TEACHER, false);
        CourseModelTea model = new CourseModelTea();
        model.setAdmin(true);
        model.setEntered(true);
        Activity home = openCourse(model, null);
        GridView apps = home.findViewById(R.id.grid_view);
        settle(() -> shown(apps) && apps.getChildCount() > 4, "the app grid is not shown");
        View first = apps.getChildAt(0);
        View classroom = apps.getChildAt(4);
        assertEquals("not four apps a row", first.getTop(), apps.getChildAt(3).getTop());
        assertTrue(classroom.getTop() > first.getTop());
        View icon = classroom.findViewById(R.id.img_view);
        View name = onScreen(classroom, home.getString(R.string.course_app_class));
        assertTrue("the app's name is not under its icon", shown(icon) && name != null
                && name.getTop() >= icon.getBottom() && name.getLeft() < icon.getRight() && name.getRight() > icon.getLeft());

        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        apps.performItemClick(classroom, 4, 4);
        Activity list = open(CourseAppDetailActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> onScreen(root(list), list.getString(R.string.active_tab_attendance)) != null,
                "the classroom types are not shown");
        ViewPager pager = list.findViewById(R.id.view_pager);
        View filters = list.findViewById(R.id.tea_selected_type_view);
        assertTrue("the list gets no room", shown(pager) && pager.getHeight() > root(list).getHeight() / 2);
        int[] pagerAt = new int[2];
        int[] filtersAt = new int[2];
        pager.getLocationOnScreen(pagerAt);
        filters.getLocationOnScreen(filtersAt);
        assertTrue("the list lies under the filters", pagerAt[1] >= filtersAt[1] + filters.getHeight());

        View classes = list.findViewById(R.id.classes_lin);
        assertNotNull("the class filter carries no label", onScreen(classes, list.getString(R.string.classs)));
        classes.performClick();
        View dropDown = popup();
        settle(() -> onScreen(dropDown, "Class A") != null, "the course's classes are not dropped down");
    }

    // on a phone's screen: the student's Resources tab lists the course's resources; its search
    // opens with its field and a way back
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void studentsResourceTabListsAndOpensTheSearch() throws Exception {
        ResourceHandler resources = server.handler(ResourceHandler.class);
        resources.addItem(ocId, 0, 4, "Safety rules.pdf", TEACHER, "Ms Lin", "application/pdf", 1024);
        resources.addItem(ocId, 0, 1, "Titration.mp4", TEACHER, "Ms Lin", "video/mp4", 4096);
        resources.signIn("stu-token", STUDENT, "Tom", true);
        signIn("stu-token", STUDENT, true);
        CourseModelStu model = new CourseModelStu();
        model.setClassId(classId);

        Activity home = openCourse(model, CourseHomeActivity.RESOURCE_CLICK);
        settle(() -> onScreen(root(home), "Titration.mp4") != null, "the resources are not shown");
        View search = home.findViewById(R.id.search);
        assertNotNull("the search carries no label", onScreen(search, home.getString(R.string.search)));
        // the app refuses to open the same screen twice within a second
        Thread.sleep(1100);
        search.performClick();
        Activity found = open(ResourceSearchActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue("the search field is not shown", shown(found.findViewById(R.id.edit_text)));
        View back = onScreen(root(found), found.getString(R.string.cancel));
        assertNotNull("the search has no way back", back);
        back.performClick();
        assertTrue(found.isFinishing());
    }

    // on a phone's screen: the teacher's type filter drops down its types above the shade, and
    // an item's option sheet shows its actions by name
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void resourceFilterAndOptionsShowTheirChoices() throws Exception {
        server.handler(ResourceHandler.class).addItem(ocId, 0, 4, "Safety rules.pdf", TEACHER, "Ms Lin", "application/pdf", 1024);
        signIn("tea-token", TEACHER, false);
        Activity home = openCourse(new CourseModelTea(), CourseHomeActivity.RESOURCE_CLICK);
        Activity resources = open(CourseResourceDetailActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> onScreen(root(resources), "Safety rules.pdf") != null, "the resource is not shown");

        resources.findViewById(R.id.type_lin).performClick();
        View types = popup();
        settle(() -> onScreen(types, resources.getString(R.string.type_video)) != null, "the types are not dropped down");
        types.findViewById(R.id.shadow).performClick();

        View options = resources.findViewById(R.id.option_img);
        assertTrue("the item's options can't be reached", shown(options));
        options.performClick();
        View sheet = popup();
        settle(() -> onScreen(sheet, resources.getString(R.string.resource_option_move)) != null, "the options carry no names");
        assertNotNull(onScreen(sheet, resources.getString(R.string.resource_set_permit)));
        assertNotNull(onScreen(sheet, resources.getString(R.string.delete)));
    }

    // each kind offered above the homework list asks the list for a type of its own
    @Test
    public void homeworkKindsEachAskForTheirOwnType() throws Exception {
        signIn("tea-token", TEACHER, false);
        Activity activity = open(Activity.class, null);
        cn.syrarel.yxy.fragment.activity.view.ActivityListSelectView select = new cn.syrarel.yxy.fragment.activity.view.ActivityListSelectView(activity);
        activity.setContentView(select);
        List<Integer> types = new ArrayList<>();
        select.setCallBack(request -> types.add(request.getType()));
        select.setTypeList(0);
        select.findViewById(R.id.activity_lin).performClick();
        AdapterView<?> kinds = popup().findViewById(R.id.type_list);
        for (int i = 1; i < kinds.getAdapter().getCount(); i++) {
            kinds.performItemClick(null, i, i);
        }
        assertEquals(types.toString(), new java.util.HashSet<>(types).size(), types.size());
    }
}
