package cn.mivatro.services.dao;

import android.content.Context;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.core.UserInfo;

/**
 * One instance per process; the database name is fixed from the login name at first creation, so a
 * later account switch keeps writing to the first account's "<loginName>_db" file.
 */
public class UserInfoDao {
    private static UserInfoDao mUserInfoDao;
    private DbUtils mDbUtils;

    public static UserInfoDao getInstance(Context c) {
        if (mUserInfoDao == null) {
            mUserInfoDao = new UserInfoDao(c);
        }
        return mUserInfoDao;
    }

    public UserInfoDao(Context c) {
        // Needs a logged-in session; with no account this throws before the table is created.
        mDbUtils = DbUtils.create(c, Session.session().getAccount().getLoginName() + "_db");

        try {
            // Failure is only printed, so saveUser may then fail the same way.
            mDbUtils.createTableIfNotExist(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveUser(UserInfo userInfo) {
        try {
            mDbUtils.saveOrUpdate(userInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
