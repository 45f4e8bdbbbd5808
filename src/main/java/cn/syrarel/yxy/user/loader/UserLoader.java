/*
 * Loads user records, either one user or every member of a class, from the backend or from a local
 * database kept per account, depending on whether the network is available. Each request method
 * stores its kind in requestType, and the BaseLoader overrides handleResponse, handleSucceed and
 * handleFail branch on that value to parse, cache and report the result. Offline requests read the
 * database on a worker thread and post 1 or 0 to a Handler, which calls the same success or
 * failure methods. queryUsers and the find methods read only the local database.
 */
package cn.syrarel.yxy.user.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.table.ClassUser;
import cn.syrarel.yxy.classuser.loader.ClassUserLoader;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

public class UserLoader extends BaseLoader {
    /**
     * Request kinds kept in requestType: 1 means a single user and 2 means a class's users. The
     * response, success and failure handlers each branch on this value.
     */
    private final int REQUEST_USER_TYPE = 1;
    private final int REQUEST_USERS_TYPE = REQUEST_USER_TYPE + 1;
    private final int REQUEST_USER_BY_USERNAME_TYPE = REQUEST_USERS_TYPE + 1;
    /**
     * String.format fills in BACKEND_SERVICE_HOST and the id, so class 7 gives
     * <host>/class/getClassInfo/7.
     */
    private final String REQUEST_USERS_FORMAT = "%s/class/getClassInfo/%d";
    private final String REQUEST_USER_FORMAT = "%s/user/getUserByUserID/%d";
    private final String REQUEST_USERBYNAME_FORMAT = "%s/user/getUserByUserID/%s";
    private UserCallback mCallback;
    private int mClassId;
    private int mUserId;

    private List<UserInfo> mUsers;
    private UserInfo mUser;
    private DbUtils mDbUtils;
    /**
     * One instance holds one value. If a second request starts before the first finishes, it
     * changes how the first request's response and callbacks are handled.
     */
    private int requestType;

    public void setCallback(UserCallback callback) {
        mCallback = callback;
    }

    public void setUserId(int id) {
        mUserId = id;
    }

    public void setClassId(int id) {
        mClassId = id;
    }

