/*
 * Fetches a page of teacher or student activities from the service, caches them in a per-user
 * xUtils database and reports the result through callbacks; it also posts read records for
 * activities. requestList and postReadActivity each set request_type and mUrl, then pass the
 * response to handleResponse, whose boolean picks handleSucceed or handleFail. All three branch on
 * request_type, so one instance should run one kind of request at a time. List parsing fills the
 * list field and the cache together under a lock shared by every instance. For student accounts
 * the unread count is kept in shared preferences and announced with an "activity_unread"
 * broadcast.
 */
package cn.syrarel.yxy.fragment.activity.loader;

import android.content.Context;
import android.content.Intent;

import cn.syrarel.yxy.fragment.activity.model.ActivityItem;
import cn.syrarel.yxy.fragment.activity.model.ClassesBean;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.StringUtil;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp.JsonRequestParams;
import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class ActivitiesLoader extends BaseLoader {

    /**
     * Filled by String.format in requestList with the host, user id, page number, activity type
     * and class id, in that order; the student template below takes the same arguments.
     */
    public static final String ACTIVITY_LIST_TEA_URL = "%s" + "/activity/list4tea?userId=%s&pn=%s&activityType=%s&classId=%s";
    public static final String ACTIVITY_LIST_STU_URL = "%s" + "/activity/list4stu?userId=%s&pn=%s&activityType=%s&classId=%s";
    private static final int REQUEST_TEA_ACTIVITY_LIST = 1;
    private static final int REQUEST_STU_ACTIVITY_LIST = 2;
    private static final int POST_ACTIVITY_READ = 3;
    /**
     * Takes only the host; the activity data goes in the JSON body built in postReadActivity.
     */
    public static final String ACTIVITY_READ_URL = "%s" + "/activity/insertLookRecord";
    /**
     * Static, so it serializes response parsing and cache writes across every loader instance,
     * including the page-one table wipe.
     */
    public static Lock lock = new ReentrantLock();
    /**
     * Collects the items of every list response this instance handles and is passed whole to the
     * request callback.
     */
    private ArrayList<ActivityItem> list = new ArrayList<>();
    private ActivityRequestCallBack callBack;
    private ActivityReadCallBack readCallBack;
    private int page;
    private boolean isLastPage = false;
    private DbUtils dbUtils;
    private Context context;
    /**
     * Unread count from the last student list response, or the decremented stored count after a
     * read post.
     */
    private int notLookNum;
    /**
     * Read once when the instance is built; the database name, URLs and student checks all use
     * this account.
     */
    private Account account = Session.session().getAccount();

    public ActivitiesLoader(Context context) {
        super(context);
        this.context = context;
        // One database per user, named from the user id, so cached activities of different
        // accounts stay apart.
        dbUtils = DbUtils.create(context, account.getUserID() + "_db");
        try {
            dbUtils.createTableIfNotExist(ActivityItem.class);
            dbUtils.createTableIfNotExist(ClassesBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void setActivityReadCallBack(ActivityReadCallBack callBack) {
        this.readCallBack = callBack;
    }

    public void setActivityRequestCallBack(ActivityRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * page must be stored before the call because handleResponse reads it to decide whether to
     * wipe the cache.
     */
    public void requestList(int page, int activityType, int classId) {
        this.page = page;
        String url;
        if (account.isStu()) {
            request_type = REQUEST_STU_ACTIVITY_LIST;
            url = ACTIVITY_LIST_STU_URL;
            mUrl = String.format(url, SERVICE_HOST, account.getUserID(), page, activityType, classId);
        } else {
            request_type = REQUEST_TEA_ACTIVITY_LIST;
            url = ACTIVITY_LIST_TEA_URL;
            mUrl = String.format(url, SERVICE_HOST, account.getUserID(), page, activityType, classId);
        }
        // Page, type and class are all part of the URL, so only a call for the very same request
        // is cancelled; other pages keep running.
        OldHttpUtils.cancelRequestCall(mUrl);
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                // Unlike handleSucceed and handleFail, this path checks callBack for null.
                if (callBack != null) callBack.failed();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if (handleResponse(result.getData())) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    /**
     * jsonString must be JSON object text; if it does not parse, the exception is printed and
     * neither the request nor any callback happens.
     */
    public void postReadActivity(String jsonString) {
        request_type = POST_ACTIVITY_READ;
        mUrl = String.format(ACTIVITY_READ_URL, SERVICE_HOST);
        final JsonRequestParams params = new JsonRequestParams(mUrl);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            params.setData(jsonObject);
            OldHttpUtils.postCall(params).syncExecute(new RequestCall.RequestCallback() {
                @Override
                public void onFailed(RequestException e) {
                    handleFail();
                }

                @Override
                public void onSucceeded(RequestCall.ResponseResult result) {
                    try {
                        if (handleResponse(result.getData())) {
                            handleSucceed();
                        } else {
                            handleFail();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        handleFail();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleResponse(String response) {
        // List responses are parsed and cached; read posts only need the success flag.
        if (request_type != POST_ACTIVITY_READ) {
            if (StringUtil.valid(response)) {
                try {
                    lock.lock();
                    final JSONObject jsonObject = new JSONObject(response);
                    // A missing key makes getInt throw JSONException, which fails the whole
                    // response.
                    int remain = jsonObject.getInt("remain");
                    int total = jsonObject.getInt("total");
                    if (account.isStu()) {
                        // Only student responses are read for notLookNum; for teachers it stays 0
                        // and is never stored.
                        notLookNum = jsonObject.getInt("notLookNum");
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    try {
                        // Page 1 replaces the cache, so both tables are emptied before its items
                        // are written; later pages are added to what is already there. A failure
                        // here is only logged.
                        if (page == 1) {
                            dbUtils.deleteAll(ClassesBean.class);
                            dbUtils.deleteAll(ActivityItem.class);
                        }
                    } catch (Exception e) {
                        LogUtil.err(e + "清空活动列表数据库报错========");
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Each list entry is a group that shares one publishDate and carries its
                        // own activities array.
                        String date = jsonObject1.getString("publishDate");
                        ArrayList<ActivityItem> activities = (ArrayList<ActivityItem>) JSON.parseArray(String.valueOf(jsonObject1.getJSONArray("activities")), ActivityItem.class);
                        // Flags the first item of each group; for example two groups of three
                        // items give six items with the first and fourth flagged.
                        activities.get(0).setShowMonth(true);
                        for (ActivityItem item : activities) {
                            item.setPublishDate(date);
                            try {
                                // A failed save is printed and the item is still added to list, so
                                // the callback can receive items the cache lacks.
                                saveOrUpdateaActivityToDB(item);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                        list.addAll(activities);
                    }
                    // For example remain 0 on page 3 makes page 3 the last; a non-zero remain
                    // leaves isLastPage unchanged.
                    if (remain == 0)
                        isLastPage = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    lock.unlock();
                }
                return true;
            }
        } else {
            if (StringUtil.valid(response)) {
                try {
                    // The result is the response's success field; a parse error falls through to
                    // false.
                    return JsonUtil.getBoolean(new JSONObject(response), "success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty or invalid body gives false for both kinds of request.
        return false;
    }

    /**
     * Writes the activity, then each of its classes stamped with the activity's id and type, the
     * two columns queryClassList later matches on. getClasses never returns null, so an item
     * without classes writes just its own row.
     */
    private void saveOrUpdateaActivityToDB(ActivityItem item) throws DbException {
        dbUtils.saveOrUpdate(item);
        for (ClassesBean classesBean : item.getClasses()) {
            classesBean.setActiveId(item.getId());
            classesBean.setType(item.getType());
            saveOrUpdateClassToDb(classesBean);
        }
    }

    private void saveOrUpdateClassToDb(ClassesBean classesBean) {
        try {
            dbUtils.save(classesBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the cached list, newest create_time first (the true flag asks Selector for
     * descending order), with each item's classes reattached. Any error yields the items gathered
     * so far or an empty list, never null.
     */
    public ArrayList<ActivityItem> queryActivityList() {
        ArrayList<ActivityItem> result = new ArrayList<>();
        try {
            List<ActivityItem> activityList = dbUtils.findAll(Selector.from(ActivityItem.class).orderBy("create_time", true));
            if (activityList != null) {
                for (ActivityItem item : activityList) {
                    ArrayList<ClassesBean> classesBeanList = queryClassList(item);
                    item.setClasses(classesBeanList);
                    result.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An error or no matching rows gives an empty list.
     */
    public ArrayList<ClassesBean> queryClassList(ActivityItem item) {
        ArrayList<ClassesBean> classesBeanList = new ArrayList<>();
        try {
            List<ClassesBean> itemList = dbUtils.findAll(Selector.from(ClassesBean.class).where("activeId", "=", item.getId()).and("type", "=", item.getType()));
            if (itemList != null) {
                for (ClassesBean classesBean : itemList) {
                    classesBeanList.add(classesBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classesBeanList;
    }

    @Override
    public void handleSucceed() {
        if (request_type != POST_ACTIVITY_READ) {
            if (account.isStu()) {
                // Stored as text under the user id followed by notLookNum, the same key the read
                // branch decrements.
                SharedPreferencesUtils.saveMsg(context, account.getUserID() + "notLookNum", notLookNum + "");
                Intent intent = new Intent("activity_unread");
                intent.putExtra("haveActivityUnread", notLookNum > 0);
                context.sendBroadcast(intent);
            }
            // callBack is used without a null check, so setActivityRequestCallBack must come
            // before requestList.
            callBack.succeed(list, isLastPage);
        } else {
            //标记已读数-1
            if (account.isStu()) {
                // Starts from the stored count, 0 when none is stored; e.g. stored 2 becomes 1 and
                // no broadcast is sent, while stored 1 becomes 0 and receivers are told nothing is
                // unread.
                notLookNum = Integer.parseInt(SharedPreferencesUtils.getMsg(context, account.getUserID() + "notLookNum", "0"));
                notLookNum--;
                SharedPreferencesUtils.saveMsg(context, account.getUserID() + "notLookNum", notLookNum + "");
                if (notLookNum <= 0) {
                    Intent intent = new Intent("activity_unread");
                    intent.putExtra("haveActivityUnread", false);
                    context.sendBroadcast(intent);
                }
            }
            if (readCallBack != null) readCallBack.succeed();
        }
    }

    @Override
    public void handleFail() {
        // Failed read posts are reported to the read callback, if one is set.
        if (request_type != POST_ACTIVITY_READ) {
            // Same precondition as in handleSucceed: callBack must be set for list requests.
            callBack.failed();
        } else if (readCallBack != null) {
            readCallBack.failed();
        }
    }

    @Override
    public void handleDestroy() {

    }

    @Override
    public void handleCancel() {

    }

    /**
     * isLastPage is true once a response has reported remain 0.
     */
    public interface ActivityRequestCallBack {
        void succeed(ArrayList<ActivityItem> list, boolean isLastPage);

        void failed();
    }

    public interface ActivityReadCallBack {
        void succeed();

        void failed();
    }
}
