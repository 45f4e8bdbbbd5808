/*
 * Exercises textbook activation by a 16-character code split over four boxes. Each test gets a
 * TextbookTestSupport backend that holds codes, textbooks and the student's activations; setUp
 * registers one code for textbook 7101 and signs in, and teardown stops the backend. Tests open
 * screens through backend.start, fill the boxes with enter, press the activate button, wait with
 * TextbookTestSupport.until for the server's answer, and then check both the screen and the
 * backend's record. From "My textbooks", a first press finds the textbook and a second activates
 * it; opened with a course's textbook, the screen only accepts a code belonging to that textbook.
 */
package cn.syrarel.yxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.MyTextBookActivity;
import cn.syrarel.yxy.widget.TitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import services.course.dto.TextBookDto;
import stubserver.TextbookTestSupport;

/**
 * Activating a textbook by its code from "My textbooks" or from a course's textbook, and the
 * activated textbook in "My textbooks".
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveTextBookActivityTest {

    private TextbookTestSupport backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        app = RuntimeEnvironment.getApplication();
        // This is the code the tests activate; it belongs to textbook 7101, whose name is expected
        // to be "Shapes and Numbers".
        backend.books.addCode("AB12CD34EF56GH78", 7101);
        backend.signIn(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** My textbooks, then its "Activate" button: the activation screen. */
    private ActiveTextBookActivity openActivation(MyTextBookActivity my) {
        // The activation screen is reached through the title bar's right button. The started
        // intent is checked to target ActiveTextBookActivity before that screen is built from it.
        TitleView title = my.findViewById(R.id.title_view);
        title.getmRightButton().performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        assertEquals(ActiveTextBookActivity.class.getName(), next.getComponent().getClassName());
        return backend.start(ActiveTextBookActivity.class, next);
    }

    /**
     * Cuts code into four slices of four characters and clamps both ends to its length, so a short
     * code leaves the last boxes partial or empty: "AB12CD34EF5" fills "AB12", "CD34", "EF5" and
     * "".
     */
    private static void enter(View form, String code) {
        int[] boxes = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4};
        for (int i = 0; i < 4; i++) {
            ((EditText) form.findViewById(boxes[i])).setText(code.substring(Math.min(code.length(), i * 4), Math.min(code.length(), i * 4 + 4)));
        }
    }

    /**
     * A fixed 360dp-wide screen gives the layout check of the four boxes known sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void codeFindsTheTextbookActivatesItAndMyTextbooksListsIt() throws Exception {
        MyTextBookActivity my = backend.start(MyTextBookActivity.class, MyTextBookActivity.intent(app));
        ListView list = my.findViewById(R.id.courses_list_view);

        ActiveTextBookActivity activation = openActivation(my);
        View form = activation.findViewById(R.id.active_text_book_view);
        // the four boxes of the code stand side by side, each with room to type in
        ShadowLooper.idleMainLooper();
        // right holds the right edge of the previous box. Each box must be shown, have positive
        // width and start at or after that edge, so the boxes sit left to right without
        // overlapping.
        int right = 0;
        for (int box : new int[] {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4}) {
            View edit = form.findViewById(box);
            int[] at = new int[2];
            edit.getLocationInWindow(at);
            assertTrue(edit.isShown() && edit.getWidth() > 0 && at[0] >= right);
            right = at[0] + edit.getWidth();
        }
        // The last box's right edge must stay within the form, so all four boxes fit on one line.
        assertTrue(right <= form.getWidth());
        enter(form, "AB12CD34EF56GH78");
        form.findViewById(R.id.active_btn).performClick();
        TextView title = form.findViewById(R.id.title);
        // The lookup answer arrives asynchronously; the course panel turning visible marks its
        // arrival.
        TextbookTestSupport.until(() -> form.findViewById(R.id.course_lin).getVisibility() == View.VISIBLE);
        assertEquals("Shapes and Numbers", title.getText().toString());
        // Once the textbook is found, the code boxes are hidden and the same button now activates.
        assertEquals(View.GONE, form.findViewById(R.id.edit_lin).getVisibility());

        form.findViewById(R.id.active_btn).performClick();
        // A successful activation closes the screen. The backend then lists 7101 among the
        // student's activations, and the earlier "My textbooks" list fills to one entry.
        TextbookTestSupport.until(activation::isFinishing);
        assertTrue(backend.books.activations.get(backend.studentId).containsKey(7101));
        TextbookTestSupport.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void aWrongOrUsedCodeShowsWhatTheServerSaysOfIt() throws Exception {
        // This is a second code for the same textbook, marked as used by another user id, so the
        // server answers that it is used.
        backend.books.addCode("USED0000USED0000", 7101);
        backend.books.codes.get("USED0000USED0000").usedBy = 9999;
        MyTextBookActivity my = backend.start(MyTextBookActivity.class, MyTextBookActivity.intent(app));
        ActiveTextBookActivity activation = openActivation(my);
        View form = activation.findViewById(R.id.active_text_book_view);
        TextView error = form.findViewById(R.id.error_tv);

        // An 11-character code is refused by the screen itself: the error is visible right after
        // the click, without waiting.
        enter(form, "AB12CD34EF5");
        form.findViewById(R.id.active_btn).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.active_course_code_wrong), error.getText().toString());

        // The error text is cleared before each try, so the wait below sees only the new answer.
        error.setText("");
        // The backend does not know this full-length code, so the error comes from the server and
        // the test waits for its text.
        enter(form, "ZZZZZZZZZZZZZZZZ");
        form.findViewById(R.id.active_btn).performClick();
        TextbookTestSupport.until(() -> error.getText().length() > 0);
        assertEquals(app.getString(R.string.active_course_code_wrong), error.getText().toString());

        error.setText("");
        enter(form, "USED0000USED0000");
        form.findViewById(R.id.active_btn).performClick();
        TextbookTestSupport.until(() -> error.getText().length() > 0);
        assertEquals(app.getString(R.string.active_course_code_uesd), error.getText().toString());
        // After a refused code, the boxes stay visible and the screen stays open, and the good
        // code is still registered in the backend.
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_lin).getVisibility());
        assertFalse(activation.isFinishing());
        assertNotNull(backend.books.codes.get("AB12CD34EF56GH78"));
    }

    @Test
    public void fromACourseOnlyThatTextbooksCodeActivates() throws Exception {
        // A second textbook with its own code lets the test enter a valid code for the wrong
        // textbook.
        backend.books.addTextbook(7201, "Our School Reader", TextbookTestSupport.ORG, backend.teacherId);
        backend.books.addCode("READ1111READ1111", 7201);
        TextBookDto course = new TextBookDto();
        course.setId("7101");
        course.setCourseId(7101);
        course.setName("Shapes and Numbers");
        // Passing a course's textbook in the intent switches the screen to its second form and
        // hides the first.
        Intent intent = ActiveTextBookActivity.intent(app).putExtra(BaseActivity.IntentKeyTextBook, course);
        ActiveTextBookActivity activation = backend.start(ActiveTextBookActivity.class, intent);
        assertEquals(View.GONE, activation.findViewById(R.id.active_text_book_view).getVisibility());
        View form = activation.findViewById(R.id.active_text_book_sec_view);
        TextView error = form.findViewById(R.id.error_tv);
        TextView found = form.findViewById(R.id.error_course);

        enter(form, "READ1111READ1111");
        form.findViewById(R.id.active_btn).performClick();
        // The server's answer names the textbook the code belongs to, which the "right course"
        // string shows after a newline.
        TextbookTestSupport.until(() -> found.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.active_course_not_same), error.getText().toString());
        assertEquals(app.getString(R.string.active_course_right_course, "\nOur School Reader"), found.getText().toString());
        assertFalse(activation.isFinishing());

        enter(form, "AB12CD34EF56GH78");
        form.findViewById(R.id.active_btn).performClick();
        TextbookTestSupport.until(activation::isFinishing);
        assertTrue(backend.books.activations.get(backend.studentId).containsKey(7101));
        // Only the course's own textbook 7101 is activated; the earlier code for 7201 activated
        // nothing.
        assertFalse(backend.books.activations.get(backend.studentId).containsKey(7201));
    }
}
