/*
 * Append-only store of StudyRecord rows in a separate per-login-name database,
 * <loginName>_syncRecordhistory_db, opened the same way as SyncRecordDao: one shared instance for
 * the session user from getInstance, rebuilt on a user switch, or an uncached one from the
 * login-name constructor. Rows are only ever inserted, one at a time or in a batch.
 */
package cn.syrarel.yxy.record.dao;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.record.table.StudyRecord;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.exception.DbException;

public class SyncRecordHistoryDao {
    private Context mContext;
    private DbUtils mDbutils;
    /**
     * Holds the shared SyncRecordHistoryDao despite the field name; cleared by destroy.
     */
    private static SyncRecordHistoryDao mSyncRecordDao;
    private static Account mAccount;

    /**
     * Rebuilds the shared instance whenever the session user ID differs from mAccount, so each
     * user writes to a database named after their own login name.
     */
    public static synchronized SyncRecordHistoryDao getInstance(Context context) {
        Account account = Session.session().getAccount();
        if(mAccount == null || mAccount.getUserID() != account.getUserID()) {
            mAccount = account;
            mSyncRecordDao = null;
        }

        if(mSyncRecordDao == null) {
            mSyncRecordDao = new SyncRecordHistoryDao(context);
        }
        return mSyncRecordDao;

    }

    public static void destroy() {
        mSyncRecordDao = null;
    }

    /**
     * Relies on mAccount already being set by getInstance to pick the database name.
     */
    private SyncRecordHistoryDao(Context context) {
        mContext = context;
        String loginName = mAccount.getLoginName();
        String path = LEIApplication.getInstance().fileDir + ".dbs";
        mDbutils = DbUtils.create(context, path, loginName + "_syncRecordhistory_db");//数据库应该根据用户建立
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same database name under fileDir + "syrarel/leistu/<loginName>/.dbs" and is not
     * cached.
     */
    public SyncRecordHistoryDao(Context context, String loginName) {
        mContext = context;
        String userPath = LEIApplication.getInstance().fileDir + "syrarel/leistu/" + loginName;
        String path = userPath + "/.dbs";
        mDbutils = DbUtils.create(context, path, loginName + "_syncRecordhistory_db");//数据库应该根据用户建立
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 往历史表中插入数据
     */
    public void saveSyncRecordHistory(StudyRecord data) {
        // Every call inserts a new row; a DbException is printed and not reported to the caller.
        try {
            mDbutils.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list is ignored; all rows are saved in one saveAll call. Returns false when the rows
     * could not be saved.
     */
    public boolean saveSyncRecordsHistory(List<StudyRecord> records) {
        if(records == null) {
            return true;
        }

        try {
            // Saved as a single batch, so the false result covers the whole list rather than
            // naming which row failed.
            mDbutils.saveAll(records);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
