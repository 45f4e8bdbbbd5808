/*
 * Runs SelectFileActivity, opened with type "*" and a maxCount, over four small files that setUp
 * writes into LEIApplication's fileDir: a pdf, a pptx, a zip and a rar. One test waits for the
 * document groups to fill, picks the pdf, confirms and reads the result intent. The other opens
 * the archives tab and checks that a second pick past a limit of 1 brings up the too-many toast.
 * Every list read is preceded by settle, because the lists fill only after the look-up finishes.
 */
package cn.syrarel.yxy.hw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.GenericHeaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The file picker of the H5 file plugin over this machine's files: the documents and
 * archives kept in the app's file folder are offered by kind, and the picked file is handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {

    @Before
    public void setUp() throws Exception {
        // The permission is granted on the shadow application before any screen starts, so the
        // picker runs as if the user had already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(LEIApplication.getInstance().fileDir);
        dir.mkdirs();
        // Each file holds its own name as bytes, so none is empty. One pdf, one slides file and
        // two archives give the counts the tests expect.
        for (String name : new String[]{"notes.pdf", "slides.pptx", "photos.zip", "old.rar"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(name.getBytes());
            }
        }
    }

    private static ActivityController<SelectFileActivity> open(int maxCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFileActivity.class);
        intent.putExtra("type", "*");
        intent.putExtra("maxCount", maxCount);
        return Robolectric.buildActivity(SelectFileActivity.class, intent).setup();
    }

    /** Waits for the picker's look-up thread and its hop back to the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep and a main-looper idle, about 3 s. The idle runs
        // what the look-up posted back, and the final assertTrue fails the test if done never
        // held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the files were not listed", done.getAsBoolean());
    }

    @Test
    public void pickedDocumentIsHandedBack() throws Exception {
        SelectFileActivity activity = open(1).get();
        ExpandableListView list = activity.findViewById(R.id.selectfile_expandableListView);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // document groups: word, slides, pdf, sheets
        settle(() -> groups.getGroupCount() == 4 && groups.getChildrenCount(2) == 1);
        // Group 1, slides, holds slides.pptx. Group 0 stays empty because no word file was
        // written.
        assertEquals(1, groups.getChildrenCount(1));
        assertEquals(0, groups.getChildrenCount(0));

        // Expanding first is needed because getFlatListPosition maps only children of expanded
        // groups. The packed position (2, 0) is notes.pdf, the only child of the pdf group.
        list.expandGroup(2);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        list.performItemClick(null, flat, 0);
        GenericHeaderView header = activity.findViewById(R.id.generic_header_view);
        // With maxCount 1 and one pick, the header's right button is expected to finish the screen
        // with RESULT_OK.
        header.rightButton().performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picks come back as a HashSet of path strings under selectFiles, and only the file
        // name is checked because the folder comes from the application.
        HashSet<String> picked = (HashSet<String>) shadowOf(activity).getResultIntent().getSerializableExtra("selectFiles");
        assertEquals(1, picked.size());
        assertTrue(picked.iterator().next().endsWith("/notes.pdf"));
    }

    @Test
    public void archivesTabAndTheSelectionLimit() throws Exception {
        SelectFileActivity activity = open(1).get();
        activity.findViewById(R.id.tab4).performClick();
        ListView zips = activity.findViewById(R.id.zip_listview);
        // Both photos.zip and old.rar belong in the archives list, hence a count of 2.
        settle(() -> zips.getAdapter().getCount() == 2);

        // The first click fills the one allowed slot, and the second goes past maxCount 1.
        zips.performItemClick(null, 0, 0);
        zips.performItemClick(null, 1, 0);

        assertTrue(shows(ShadowToast.getLatestToast().getView(), activity.getString(R.string.select_file_count_to_many)));
    }

    /**
     * Searches a view tree depth-first and is true as soon as one TextView's text equals the
     * string exactly. A view that is neither a TextView nor a ViewGroup, or a null view, counts as
     * no match.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
