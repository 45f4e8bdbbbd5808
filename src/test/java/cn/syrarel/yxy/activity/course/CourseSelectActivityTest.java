/*
 * Walks a teacher from the course home's textbook tab, through the textbook picker, and back,
 * against the stub textbook backend. Setup stores two textbooks under different orgs and owners,
 * the first under the backend's org and teacher. The test searches, picks the single hit and
 * confirms. It then checks that the stub course holds the chosen title and that the picker returns
 * that title as its result.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.course.dto.CourseModelTea;
import stubserver.TextbookTestSupport;

/** A teacher choosing the textbooks of a course from its empty textbook tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectActivityTest {

    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        // The first book is placed under the backend's org and teacher, and the second under ORG +
        // 1 and another owner; after the search, exactly one row is expected.
        backend.books.addTextbook(7201, "Our School Reader", TextbookTestSupport.ORG, backend.teacherId);
        backend.books.addTextbook(7202, "Other Reader", TextbookTestSupport.ORG + 1, 9);
        backend.signIn(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void teacherPicksATextbookAndTheCourseHasIt() throws Exception {
        // the course's textbook tab, which a teacher opens from the course home
        CourseModelTea course = new CourseModelTea();
        course.setId(backend.ocId);
        course.setName("Maths 1");
        course.setAdmin(true);
        Intent intent = CourseHomeActivity.intent(RuntimeEnvironment.getApplication())
                .putExtra(CourseHomeActivity.COURSE_MODEL, course)
                .putExtra(CourseHomeActivity.ACTION_DEFAULT, CourseHomeActivity.TEXTBOOK_CLICK);
        // With ACTION_DEFAULT set to TEXTBOOK_CLICK, the home goes straight on to the section
        // screen, which is read back as the next started intent.
        CourseHomeActivity home = backend.start(CourseHomeActivity.class, intent);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseAppDetailActivity.class.getName(), next.getComponent().getClassName());
        CourseAppDetailActivity tab = backend.start(CourseAppDetailActivity.class, next);
        // no textbook yet: the course's admin is offered to choose some
        View choose = tab.findViewById(R.id.text_book_fragment_view).findViewById(R.id.remind_btn);
        // The empty tab's choose button shows only after its load, so `until` polls for it.
        TextbookTestSupport.until(() -> choose.isShown());
        choose.performClick();
        next = shadowOf(tab).getNextStartedActivity();
        assertEquals(CourseSelectActivity.class.getName(), next.getComponent().getClassName());
        CourseSelectActivity select = backend.start(CourseSelectActivity.class, next);
        TitleView title = select.findViewById(R.id.title_view);
        // The title's right text counts the picked books; "Confirm (0)" signals that the picker
        // has loaded with nothing picked.
        TextbookTestSupport.until(() -> "Confirm (0)".equals(title.getRightTextView().getText().toString()));

        ((EditText) select.findViewById(R.id.edit_text)).setText("our school");
        ListView found = select.findViewById(R.id.class_courselistview);
        TextbookTestSupport.until(() -> found.getAdapter().getCount() == 1);
        // Clicking the row's own view picks it, which raises the count to "Confirm (1)".
        found.getAdapter().getView(0, null, found).performClick();
        assertEquals("Confirm (1)", title.getRightTextView().getText().toString());

        title.getmRightButton().performClick();
        // Confirming sends the pick to the stub and finishes the picker. The stub course's
        // textbooks then hold exactly the chosen title, and the result intent carries it under
        // "selectedCourses" with RESULT_OK.
        TextbookTestSupport.until(select::isFinishing);
        assertEquals(Arrays.asList("Our School Reader"), backend.courses.course(backend.ocId).textbooks);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Our School Reader", shadowOf(select).getResultIntent().getStringExtra("selectedCourses"));
    }
}
