/*
 * Opens the course home screen on its textbook tab against the TextbookTestSupport backend, then
 * checks the chapter list and what a chapter click starts. setUp links textbook 7101 to the
 * backend's course and signs in. The test activates the book, and openTextbookTab adds a class,
 * starts the screen and answers the download question before it returns the list. openTextbookTab
 * also keeps the added class in k, so its id can be matched in the player's URL.
 */
package cn.syrarel.yxy.fragment.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;

import welnovik.player.CoursePlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import services.course.dto.CourseModelStu;
import stubserver.CourseHandler;
import stubserver.TextbookTestSupport;

/**
 * The course's textbook tab: a student's activated textbook shows its chapters from the downloaded
 * package, and a chapter opens in the course player.
 */
@RunWith(RobolectricTestRunner.class)
public class TextBookFragmentTest {

    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        // The last check of the test expects this id, 7101, back as the player's course id.
        backend.books.setCourseTextbooks(backend.ocId, 7101);
        backend.signIn(true);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the backend is stopped either way.
        backend.stop();
    }

    /**
     * Set only by openTextbookTab, so reading its id before the tab is opened would fail on null.
     */
    private CourseHandler.ClassInfo k;

    private RecyclerView openTextbookTab() throws InterruptedException {
        k = backend.courses.addClass(backend.ocId, "Class A", "K1", backend.teacherId);
        // The model names the backend's course and the class just added, and that class id is the
        // one the chapter URL must carry.
        CourseModelStu model = new CourseModelStu();
        model.setId(backend.ocId);
        model.setName("Maths 1");
        model.setClassId(k.id);
        // The tab lookup below relies on the screen starting with TEXTBOOK_CLICK as its default
        // action.
        Intent intent = CourseHomeActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(CourseHomeActivity.COURSE_MODEL, model)
                .putExtra(CourseHomeActivity.ACTION_DEFAULT, CourseHomeActivity.TEXTBOOK_CLICK);
        CourseHomeActivity home = backend.start(CourseHomeActivity.class, intent);
        View tab = home.findViewById(R.id.text_book_fragment_view);
        // on mobile data the app asks before it downloads the textbook's package
        TextbookTestSupport.until(() -> askingDialog(home) != null);
        askingDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the chapter list (the textbook picker above it has a list of its own)
        return tab.findViewById(R.id.refresh_layout).findViewById(R.id.recycler_view);
    }

    /** The download question of this screen (screens of earlier tests may ask too). */
    private static AlertDialog askingDialog(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context can be a wrapper around the activity, so wrappers are peeled off
            // until an Activity or a plain context is reached. An Application context never equals
            // the screen.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog instanceof AlertDialog && dialog.isShowing() && owner == screen) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void activatedTextbookShowsItsChapters() throws Exception {
        // The third argument is a time 100,000,000 ms, about 27.8 hours, after now.
        backend.books.activate(backend.studentId, 7101, System.currentTimeMillis() + 100_000_000L);
        RecyclerView rows = openTextbookTab();
        // the textbook's header and its two chapters
        TextbookTestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        // a chapter opens in the course player, with the student's class
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Without the measure and layout above, the rows are never bound and
        // findViewHolderForAdapterPosition returns null. Position 2 is the second chapter, after
        // the header at 0 and the first chapter at 1.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_view).performClick();
        // Matched with contains, so the host in front and any later parameters do not matter.
        String wanted = "learnCourse.html?chapterId=712&classId=" + k.id + "&isPreview=false";
        boolean opened = false;
        // Every started activity is drained, since others may come before the player, and |= keeps
        // opened true once any one matches.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened |= CoursePlayerActivity.class.getName().equals(started.getComponent().getClassName())
                    && started.getStringExtra(CoursePlayerActivity.URL_KEY).contains(wanted);
        }
        assertTrue(opened);
        assertEquals("7101", CoursePlayerActivity.iStoreCourse.getId());
    }
}
