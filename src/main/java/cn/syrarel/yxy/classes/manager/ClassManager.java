/*
 * Fronts one lazily created ClassLoader for the signed-in user's class list and class membership
 * actions, passing results back through ManagerCallback or OnClassYearFromDb. Each method takes
 * the user ID from the session or from its arguments and creates the loader on first use. The list
 * reads also cancel the loader before querying. getClasses answers twice: first from the local
 * database, then again when the loader's callback fires. The membership actions install a fresh
 * loader callback before starting their request, and mCallback always holds the ManagerCallback
 * passed last, so a later call redirects replies meant for an earlier one.
 */
package cn.syrarel.yxy.classes.manager;

import android.content.Context;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.classes.loader.ClassLoader;

import java.util.ArrayList;

import services.core.Session;

import xutils.exception.DbException;

public class ClassManager {

    /**
     * Process-wide and filled only by classManager; the public constructor still makes independent
     * managers that do not share it.
     */
    private static ClassManager instance;
    /**
     * One loader is reused by every method; each request method replaces the loader's callback
     * before starting, so only the latest handler receives loader results.
     */
    private ClassLoader mLoader;
    /**
     * Overwritten by each list or membership call; the loader callbacks read this field when they
     * fire, not the value it held when their request began.
     */
    private ManagerCallback mCallback;
    private ArrayList<Classes> mClasses;
    private Context mContext;

    public ClassManager(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the shared manager, creating it with the given context only the first time; contexts
     * passed on later calls are ignored.
     */
    public ClassManager classManager(Context context) {
        if (instance == null) {
            instance = new ClassManager(context);
        }

        return instance;
    }

    /**
     * Reads the class list for the given status from the local database only and reports it
     * synchronously; refresh is not used here, and a DbException is reported as onFail.
     */
    public void getClassesFromDB(boolean refresh, int status, ManagerCallback callback) {
        this.mCallback = callback;
        int userId = Session.session().getAccount().getUserID();

        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        } else {
            // An existing loader is told to cancel before it is reused for this query.
            mLoader.cancel();
        }
        try {
            mClasses = mLoader.queryClassList(status, userId);
            mCallback.onGetClassList(mClasses);
        } catch (DbException e) {
            mCallback.onFail();
            e.printStackTrace();
        }
    }

    /**
     * Loads the classes of status 0 for the current user from the database. On DbException the
     * callback still receives success, carrying whatever mClasses held before (null if no list was
     * ever loaded); onFail is not called here.
     */
    public void getClassesYearFromDB(OnClassYearFromDb callback) {
        int userId = Session.session().getAccount().getUserID();

        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        } else {
            mLoader.cancel();
        }
        try {
            mClasses = mLoader.queryClassList(0, userId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        callback.success(mClasses);
    }

    /**
     * Reports the database list at once, then asks the loader for a fresh list with the refresh
     * flag. The loader's reply replaces mClasses and is reported through onGetClassList again, so
     * one call can produce two callbacks. A DbException still calls onGetClassList, with the
     * previous mClasses, instead of onFail.
     */
    public void getClasses(boolean refresh, int status, ManagerCallback callback) {
        this.mCallback = callback;
        int userId = Session.session().getAccount().getUserID();

        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        } else {
            mLoader.cancel();
        }
        try {
            mClasses = mLoader.queryClassList(status, userId);
            mCallback.onGetClassList(mClasses);
        } catch (DbException e) {
            mCallback.onGetClassList(mClasses);
            e.printStackTrace();
        }
        // The callback is installed before requestClasses so the reply does not go to a handler
        // left behind by a membership action.
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(ArrayList<Classes> data) {
                try {
                    mClasses = data;
                    // Guards against a null callback having been passed to getClasses.
                    if (mCallback != null) {
                        mCallback.onGetClassList(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestSuccess(int... value) {
            }

            @Override
            public void onRequestFail() {
                if (mCallback != null) {
                    mCallback.onFail();
                }
            }
        });
        mLoader.setRefresh(refresh);
        mLoader.setUserId(userId);
        mLoader.setStatus(status);
        mLoader.requestClasses();
    }

    /**
     * Looks up the class with the given group ID for the signed-in user directly through the
     * loader. Unlike the list reads it does not cancel the loader, and it lets DbException reach
     * the caller.
     */
    public Classes getClassesByGroupID(String groupId) throws DbException {
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        int userId = Session.session().getAccount().getUser().getUserID();
        return mLoader.findClasses(groupId, userId);
    }

    /**
     * Asks the loader to let the given user leave the class. On success the callback gets the
     * first integer the loader returned, or the no-argument onSuccess if it returned none; a reply
     * of (42, 7) calls onSuccess(42).
     */
    public void exitClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(ArrayList<Classes> data) {
            }

            @Override
            public void onRequestSuccess(int... value) {
                if (value != null && value.length > 0) {
                    mCallback.onSuccess(value[0]);
                } else {
                    mCallback.onSuccess();
                }
            }

            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }
        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.requestExitClass();
    }

    /**
     * Withdraws a pending exit request; any integers in the reply are dropped and onSuccess is
     * called with no argument.
     */
    public void cancelExitClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {


            @Override
            public void onRequestSuccess(ArrayList<Classes> data) {

            }

            @Override
            public void onRequestSuccess(int... value) {
                mCallback.onSuccess();
            }

            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }
        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.cancelRequestExitClass();
    }

    /**
     * Withdraws a pending join request the same way; ClassesListView calls it from its revoke
     * dialog.
     */
    public void cancelJoinClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {


            @Override
            public void onRequestSuccess(ArrayList<Classes> data) {

            }

            @Override
            public void onRequestSuccess(int... value) {
                mCallback.onSuccess();
            }

            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }
        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.cancelRequestJoinClass();
    }

    /**
     * List reads answer through onGetClassList, membership actions through onSuccess or onFail.
     */
    public interface ManagerCallback {

        void onGetClassList(ArrayList<Classes> data);

        /**
         * Varargs, so the exit action can pass a class ID while the other actions pass nothing.
         */
        void onSuccess(int... classId);

        void onFail();
    }

    public interface OnClassYearFromDb {
        void success(ArrayList<Classes> classes);

        void onFail();
    }

    /**
     * Does nothing if no method has created the loader yet.
     */
    public void cancel() {
        if (mLoader != null) {
            mLoader.cancel();
        }
    }
}