    /**
     * Opens a database named after the logged-in account's login name plus _db, so each account
     * has its own cache, and makes sure the UserInfo table exists. It expects Session to already
     * hold an account.
     */
    public UserLoader(Context context) throws DbException {
        super(context);
        mDbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName() + "_db");
        mDbUtils.createTableIfNotExist(UserInfo.class);
    }

    /**
     * Reads mUserId, so setUserId must be called first. Offline, it looks the user up by id in the
     * local database. Online, it issues a GET to REQUEST_USER_FORMAT.
     */
    public void requestUser() {
        requestType = REQUEST_USER_TYPE;
        if (!isNetworkAvailable()) {
            // A Handler built with no arguments binds to the calling thread's Looper.
            // handleSucceed and handleFail therefore run on the thread that called requestUser,
            // not on the worker thread below.
            mHttpHandler = new Handler() {
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    // 1 = loaded from the local database, 0 = database error
                    switch (msg.what) {
                        case 1:
                            handleSucceed();
                            break;
                        case 0:
                            handleFail();
                    }
                }
            };
            mHttpThread = new Thread() {
                public void run() {
                    super.run();
                    try {
                        // A missing row is not treated as an error here: any lookup that does not
                        // throw posts 1.
                        mUser = mDbUtils.findById(UserInfo.class, mUserId);
                        mHttpHandler.sendEmptyMessage(1);
                    } catch (DbException e) {
                        e.printStackTrace();
                        mHttpHandler.sendEmptyMessage(0);
                    }
                }
            };
            mHttpThread.start();
        } else {
            mUrl = String.format(REQUEST_USER_FORMAT, BACKEND_SERVICE_HOST, mUserId);
            setUrl(mUrl);
            executeGet();
        }
    }

    /**
     * Uses the single-user request kind, so results arrive through onRequestUserSuccessed and
     * onRequestUserFailed. Unlike requestUser, the offline lookup runs on the calling thread, and
     * the callback fires before this method returns.
     */
    public void requestUserByUserName(String userName) {
        requestType = REQUEST_USER_TYPE;
        if (!isNetworkAvailable()) {
            try {
                mUser = findUserByUserName(userName);
                handleSucceed();
            } catch (DbException e) {
                e.printStackTrace();
                handleFail();
            }
        } else {
            mUrl = String.format(REQUEST_USERBYNAME_FORMAT, BACKEND_SERVICE_HOST, userName);
            setUrl(mUrl);
            executeGet();
        }
    }

    /**
     * Needs setClassId first. Offline, it rebuilds the class roster from a join of the user table
     * and the class-user table. Online, it sends a GET to the class info endpoint.
     */
    public void requestUsers() {
        requestType = REQUEST_USERS_TYPE;
        if (!isNetworkAvailable()) {
            mHttpHandler = new Handler() {
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    // 1 = loaded from the local database, 0 = database error
                    switch (msg.what) {
                        case 1:
                            handleSucceed();
                            break;
                        case 0:
                            handleFail();
                    }
                }
            };
            mHttpThread = new Thread() {
                public void run() {
                    super.run();
                    try {
                        // distinct collapses repeated rows, so a user with two class-user rows for
                        // the same class appears only once.
                        List<DbModel> result = mDbUtils.findDbModelAll(new SqlInfo("select distinct user.* from u_user_tab user join "
                                + "c_classuser_tab cu" + " on user.userID = cu.userID where cu.classID=" + mClassId));
                        if (result != null) {
                            UserInfo info;
                            mUsers = new ArrayList<>();
                            // Columns are read by name, so these strings must match the column
                            // names of the UserInfo table.
                            for (int i = 0; i < result.size(); i++) {
                                DbModel model = result.get(i);
                                info = new UserInfo();
                                info.setUserID(model.getInt("userID"));
                                info.setUserName(model.getString("userName"));
                                info.setName(model.getString("name"));
                                info.setEmail(model.getString("email"));
                                info.setRemark(model.getString("remark"));
                                info.setRole(model.getInt("role"));
                                info.setSex(model.getInt("sex"));
                                info.setStudentID(model.getString("studentID"));
                                info.setTelphone(model.getString("telphone"));
                                info.setAvatar(model.getString("avatar"));
                                mUsers.add(info);
                            }
                            mHttpHandler.sendEmptyMessage(1);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                        mHttpHandler.sendEmptyMessage(0);
                    }
                }
            };
            mHttpThread.setPriority(Thread.MAX_PRIORITY);
            mHttpThread.start();
        } else {
            mUrl = String.format(REQUEST_USERS_FORMAT, BACKEND_SERVICE_HOST, mClassId);
            setUrl(mUrl);
            executeGet();
        }
    }

    /**
     * Reads only the local database, on a new thread, and groups the class's users by role. The
     * callback runs on that background thread. It is called even after a DbException, and then
     * receives the map with only its two seeded empty lists.
     */
    public void queryUsers(final int classID, final ClassUserMapCallback callback) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                final HashMap<Integer, List<UserInfo>> map = new HashMap<>();
                UserInfo info;
                // Seeding the student and teacher keys lets callers read both lists without null
                // checks even when a class has nobody in that role. Any other role gets its list
                // the first time it is seen.
                map.put(UserInfo.ROLE_STU, new ArrayList<UserInfo>());
                map.put(UserInfo.ROLE_TEA, new ArrayList<UserInfo>());
                try {
                    // classID is bound as a parameter. Email, remark and telephone are not
                    // selected, so those fields keep UserInfo's defaults in the returned objects.
                    List<DbModel> result = mDbUtils.findDbModelAll(new SqlInfo("select user.userID, user.userName"
                            + ",user.name, user.role, user.sex, user.studentID, user."
                            + "avatar from u_user_tab user join " + "c_classuser_tab" + " cu on user.userID = cu.userID"
                            + " and cu.classID=?", new Object[]{classID}));
                    if (result != null) {
                        for (int i = 0; i < result.size(); i++) {
                            DbModel model = result.get(i);
                            info = new UserInfo();
                            info.setUserID(model.getInt("userID"));
                            info.setUserName(model.getString("userName"));
                            info.setName(model.getString("name"));
                            info.setRole(model.getInt("role"));
                            info.setSex(model.getInt("sex"));
                            info.setAvatar(model.getString("avatar"));
                            info.setStudentID(model.getString("studentID"));
                            if (!map.containsKey(info.getRole())) {
                                map.put(info.getRole(), new ArrayList<UserInfo>());
                            }
                            map.get(info.getRole()).add(info);
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                callback.onGetUsersMapSuccessed(map);
            }
        };
        thread.start();
    }

    /**
     * Runs on the calling thread and returns whatever findById finds for the primary key.
     */
    public UserInfo findUserByUserID(int userID) throws DbException {
        return mDbUtils.findById(UserInfo.class, userID);
    }

    /**
     * Runs on the calling thread and returns the first row whose userName matches exactly.
     */
    public UserInfo findUserByUserName(String userName) throws DbException {
        Selector selector = Selector.from(UserInfo.class).where("userName", "=", userName);
        return (UserInfo) mDbUtils.findFirst(selector);
    }

    /**
     * saveOrUpdate writes the user keyed on its primary key. A failure is only logged, so callers
     * cannot tell whether the write happened.
     */
    public void saveUser(UserInfo user) {
        try {
            mDbUtils.saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a single user, the response must be one JSON object; for a class, a JSON array of user
     * objects. Returns true once JSON parsing succeeds, even if caching fails, because
     * DbExceptions here are only logged. Returns false on malformed JSON or any other request
     * kind.
     */
    @Override
    public boolean handleResponse(String response) {
        if (requestType == REQUEST_USER_TYPE) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                mUser = parseUser(jsonObject);
                try {
                    mDbUtils.saveOrUpdate(mUser);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        } else if (requestType == REQUEST_USERS_TYPE) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                UserInfo user;
                mUsers = new ArrayList<>();
                ClassUserLoader classUserLoader = null;
                try {
                    classUserLoader = new ClassUserLoader(mContext);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                try {
                    // Overwrites mUserId with the logged-in account's id, so a later requestUser
                    // needs setUserId again. The delete then clears this class's memberships
                    // except the account's own row. For example, class 7 with rows for users 1, 5
                    // and 9, while logged in as user 1, loses rows 5 and 9; the loop re-adds them
                    // only if the response still lists them.
                    mUserId = Session.session().getAccount().getUserID();
                    mDbUtils.execNonQuery("delete from c_classuser_tab where userID != " + mUserId + " and classID = " + mClassId);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // A JSONException on any element ends the parse with false. Users and memberships
                // saved before that element stay in the database.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    user = parseUser(jsonObject);
                    try {
                        mUsers.add(user);
                        mDbUtils.saveOrUpdate(user);
                        // If ClassUserLoader could not be created, users are still cached, but no
                        // membership rows are written.
                        if (classUserLoader != null) {
                            ClassUser classUser = new ClassUser();
                            classUser.setClassID(mClassId);
                            classUser.setUserID(user.getUserID());
                            classUser.setUserType(user.getRole());
                            classUserLoader.saveClassUser(classUser);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        } else
            return false;
    }

    /**
     * Copies the same ten fields that the offline roster query reads. JsonUtil performs each field
     * read.
     */
    private UserInfo parseUser(JSONObject jsonObject) {
        UserInfo user = new UserInfo();
        user.setUserID(JsonUtil.getInt(jsonObject, "userID"));
        user.setUserName(JsonUtil.getString(jsonObject, "userName"));
        user.setName(JsonUtil.getString(jsonObject, "name"));
        user.setStudentID(JsonUtil.getString(jsonObject, "studentID"));
        user.setEmail(JsonUtil.getString(jsonObject, "email"));
        user.setTelphone(JsonUtil.getString(jsonObject, "telphone"));
        user.setSex(JsonUtil.getInt(jsonObject, "sex"));
        user.setRole(JsonUtil.getInt(jsonObject, "role"));
        user.setRemark(JsonUtil.getString(jsonObject, "remark"));
        user.setAvatar(JsonUtil.getString(jsonObject, "avatar"));
        return user;
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }

    /**
     * For a class request, after notifying the callback it also starts a class list query for the
     * logged-in account, so a successful roster load refreshes that list too. A DbException there
     * is only logged.
     */
    @Override
    public void handleSucceed() {
        if (requestType == REQUEST_USER_TYPE) {
            if (mCallback != null) {
                mCallback.onRequestUserSuccessed(mUser);
            }
        } else if (requestType == REQUEST_USERS_TYPE) {
            if (mCallback != null) {
                mCallback.onRequestUsersSuccessed(mUsers);
            }

            //request class list again
            try {
                Account account = Session.session().getAccount();
                cn.syrarel.yxy.classes.loader.ClassLoader classLoader = new cn.syrarel.yxy.classes.loader.ClassLoader(mContext);
                classLoader.queryClassList(0, account.getUserID());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the two request kinds have callbacks. If no callback is set, the failure is silently
     * dropped.
     */
    @Override
    public void handleFail() {
        if (requestType == REQUEST_USER_TYPE) {
            if (mCallback != null) {
                mCallback.onRequestUserFailed();
            }
        } else if (requestType == REQUEST_USERS_TYPE) {
            if (mCallback != null) {
                mCallback.onRequestUsersFailed();
            }
        }
    }

    /**
     * One interface serves both request kinds, so callers implement the pair they don't use as
     * empty methods.
     */
    public interface UserCallback {
        void onRequestUserSuccessed(UserInfo userInfo);

        void onRequestUserFailed();

        void onRequestUsersSuccessed(List<UserInfo> userInfo);

        void onRequestUsersFailed();
    }

    public interface ClassUserMapCallback {
        void onGetUsersMapSuccessed(HashMap<Integer, List<UserInfo>> map);
    }

}
