package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.activity.MyStoreCourseMenuItemActivity;
import cn.syrarel.yxy.widget.TitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TextbookTestSupport;

/**
 * A student's textbooks from the Mine tab (J25) to a textbook's detail (J24): its package is
 * downloaded and its chapters listed; the menu opens its bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseDetailActivityTest {

    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        backend.signIn(true);
        backend.books.activate(backend.token(), 7101, System.currentTimeMillis() + 100_000_000L);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void myTextbookOpensItsChaptersAndItsBookmarks() throws Exception {
        MainActivity main = backend.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mine_resource).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyTextBookActivity.class.getName(), mine.getComponent().getClassName());
        MyTextBookActivity my = backend.start(MyTextBookActivity.class, mine);
        ListView books = my.findViewById(R.id.courses_list_view);
        TextbookTestSupport.until(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1);
        books.performItemClick(books.getAdapter().getView(0, null, books), 0, 0);
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(MyCourseDetailActivity.class.getName(), detail.getComponent().getClassName());

        MyCourseDetailActivity course = backend.start(MyCourseDetailActivity.class, detail);
        // on mobile data the app asks before it downloads the package
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView chapters = course.findViewById(R.id.coursedetail_listview);
        TextbookTestSupport.until(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);

        ((TitleView) course.findViewById(R.id.title_view)).getmRightButton().performClick();
        Intent menu = shadowOf(course).getNextStartedActivity();
        assertEquals(MyStoreCourseMenuItemActivity.class.getName(), menu.getComponent().getClassName());
        MyStoreCourseMenuItemActivity marks = backend.start(MyStoreCourseMenuItemActivity.class, menu);
        TitleView title = marks.findViewById(R.id.title_view);
        assertEquals(marks.getString(R.string.course_menu_bookmarks_title), title.getTitleTextView().getText().toString());
    }
}
