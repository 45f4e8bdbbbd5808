/*
 * Wraps UserLoader for UI code, forwarding its callbacks to a single Callback and reporting loader
 * creation failures through onDbException. requestUser and requestUsers share one lazily created
 * loader and one mCallback. Each call replaces both, so only the most recent caller is notified.
 * queryClassUsers and queryUserByUsername build a new loader per call. The username lookup checks
 * the local database first and asks the loader to fetch only when nothing is cached.
 */
package cn.syrarel.yxy.user.manager;

import android.content.Context;

import cn.syrarel.yxy.user.loader.UserLoader;

import java.util.HashMap;
import java.util.List;

import services.core.UserInfo;

import xutils.exception.DbException;

public class UserManager {
    private Context mContext;
    private UserLoader mLoader;
    private Callback mCallback;

    public UserManager(Context context) {
        mContext = context;
    }

    public void requestUser(int userId, Callback callback) {
        mCallback = callback;

        // Created on first use. If creation fails, mLoader stays null and the next call tries
        // again.
        if (mLoader == null) {
            try {
                mLoader = new UserLoader(mContext);
            } catch (DbException e) {
                mCallback.onDbException(e);
                return;
            }
        }
        // Only the single-user methods forward to mCallback; the list methods are empty because
        // this path only starts requestUser.
        mLoader.setCallback(new UserLoader.UserCallback() {
            @Override
            public void onRequestUserSuccessed(UserInfo userInfo) {
                mCallback.onRequestUserSuccessed(userInfo);
            }

            @Override
            public void onRequestUserFailed() {
                mCallback.onRequestUserFailed();
            }

            @Override
            public void onRequestUsersSuccessed(List<UserInfo> userInfo) {

            }

            @Override
            public void onRequestUsersFailed() {

            }
        });
        mLoader.setUserId(userId);
        mLoader.requestUser();
    }

    public void requestUsers(int classId, Callback callback) {
        mCallback = callback;

        if (mLoader == null) {
            try {
                mLoader = new UserLoader(mContext);
            } catch (DbException e) {
                mCallback.onDbException(e);
                return;
            }
        }
        // Only the list methods forward to mCallback, mirroring requestUser the other way round.
        mLoader.setCallback(new UserLoader.UserCallback() {
            @Override
            public void onRequestUserSuccessed(UserInfo userInfo) {

            }

            @Override
            public void onRequestUserFailed() {

            }

            @Override
            public void onRequestUsersSuccessed(List<UserInfo> userInfo) {
                mCallback.onRequestUsersSuccessed(userInfo);
            }

            @Override
            public void onRequestUsersFailed() {
                mCallback.onRequestUsersFailed();
            }
        });
        mLoader.setClassId(classId);
        mLoader.requestUsers();
    }

    /**
     * 获取的结果：key = role，value= list(user)
     */
    public void queryClassUsers(int classId, final UsersMapCallback callback) {
        // The map callback arrives on the loader's background thread. If the loader cannot be
        // created, the error is only logged and callback is never called.
        try {
            UserLoader loader = new UserLoader(mContext);
            loader.queryUsers(classId, new UserLoader.ClassUserMapCallback() {
                @Override
                public void onGetUsersMapSuccessed(HashMap<Integer, List<UserInfo>> map) {
                    callback.onGetUsersMapSuccessed(map);
                }
            });
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void queryUserByUsername(String userName, final Callback callback) {
        try {
            UserLoader loader = new UserLoader(mContext);
            // A synchronous local lookup on the calling thread. On a hit, the callback fires
            // immediately and no request is sent.
            UserInfo info = loader.findUserByUserName(userName);
            if (info == null) {
                loader.setCallback(new UserLoader.UserCallback() {
                    @Override
                    public void onRequestUserSuccessed(UserInfo userInfo) {
                        callback.onRequestUserSuccessed(userInfo);
                    }

                    @Override
                    public void onRequestUserFailed() {
                        callback.onRequestUserFailed();
                    }

                    @Override
                    public void onRequestUsersSuccessed(List<UserInfo> userInfo) {

                    }

                    @Override
                    public void onRequestUsersFailed() {

                    }
                });
                // When offline, this repeats the same local lookup, so a user missing from the
                // cache is reported as a success with null.
                loader.requestUserByUserName(userName);
            } else {
                callback.onRequestUserSuccessed(info);
            }

        } catch (DbException e) {
            // A DbException from creating the loader or from the first lookup is only logged, and
            // callback is not called.
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onRequestUserSuccessed(UserInfo userInfo);

        void onRequestUserFailed();

        void onRequestUsersSuccessed(List<UserInfo> userInfo);

        void onRequestUsersFailed();

        void onDbException(DbException e);
    }

    public interface UsersMapCallback {
        void onGetUsersMapSuccessed(HashMap<Integer, List<UserInfo>> map);
    }

}
