/*
 * Stores and reads system notifications in a SQLite database kept for each signed-in user through
 * DbUtils. The constructor opens the database named after the account's user ID and creates the
 * SysNotify table, so every later call works on that user's table. Saving goes through
 * saveOrUpdate, and the two queries return either a ten-row page or every unread row. Both queries
 * turn a null result or any exception into an empty list, so callers never get null.
 */
package cn.syrarel.yxy.message.loader;

import android.content.Context;

import cn.syrarel.table.SysNotify;
import cn.syrarel.yxy.loader.BaseLoader;

import java.util.ArrayList;
import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class SystemLoader extends BaseLoader {
    private DbUtils dbUtils;
    /**
     * Initialized before the constructor body runs, so a session holding an account must exist
     * when the loader is built.
     */
    private Account account = Session.session().getAccount();
    private Context context;

    public SystemLoader(Context context) {
        super(context);
        this.context = context;
        // For example, user ID 42 gives the database name "42_db", which keeps each account's
        // notifications apart.
        dbUtils = DbUtils.create(context, account.getUserID() + "_db");
        try {
            dbUtils.createTableIfNotExist(SysNotify.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建或修改本地消息
     */
    public void saveOrUpdateSysToDb(SysNotify sysNotify) {
        try {
            // Inserts or replaces the row; a DbException is only printed, so the caller gets no
            // sign of failure.
            dbUtils.saveOrUpdate(sysNotify);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询本地消息
     */
    public List<SysNotify> querySystemList(int page) {
        List<SysNotify> sysNotifies = null;
        try {
            // Pages are 1-based with ten rows each: page 3 gives offset 20 and returns rows 21 to
            // 30 in createTime order, the true flag choosing the direction.
            sysNotifies = dbUtils.findAll(Selector.from(SysNotify.class).orderBy("createTime", true).limit(10).offset(((page - 1) * 10)));
            if (sysNotifies == null)
                sysNotifies = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            sysNotifies = new ArrayList<>();
        }
        return sysNotifies;
    }

    /**
     * 查询未读消息
     */
    public List<SysNotify> queryUnreadSystemList() {
        List<SysNotify> sysNotifies = null;
        try {
            // There is no limit here: every row whose readed column is false comes back at once.
            sysNotifies = dbUtils.findAll(Selector.from(SysNotify.class).where("readed", "=", false).orderBy("createTime", true));
            if (sysNotifies == null)
                sysNotifies = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            sysNotifies = new ArrayList<>();
        }
        return sysNotifies;
    }

    public void handleSucceed() {

    }

    public void handleFail() {

    }

    public void handleCancel() {

    }

    public void handleDestroy() {

    }

    public boolean handleResponse(String content) {
        return false;
    }
}
