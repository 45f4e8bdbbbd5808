/*
 * Robolectric tests against a textbook backend built fresh for each test, with a student signed in
 * and textbook 7101 activated until 100,000,000 ms from now (about 27.8 hours). The first test
 * goes from the main screen's Mine entry through the textbook list to the detail screen. There it
 * accepts the mobile-data prompt and checks the chapter rows, the hidden expiry banner, where the
 * title is placed and the bookmarks menu. The second test opens the detail screen directly, goes
 * to the first chapter's files and downloads its only section. It then waits for the saved
 * download record and its local file.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.activity.MyStoreCourseMenuItemActivity;
import cn.syrarel.yxy.widget.TitleView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import services.course.dto.TextBookDto;
import services.resource.CoursePageDownloadModel;
import stubserver.TextbookTestSupport;

/**
 * A student's textbooks from the Mine tab to a textbook's detail: its package is
 * downloaded and its chapters listed (all shown, no expiry banner while the textbook is valid);
 * its name stands left in the title bar, beside the back button and centred in the bar's height;
 * the menu opens its bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseDetailActivityTest {

    /**
     * A new fixture each test, so downloads and activations do not carry over between tests.
     */
    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        backend.signIn(true);
        // The expiry lies ahead of the clock, so the textbook is valid for the whole test and the
        // expiry banner must stay hidden.
        backend.books.activate(backend.studentId, 7101, System.currentTimeMillis() + 100_000_000L);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The qualifiers give a 360 by 640 dp screen, so views are laid out with real sizes for the
     * height and position checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myTextbookOpensItsChaptersAndItsBookmarks() throws Exception {
        MainActivity main = backend.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_resource).performClick();
        // Robolectric records the intent without starting it, so backend.start runs the next
        // screen by hand.
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTextBookActivity.class.getName(), mine.getComponent().getClassName());
        MyTextBookActivity my = backend.start(MyTextBookActivity.class, mine);
        ListView books = my.findViewById(R.id.courses_list_view);
        // Waits until the adapter is set and holds only the one activated textbook.
        TextbookTestSupport.until(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1);
        books.performItemClick(books.getAdapter().getView(0, null, books), 0, 0);
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), detail.getComponent().getClassName());

        MyCourseDetailActivity course = backend.start(MyCourseDetailActivity.class, detail);
        // on mobile data the app asks before it downloads the package
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the prompt lets the package download and the chapters load.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView chapters = course.findViewById(R.id.coursedetail_listview);
        TextbookTestSupport.until(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);
        // One more idle pass lets pending main-thread work, such as laying out the rows, run
        // before the child views are checked.
        ShadowLooper.idleMainLooper();
        assertFalse("a valid textbook shows the expiry banner", course.findViewById(R.id.course_dateEnd_layout).isShown());
        // The child count counts only rows that have been laid out, unlike the adapter count, so 2
        // means both chapters fit on screen.
        assertEquals(2, chapters.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = chapters.getChildAt(i);
            assertTrue(row.isShown() && row.getHeight() > 0 && row.findViewById(R.id.download_btn).getHeight() > 0);
        }

        TitleView bar = course.findViewById(R.id.title_view);
        TextView name = bar.getTitleTextView();
        // The text's vertical centre is its top plus its top padding plus half the text layout's
        // height. This must fall within 1 px of half the bar's height; for a 48 px bar that is 24.
        assertEquals("the title is centred in the bar's height", bar.getHeight() / 2f,
                name.getTop() + name.getTotalPaddingTop() + name.getLayout().getHeight() / 2f, 1f);
        // The title starts left of where a centred title would start, and its text begins at or
        // after the back button's right edge.
        assertTrue("the title stands left, after the back button", name.getLeft() < (bar.getWidth() - name.getWidth()) / 2
                && name.getLeft() + name.getTotalPaddingLeft() >= bar.getmLeftButton().getRight());
        bar.getmRightButton().performClick();
        Intent menu = shadowOf(course).getNextStartedActivity();
        assertEquals(MyStoreCourseMenuItemActivity.class.getName(), menu.getComponent().getClassName());
        MyStoreCourseMenuItemActivity marks = backend.start(MyStoreCourseMenuItemActivity.class, menu);
        TitleView title = marks.findViewById(R.id.title_view);
        assertEquals(marks.getString(R.string.course_menu_bookmarks_title), title.getTitleTextView().getText().toString());
    }

    @Test
    public void aChaptersFilesAreDownloadedForStudyWithoutNetwork() throws Exception {
        // Builds the detail intent directly with the textbook from textbook(), skipping the Mine
        // tab and the list.
        Intent detail = MyCourseDetailActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra("IntentKeyStoreCourse", textbook());
        MyCourseDetailActivity course = backend.start(MyCourseDetailActivity.class, detail);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView chapters = course.findViewById(R.id.coursedetail_listview);
        TextbookTestSupport.until(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);

        // the first chapter's download button: its files, section by section
        chapters.getAdapter().getView(0, null, chapters).findViewById(R.id.download_btn).performClick();
        Intent files = shadowOf(course).getNextStartedActivity();
        assertEquals(LessonsClearActivity.class.getName(), files.getComponent().getClassName());
        LessonsClearActivity clear = backend.start(LessonsClearActivity.class, files);
        ExpandableListView sections = clear.findViewById(R.id.listview);
        // The first chapter's files form a single section group.
        assertEquals(1, sections.getExpandableListAdapter().getGroupCount());
        View section = sections.getExpandableListAdapter().getGroupView(0, false, null, sections);
        section.findViewById(R.id.down_load_btn).performClick();
        // on mobile data the app asks first
        ShadowDialog.getLatestDialog().findViewById(R.id.forward_confirm).performClick();

        // Polls the stored download records for course 7101. A read that throws counts as not yet,
        // and the wait ends when exactly one record has status 1.
        TextbookTestSupport.until(() -> {
            try {
                List<CoursePageDownloadModel> list = CoursePageDownloadModel.findListByCourseId(7101);
                return list.size() == 1 && list.get(0).status == 1;
            } catch (Exception e) {
                return false;
            }
        });
        CoursePageDownloadModel square = CoursePageDownloadModel.findListByCourseId(7101).get(0);
        assertEquals(711, square.lessonId);
        // The record's local path must point to a file of exactly 79 bytes.
        assertEquals(79, new File(square.localFile).length());
    }

    /**
     * Uses 7101 both as the string id and as the course id, the same textbook the backend
     * activated in setUp.
     */
    private static TextBookDto textbook() {
        TextBookDto dto = new TextBookDto();
        dto.setId("7101");
        dto.setCourseId(7101);
        dto.setName("Shapes and Numbers");
        dto.setType(1);
        return dto;
    }
}
