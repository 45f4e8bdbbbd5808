/*
 * Opens the main shell on its Course tab as a teacher with one ongoing and one ended course, and
 * checks the three pager pages and their lists. The teacher is signed in on CourseTestSupport's
 * shared server; Calculus 1601 keeps its default publish status while Topology 1601 is set to 3,
 * which puts it on the ended page. titles reads course names from a page's ListView by building
 * each adapter row, and waitForTitles repeats that with main-looper idling until the page shows
 * the expected count.
 */
package cn.syrarel.yxy.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import services.course.service.CourseTestSupport;
import stubserver.CourseHandler;

/** The Course tab of the main shell, with its all / ongoing / ended pages. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CourseTestSupport.server();
    }

    @After
    public void closeScreens() {
        CourseTestSupport.closeAll();
    }

    private static List<String> titles(View page) {
        // Reads rows through the adapter's getView, so the result does not depend on which rows
        // are laid out; a missing list or adapter gives an empty list.
        ListView list = page.findViewById(R.id.courses_list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // trim drops surrounding spaces, so only the course name is compared.
            names.add(((TextView) row.findViewById(R.id.title)).getText().toString().trim());
        }
        return names;
    }

    private static View page(ViewPager pager, int page) {
        // getItem gives the page's CourseItemFragment; its view is null until the fragment has
        // created it.
        return ((CourseItemFragment) ((cn.syrarel.yxy.fragment.course.adapter.CoursePagerAdapter) pager.getAdapter()).getItem(page)).getView();
    }

    private static List<String> waitForTitles(ViewPager pager, int page, int count) {
        long end = System.currentTimeMillis() + 10_000;
        List<String> names = new ArrayList<>();
        // After ten seconds it returns the last titles read, so a wrong count shows up in the
        // caller's assertEquals.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            View v = ((CourseItemFragment) ((cn.syrarel.yxy.fragment.course.adapter.CoursePagerAdapter) pager.getAdapter()).getItem(page)).getView();
            // A page whose view does not exist yet keeps the names read before.
            names = v == null ? names : titles(v);
            if (names.size() == count) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return names;
    }

    @Test
    public void courseTabListsOngoingCoursesAndTheEndedOnes() {
        CourseTestSupport.signIn(1601, "Ms Yan", false, CourseTestSupport.ORG);
        CourseHandler h = CourseTestSupport.courses();
        h.addCourse("Calculus 1601", 1601, CourseTestSupport.ORG);
        // Publish status 3 puts Topology on the ended page, so the ongoing page lists Calculus
        // only.
        h.addCourse("Topology 1601", 1601, CourseTestSupport.ORG).publishStatus = 3;

        // The shell reopens the tab it showed last; this user last had the Course tab open.
        LEIApplication.getInstance().mainTabCurrentTag = MainActivity.COURSE_CLICK;
        MainActivity main = CourseTestSupport.open(MainActivity.class, null);
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The shell is expected to open on page 1, the ongoing page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of("Calculus 1601"), waitForTitles(pager, 1, 1));
        View ongoing = page(pager, 1);
        // The search bar stays hidden on the ongoing page; the all page shows it, checked at the
        // end.
        assertEquals("the search shows where nothing wires it", View.GONE, ongoing.findViewById(R.id.rl_search).getVisibility());
        // the creator's badge sits inline before the name, no taller than its line
        ListView list = ongoing.findViewById(R.id.courses_list_view);
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.title);
        // The ImageSpan over the first character is the creator's badge.
        ImageSpan badge = ((Spanned) title.getText()).getSpans(0, 1, ImageSpan.class)[0];
        assertTrue(badge.getDrawable().getIntrinsicHeight() <= title.getLineHeight());

        // Page 2, the ended page, lists only Topology; page 0, the all page, lists both courses.
        pager.setCurrentItem(2);
        assertEquals(List.of("Topology 1601"), waitForTitles(pager, 2, 1));
        pager.setCurrentItem(0);
        assertTrue(waitForTitles(pager, 0, 2).containsAll(List.of("Calculus 1601", "Topology 1601")));
        assertEquals(View.VISIBLE, page(pager, 0).findViewById(R.id.rl_search).getVisibility());
    }
}
