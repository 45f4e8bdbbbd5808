/*
 * Checks StudyRecordManager for one user against two stores: the study record store and the
 * pending sync store that feeds uploads. page builds records that all belong to course 9001,
 * lesson 101 and section 201, differing only in page id and section score, and stored picks a
 * record by page id or fails. Results are read back through fresh DAO instances, so the tests see
 * what was persisted rather than the manager's own state.
 */
package cn.syrarel.yxy.record.manager;

import static org.junit.Assert.assertEquals;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.record.dao.StudyRecordDao;
import cn.syrarel.yxy.record.dao.SyncRecordDao;
import cn.syrarel.yxy.record.table.StudyRecord;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xutils.DbUtils;

/**
 * A user's page records: saved locally and queued for upload, with the section's values on every
 * page of the section, and moved to the history once the upload succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordManagerTest {

    private static final String USER = "user807";

    private LEIApplication app;
    private StudyRecordManager manager;

    @Before
    public void setUp() {
        app = LEIApplication.getInstance();
        manager = new StudyRecordManager(app, USER);
    }

    private static StudyRecord page(int pageID, int sectionScore) {
        StudyRecord record = new StudyRecord();
        record.setCourseID(9001);
        record.setLessonID(101);
        record.setSectionID(201);
        record.setPageID(pageID);
        record.setSectionScore(sectionScore);
        record.setSectionComplete(1);
        return record;
    }

    /**
     * Throws an AssertionError naming the page, so a missing record fails the test clearly instead
     * of returning null.
     */
    private static StudyRecord stored(List<StudyRecord> records, int pageID) {
        for (StudyRecord record : records) {
            if (record.getPageID() == pageID) {
                return record;
            }
        }
        throw new AssertionError("no record of page " + pageID);
    }

    @Test
    public void aSavedPageGivesTheSectionsNewValuesToTheOtherPages() throws Exception {
        // Each call passes the same page twice, once for each of the manager's two record
        // arguments. After page 302 is saved with score 60, page 301's stored score moves from 80
        // to 60 in both stores.
        manager.record(page(301, 80), page(301, 80));
        manager.record(page(302, 60), page(302, 60));
        assertEquals(60, stored(new StudyRecordDao(app, USER).getStudyRecords(), 301).getSectionScore());
        assertEquals(60, stored(new SyncRecordDao(app, USER).findAll(), 301).getSectionScore());
    }

    @Test
    public void openingANewPageKeepsTheSectionValuesOfTheOthers() throws Exception {
        manager.record(page(301, 80), page(301, 80));
        // Page 302 was never saved, yet asking for it yields the section's score of 80, and page
        // 301 keeps its 80.
        assertEquals(80, manager.getStudyRecord(9001, 101, 201, 302).getSectionScore());
        assertEquals(80, stored(new StudyRecordDao(app, USER).getStudyRecords(), 301).getSectionScore());
    }

    @Test
    public void uploadedRecordsStayPendingWhenTheHistoryCannotBeSaved() throws Exception {
        manager.record(page(301, 80), page(301, 80));
        SyncRecordDao pending = new SyncRecordDao(app, USER);
        // The history database cannot be written.
        DbUtils.create(app, app.fileDir + "syrarel/leistu/" + USER + "/.dbs", USER + "_syncRecordhistory_db")
                .getDatabase().close();
        manager.syncRecordSuccessed(pending.findAll());
        // The pending record is still queued, since it could not be moved to the history.
        assertEquals(1, pending.findAll().size());
    }
}
