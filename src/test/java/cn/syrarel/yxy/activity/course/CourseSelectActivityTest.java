package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import stubserver.TextbookTestSupport;

/** A teacher choosing the textbooks of a course (J22). */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectActivityTest {

    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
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
        CourseSelectActivity select = backend.start(CourseSelectActivity.class, CourseSelectActivity.intent(RuntimeEnvironment.getApplication()).putExtra("course_id", backend.ocId));
        TitleView title = select.findViewById(R.id.title_view);
        TextbookTestSupport.until(() -> "Confirm (0)".equals(title.getRightTextView().getText().toString()));

        ((EditText) select.findViewById(R.id.edit_text)).setText("our school");
        ListView found = select.findViewById(R.id.class_courselistview);
        TextbookTestSupport.until(() -> found.getAdapter().getCount() == 1);
        found.getAdapter().getView(0, null, found).performClick();
        assertEquals("Confirm (1)", title.getRightTextView().getText().toString());

        title.getmRightButton().performClick();
        TextbookTestSupport.until(select::isFinishing);
        assertEquals(Arrays.asList("Our School Reader"), backend.courses.course(backend.ocId).textbooks);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Our School Reader", shadowOf(select).getResultIntent().getStringExtra("selectedCourses"));
    }
}
