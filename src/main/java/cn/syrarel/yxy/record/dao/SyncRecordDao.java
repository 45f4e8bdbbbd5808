/*
 * Stores StudyRecord rows, identified by courseID, lessonID, sectionID and pageID, in a
 * per-login-name database through xutils DbUtils. getInstance keeps one shared instance for the
 * session user and rebuilds it when the user ID changes, while the public two-argument constructor
 * opens a database in a login-name folder instead. On a miss, lookups return null, or create and
 * save a new record, depending on the method. Database errors are printed and turned into fallback
 * values (null, 0 or a blank record) rather than thrown.
 */
package cn.syrarel.yxy.record.dao;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.record.table.StudyRecord;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class SyncRecordDao {
    private Context mContext;
    private DbUtils mDbutils;
    /**
     * Shared instance handed out by getInstance; destroy clears it.
     */
    private static SyncRecordDao mSyncRecordDao;
    /**
     * Account the shared instance was opened for; compared by user ID to notice a change of user.
     */
    private static Account mAccount;

    /**
     * For example, after a call as user 7 a call as user 9 sees a different user ID, drops the old
     * instance and opens one named after user 9's login name. Because destroy leaves mAccount set,
     * the next call for the same user simply builds a fresh instance.
     */
    public static synchronized SyncRecordDao getInstance(Context context) {
        Account account = Session.session().getAccount();
        if (mAccount == null || mAccount.getUserID() != account.getUserID()) {
            mAccount = account;
            mSyncRecordDao = null;
        }

        if (mSyncRecordDao == null) {
            mSyncRecordDao = new SyncRecordDao(context);
        }
        return mSyncRecordDao;

    }

    public static void destroy() {
        mSyncRecordDao = null;
    }

    /**
     * Reads the login name from mAccount, so it must run only after getInstance has set that
     * field; the file <loginName>_syncRecord_db sits in fileDir + ".dbs". A table-creation error
     * is printed and the instance is still used.
     */
    private SyncRecordDao(Context context) {
        mContext = context;
        String loginName = mAccount.getLoginName();
        String path = LEIApplication.getInstance().fileDir + ".dbs";
        mDbutils = DbUtils.create(context, path, loginName + "_syncRecord_db");//数据库应该根据用户建立
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cached by getInstance; uses the same database name but inside fileDir +
     * "syrarel/leistu/<loginName>/.dbs", a different directory from the shared instance.
     */
    public SyncRecordDao(Context context, String loginName) {
        mContext = context;
        String userPath = LEIApplication.getInstance().fileDir + "syrarel/leistu/" + loginName;
        String path = userPath + "/.dbs";
        mDbutils = DbUtils.create(context, path, loginName + "_syncRecord_db");//数据库应该根据用户建立
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdateSyncRecords(List<StudyRecord> records) {
    }

    /**
     * Returns the matching row with the highest id. On a miss it creates and saves a new record
     * through newStudyRecord; on a DbException it builds the same keyed record but does not save
     * it.
     */
    public StudyRecord getStudyRecord(int courseID, int lessonID, int sectionID, int pageID) {
        try {
            StudyRecord studyRecord = mDbutils.findFirst(Selector.from(StudyRecord.class)
                    .where("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID)
                    .and("pageID", "=", pageID)
                    .orderBy("id", true));

            if (studyRecord == null) {
                studyRecord = newStudyRecord(courseID, lessonID, sectionID, pageID);
            }

            return studyRecord;
        } catch (DbException e) {
            e.printStackTrace();
            StudyRecord studyRecord = new StudyRecord();
            studyRecord.setCourseID(courseID);
            studyRecord.setLessonID(lessonID);
            studyRecord.setSectionID(sectionID);
            studyRecord.setPageID(pageID);

            return studyRecord;
        }
    }

    /**
     * All matching rows in ascending id order; null when the query throws.
     */
    public List<StudyRecord> findPageStudyRecords(int courseID, int lessonID, int sectionID, int pageID) {
        List<StudyRecord> records;
        try {
            records = mDbutils.findAll(Selector.from(StudyRecord.class)
                    .where("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID)
                    .and("pageID", "=", pageID)
                    .orderBy("id", false));

            return records;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves immediately, so each call inserts another row even when one already exists for the
     * same four keys.
     */
    public StudyRecord newStudyRecord(int courseID, int lessonID, int sectionID, int pageID) {
        StudyRecord studyRecord = new StudyRecord();
        studyRecord.setCourseID(courseID);
        studyRecord.setLessonID(lessonID);
        studyRecord.setSectionID(sectionID);
        studyRecord.setPageID(pageID);

        saveSyncRecord(studyRecord);

        return studyRecord;
    }

    /**
     * Unlike getStudyRecord this never creates a row: a miss gives whatever findFirst returns, and
     * an error gives a blank StudyRecord with default fields.
     */
    public StudyRecord findStudyRecord(int courseID, int lessonID, int sectionID, int pageID) {
        try {
            StudyRecord record = mDbutils.findFirst(Selector.from(StudyRecord.class)
                    .where("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID)
                    .and("pageID", "=", pageID));

            return record;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return new StudyRecord();
    }

    /**
     * Each call inserts; a null record is ignored, and the method is synchronized on this
     * instance.
     */
    public synchronized void saveSyncRecord(StudyRecord data) {
        if (data == null) {
            return;
        }

        try {
            mDbutils.save(data);
            StudyRecord latestData = mDbutils.findFirst(Selector.from(StudyRecord.class)
                    .orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upsert by the four keys: count the matching rows, update every one of them with this
     * record's values if any exist, otherwise insert. Then the section score and completion are
     * copied onto every stored page row of the same course, lesson and section, e.g. saving page 3
     * of section 2 with sectionScore 80 sets 80 on each row of section 2.
     */
    public void saveOrUpdateSyncRecord(StudyRecord data) {
        if (data == null) {
            return;
        }

        try {
            int courseID = data.getCourseID();
            int lessonID = data.getLessonID();
            int sectionID = data.getSectionID();
            int pageID = data.getPageID();

            WhereBuilder whereBuilder = WhereBuilder.b("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID)
                    .and("pageID", "=", pageID);
            long result = mDbutils.count(Selector.from(StudyRecord.class).where(whereBuilder));

            if (result > 0) {
                mDbutils.update(data, whereBuilder);
            } else {
                mDbutils.save(data);
            }

            //更新小节的分数信息
            WhereBuilder whereSectionBuilder = WhereBuilder.b("courseID", "=", courseID)
                    .and("lessonID", "=", lessonID)
                    .and("sectionID", "=", sectionID);

            // Plain SQL over the s_studyrecord_tab table, with the values joined into the text and
            // the WHERE clause taken from the WhereBuilder's string form, its IDs bound.
            String sql = "update s_studyrecord_tab set sectionScore = " + data.getSectionScore() +
                    " , sectionComplete = " + data.getSectionComplete() +
                    " where " + whereSectionBuilder.toString();
            mDbutils.execNonQuery(new SqlInfo(sql, whereSectionBuilder.getArgs().toArray()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row of the course, with no filter beyond courseID.
     */
    public void deleteSyncSuccessedRecordByCourseID(int courseID) {
        try {
            mDbutils.delete(StudyRecord.class, WhereBuilder.b("courseID", "=", courseID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the whole StudyRecord table of this database.
     */
    public void deleteSyncSuccessedRecord() {
        try {
            mDbutils.delete(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteSyncSuccessedRecords(List<StudyRecord> records) {
        try {
            mDbutils.deleteAll(records);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the query throws, so callers must handle null as well as an empty list.
     */
    public List<StudyRecord> findAll() {
        List<StudyRecord> records = null;
        try {
            records = mDbutils.findAll(StudyRecord.class);
            return records;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<StudyRecord> findByCourseID(int courseID) {
        List<StudyRecord> records = null;
        try {
            records = mDbutils.findAll(Selector.from(StudyRecord.class)
                    .where("courseID", "=", courseID));
            return records;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The long count is narrowed to int; 0 is returned both for no rows and for an error.
     */
    public int countSyncRecord(int courseid) {
        try {
            long count = mDbutils.count(Selector.from(StudyRecord.class).where("courseID", "=", courseid));
            return (int) count;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public int countSyncRecord() {
        try {
            long count = mDbutils.count(Selector.from(StudyRecord.class));
            return (int) count;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Looks up by primary key; null both when no row has that id and when the query throws.
     */
    public StudyRecord findByRecordID(int id) {
        StudyRecord record = null;
        try {
            record = mDbutils.findById(StudyRecord.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return record;
    }
}
