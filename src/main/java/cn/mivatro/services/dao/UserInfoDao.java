package cn.mivatro.services.dao;

import android.content.Context;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.core.UserInfo;

/**
 * One instance per logged-in account; the database name is fixed from the login name at creation, and
 * a new instance for the new account's "<loginName>_db" file is made when the account changes.
 */
public class UserInfoDao {
    private static UserInfoDao mUserInfoDao;
    private DbUtils mDbUtils;
    private String mLoginName;

    public static UserInfoDao getInstance(Context c) {
        if (mUserInfoDao == null
                || !mUserInfoDao.mLoginName.equals(Session.session().getAccount().getLoginName())) {
            mUserInfoDao = new UserInfoDao(c);
        }
        return mUserInfoDao;
    }

    public UserInfoDao(Context c) {
        // Needs a logged-in session; with no account this throws before the table is created.
        mLoginName = Session.session().getAccount().getLoginName();
        mDbUtils = DbUtils.create(c, mLoginName + "_db");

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
