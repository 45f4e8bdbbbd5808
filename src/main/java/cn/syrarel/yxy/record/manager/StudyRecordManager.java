/*
 * Keeps a learner's study records in a local study table and a pending-sync table, plus a history
 * table that takes rows once an upload succeeds. Callers write both copies with record, read
 * either copy by course, lesson, item and page IDs, and report an uploaded batch with
 * syncRecordSuccessed, which moves it from pending to history.
 */
package cn.syrarel.yxy.record.manager;

import android.content.Context;

import cn.syrarel.yxy.manager.BaseManager;
import cn.syrarel.yxy.record.dao.StudyRecordDao;
import cn.syrarel.yxy.record.dao.SyncRecordDao;
import cn.syrarel.yxy.record.dao.SyncRecordHistoryDao;
import cn.syrarel.yxy.record.table.StudyRecord;

import java.util.List;

import xutils.exception.DbException;

public class StudyRecordManager extends BaseManager {

    private StudyRecordDao mStudyRecordDao;

    private SyncRecordDao  mSyncRecordDao;

    private SyncRecordHistoryDao mSyncRecordHistoryDao;

    public StudyRecordManager(Context context) {
        super(context);
        // Uses the shared DAO instances from getInstance, while the userKey constructor builds its
        // own instances for that key.
        mStudyRecordDao = StudyRecordDao.getInstance(context);
        mSyncRecordDao = SyncRecordDao.getInstance(context);
    }

    public StudyRecordManager(Context context,String userKey){
        super(context);
        mStudyRecordDao = new StudyRecordDao(context,userKey);
        mSyncRecordDao = new SyncRecordDao(context,userKey);
        mSyncRecordHistoryDao = new SyncRecordHistoryDao(context,userKey);
    }

    /**
     * The study row is written before the sync row; if the second write throws, the first stays
     * saved and the DbException reaches the caller.
     */
    public void record(StudyRecord record, StudyRecord syncRecord) throws DbException {
        mStudyRecordDao.saveOrUpdateStudyRecord(record, false);
        mSyncRecordDao.saveOrUpdateSyncRecord(syncRecord);
    }

    public StudyRecord getStudyRecord(int courseID, int lessonID, int itemID, int pageID) {
        return mStudyRecordDao.getStudyRecord(courseID, lessonID, itemID, pageID);
    }

    public StudyRecord getSyncRecord(int courseID, int lessonID, int itemID, int pageID) {
        return mSyncRecordDao.getStudyRecord(courseID, lessonID, itemID, pageID);
    }

    /**
     * The pending rows are deleted only once the history is saved, so a failure leaves records
     * pending rather than lost.
     */
    public void syncRecordSuccessed(List<StudyRecord> records) {
        if (mSyncRecordHistoryDao.saveSyncRecordsHistory(records)) {
            mSyncRecordDao.deleteSyncSuccessedRecords(records);
        }
    }

    @Override
    public void onDestroy() {
        // After this call, record and the getters dereference null fields, so the manager must not
        // be used again.
        mStudyRecordDao = null;
        mSyncRecordDao = null;
    }
}
