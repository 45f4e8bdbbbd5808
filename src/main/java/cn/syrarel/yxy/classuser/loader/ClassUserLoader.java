/*
 * Stores class-membership rows (ClassUser) in a per-account SQLite database through xutils
 * DbUtils. The constructor names the database after the logged-in account and creates the table if
 * needed, so a session must exist before construction. Rows are matched by the pair of class ID
 * and user ID. The add-or-update path reuses an existing row's id so the row is updated instead of
 * duplicated, while saveClassUser only inserts new pairs. Database errors are printed and
 * swallowed, so callers get no failure signal.
 */
package cn.syrarel.yxy.classuser.loader;

import android.content.Context;

import cn.syrarel.table.ClassUser;
import cn.syrarel.yxy.loader.BaseLoader;

import java.util.List;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class ClassUserLoader extends BaseLoader {

    private DbUtils mDbUtils;

    public ClassUserLoader(Context context) throws DbException {
        super(context);
        // The file name is the login name plus "_db", so each account gets its own database.
        mDbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName() + "_db");
        mDbUtils.createTableIfNotExist(ClassUser.class);
    }

    public void removeUserFromClass(int userID, int classID) {
        try {
            // Deletes every row matching both the class ID and the user ID.
            mDbUtils.delete(ClassUser.class, WhereBuilder.b("classID", "=", classID).and("userID", "=", userID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void addOrUpdateUserToClass(ClassUser classUser) {
        try {
            ClassUser cu = mDbUtils.findFirst(Selector.from(ClassUser.class).where("classID", "=", classUser.getClassID()).and("userID", "=", classUser.getUserID()));
            if (cu != null) {
                // Copying the stored id onto the incoming object makes saveOrUpdate update that
                // row rather than insert a second row for the same pair.
                classUser.setId(cu.getId());
            }
            mDbUtils.saveOrUpdate(classUser);

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void addOrUpdateUsersToClass(List<ClassUser> classUsers) {
        // Each user is looked up and saved on its own, so a failure for one element is printed and
        // the loop goes on with the next.
        for (int i = 0; i < classUsers.size(); i++) {
            addOrUpdateUserToClass(classUsers.get(i));
        }
    }

    public void saveClassUser(ClassUser classUser) {
        try {
            ClassUser cu = mDbUtils.findFirst(Selector.from(ClassUser.class).where("classID", "=", classUser.getClassID()).and("userID", "=", classUser.getUserID()));
            // Unlike addOrUpdateUserToClass, an existing row for the pair is left unchanged.
            if (cu == null) {
                mDbUtils.saveOrUpdate(classUser);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void updateClassUserStatus(int classID, int status) {
        try {
            // Sets the status of every row in the class, whatever the user; for example classID 12
            // and status 1 give "update c_classuser_tab set status = 1 where classID = 12".
            mDbUtils.execNonQuery(String.format("update c_classuser_tab set status = %d where classID = %d", status, classID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSucceed() {

    }

    @Override
    public void handleFail() {

    }

    @Override
    public void handleCancel() {

    }

    @Override
    public boolean handleResponse(String s) {
        // This loader does no network work, so responses are never accepted.
        return false;
    }

    @Override
    public void handleDestroy() {

    }
}
