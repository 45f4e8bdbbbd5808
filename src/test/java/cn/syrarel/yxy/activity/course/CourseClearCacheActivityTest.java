/*
 * Drives the settings screen's clear-cache entry through to the textbook cache screen against a
 * stub textbook backend. Each test saves textbook records, writes fake downloaded files under the
 * app's file directory for some of them, then opens the screens in order. It finishes by checking
 * which directories survive the delete and how many rows remain listed.
 */
package cn.syrarel.yxy.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.SettingActivity;
import cn.syrarel.yxy.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import services.course.dto.TextBook;
import stubserver.TextbookTestSupport;

/**
 * Clearing downloaded textbooks from the settings: only textbooks with files are listed; the
 * chosen one's files go.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseClearCacheActivityTest {

    /**
     * Stub backend that signs in and starts the screens; it is created before each test and
     * stopped after it.
     */
    private TextbookTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new TextbookTestSupport();
        backend.signIn(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a textbook record holding only an id and a name, which is enough for listing it and
     * for matching its cache directory by course id.
     */
    private static TextBook book(int id, String name) {
        TextBook b = new TextBook();
        b.setCourseId(id);
        b.setCourseName(name);
        return b;
    }

    /**
     * Fakes a downloaded textbook by writing a 2048-byte image into fileDir +
     * ".course_<id>/page1". It returns the parent ".course_<id>" directory, which is what a clear
     * is expected to remove; for example, id 7101 gives ".course_7101".
     */
    private static File download(int id) throws Exception {
        File dir = new File(LEIApplication.getInstance().fileDir + ".course_" + id + "/page1");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "square.png"))) {
            out.write(new byte[2048]);
        }
        return dir.getParentFile();
    }

    @Test
    public void chosenDownloadedTextbookIsCleared() throws Exception {
        // Three books are saved but only 7101 and 7103 get files, so the clear screen should list
        // 2 rows and leave out 7102.
        TextBook.saveTextBooks(Arrays.asList(book(7101, "Shapes and Numbers"), book(7102, "Not Downloaded"), book(7103, "Other Book")));
        File shapes = download(7101);
        File other = download(7103);
        SettingActivity settings = backend.start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.setting_clear_cache).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CourseClearCacheActivity.class.getName(), next.getComponent().getClassName());
        CourseClearCacheActivity clear = backend.start(CourseClearCacheActivity.class, next);
        ListView list = clear.findViewById(R.id.courses_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // The test does not fix the adapter's row order, so the row of the book to clear is found
        // by name rather than assumed to be 0.
        int row = "Shapes and Numbers".equals(((TextBook) list.getAdapter().getItem(0)).getName()) ? 0 : 1;

        View rowView = list.getAdapter().getView(row, null, list);
        // The order matters: select the row, tap the title's right button, then confirm in the
        // latest dialog, whose button id comes from the UI library's reminder layout.
        list.performItemClick(rowView, row, row);
        ((TitleView) clear.findViewById(R.id.title_view)).getmRightButton().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.mivatro.uilib.R.id.remind_confirm).performClick();

        // Only the chosen book's directory is gone; the other downloaded book stays, and the list
        // drops from 2 rows to 1.
        assertFalse(shapes.exists());
        assertTrue(other.exists());
        assertEquals(1, list.getAdapter().getCount());
    }
}
