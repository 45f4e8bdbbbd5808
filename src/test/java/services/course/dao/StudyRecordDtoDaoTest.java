package services.course.dao;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.core.Account;
import services.core.Session;
import services.course.dto.StudyRecordDto;

/**
 * The device's study records: what the player saves is kept per page and marked for upload,
 * the section's totals reach every page of the section, and a record from the server replaces the
 * local one.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordDtoDaoTest {

    private StudyRecordDtoDao dao;

    @Before
    public void setUp() {
        Account account = new Account();
        account.setUserID(804);
        account.setLoginName("user804");
        // The account is set before the dao is made, and destroy() drops an instance left by an
        // earlier test.
        Session.session().setAccount(account);
        StudyRecordDtoDao.destroy();
        dao = StudyRecordDtoDao.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StudyRecordDtoDao.destroy();
        Session.session().setAccount(null);
    }

    /**
     * Every page shares course 9001, chapter 101 and item 201, so they are one section. itemScore
     * is the section's score and pageScore the page's own.
     */
    private static StudyRecordDto page(int pageId, int itemScore, int pageScore) {
        StudyRecordDto dto = new StudyRecordDto();
        dto.setCourseId(9001);
        dto.setChapterId(101);
        dto.setItemId(201);
        dto.setPageId(pageId);
        dto.setItemScore(itemScore);
        dto.setPageScore(pageScore);
        return dto;
    }

    private StudyRecordDto stored(int pageId) {
        for (StudyRecordDto dto : dao.getStudyRecordsByCourseID(9001)) {
            if (dto.getPageId() == pageId) {
                return dto;
            }
        }
        throw new AssertionError("no record of page " + pageId);
    }

    @Test
    public void savedPagesWaitForUploadAndShareTheirSectionTotals() {
        // false marks a local save, so both pages wait for upload.
        dao.saveOrUpdateStudyRecords(Arrays.asList(page(301, 50, 100), page(302, 50, 0)), false);
        assertEquals(2, dao.getLocalNeedCommitStudyRecord().size());

        // The second page is answered: the section's score changes on both pages, the page's own
        // score only on the second.
        dao.saveOrUpdateStudyRecords(Arrays.asList(page(302, 90, 80)), false);
        // The second save's section score 90 reached page 301, while its page score stays 100.
        // Only two records remain, so a save updates a page instead of adding one.
        assertEquals(90, stored(301).getItemScore());
        assertEquals(100, stored(301).getPageScore());
        assertEquals(80, stored(302).getPageScore());
        assertEquals(2, dao.getStudyRecordsByCourseID(9001).size());

        // After an upload nothing waits, and every record carries the server's version.
        dao.resetAllPageStatus(7);
        assertEquals(0, dao.getLocalNeedCommitStudyRecord().size());
        assertEquals(7, stored(302).getMaxVersion());
    }

    @Test
    public void aRecordFromTheServerReplacesTheLocalOne() {
        dao.saveOrUpdateStudyRecords(Arrays.asList(page(301, 50, 100)), false);
        StudyRecordDto fromServer = page(301, 70, 60);
        // true marks a server record. It overwrites the local page score (100 → 60) and leaves
        // pageStatus 0, not waiting for upload.
        dao.saveOrUpdateStudyRecords(Arrays.asList(fromServer), true);
        List<StudyRecordDto> all = dao.getStudyRecordsByCourseID(9001);
        assertEquals(1, all.size());
        assertEquals(60, all.get(0).getPageScore());
        assertEquals(0, all.get(0).getPageStatus());
    }
}
