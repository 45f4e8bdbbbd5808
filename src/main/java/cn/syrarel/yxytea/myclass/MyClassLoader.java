/*
 * Sends class-management requests to the server and reports each outcome to the listener for that
 * kind of request. The requests cover deleting, archiving and unarchiving a class, and changing
 * its name, invite code, creation date, school year and selected courses, plus accepting or
 * rejecting join applications. Each public request method records a request-type code in the
 * inherited request_type field, builds the URL from SERVICE_HOST, and passes either a path-only
 * GET or a JSON body to startGetRequest or startPostRequest. handleResponse decides success from
 * the reply's "status" field, then handleSucceed or handleFail branches on request_type to call
 * the matching listener. Two lookups also read Classes rows from a per-account local database.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.util.Log;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.loader.BaseLoader;

import java.io.IOException;
import java.util.HashMap;

import okhttp.JsonRequestParams;
import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * Each request-type constant pairs with one URL template and one branch in both handleSucceed and
 * handleFail, so the codes 1 to 11 must stay distinct.
 */
public class MyClassLoader extends BaseLoader {
    /**
     * 删除班级
     */
    private static final int DEL_CLASS_REQUEST_TYPE = 1;
    /**
     * GET template filled with host, user and class, e.g. host "H", userID "u1", classID "c9"
     * gives "H/class/delClass/u1/c9"; no body is sent.
     */
    private final String DELETE_CLASS_URL = "%s/class/delClass/%s/%s";
    /**
     * 更新班级信息，批量修改学生状态
     */
    private static final int UPDATE_CLASS_REQUEST_TYPE = 2;
    /**
     * POST endpoints like this one take only the host; the ids and values travel in the JSON body
     * instead.
     */
    private final String UPDATE_CLASS_INFO = "%s/class/updateClassInfo";

    /**
     * 更新班级名称
     */
    private static final int UPDATE_CLASS_NAME_REQUEST_TYPE = 3;
    private final String UPDATE_CLASS_NAME = "%s/class/updateClassName";

    /**
     * 更新班级邀请码
     */
    private static final int UPDATE_CLASS_CODE_REQUEST_TYPE = 4;
    private final String UPDATE_CLASS_CODE = "%s/class/updateClassCode";

    /**
     * 更新班级建立时间
     */
    private static final int UPDATE_CLASS_CREATETIME_REQUEST_TYPE = 5;
    private final String UPDATE_CLASS_CREATETIME = "%s/class/updateClassCreateDate";

    /**
     * 更新班级学年、学期信息
     */
    private static final int UPDATE_CLASS__YEAR_REQUEST_TYPE = 6;
    private final String UPDATE_CLASS_YEAR = "%s/class/updateClassYear";
    /**
     * 更新班级开课信息
     */
    private static final int UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE = 9;
    private final String UPDATE_CLASS_CHECKEDCOURSE = "%s/class/updateClassCourse";
    /**
     * 更新班级归档
     */
    private static final int UPDATE_CLASS__ARCHIVE_REQUEST_TYPE = 7;
    private static final int UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE = 8;
    /**
     * Archive and unarchive are both GETs with the user and class ids in the path, formatted the
     * same way as the delete URL.
     */
    private final String UPDATE_CLASS_ARCHIVE = "%s/class/placeOnFileClass/%s/%s";
    private final String UPDATE_CLASS_UNARCHIVE = "%s/class/canclePlaceOnFileClass/%s/%s";
    /**
     * 批量同意、拒绝班级申请加入请求
     */
    private static final int ALL_APPLY_REQUEST_TYPE = 10;
    /**
     * The batch form sends one status and opt for the whole class, while the single form adds
     * studentUserID to target one applicant.
     */
    private static final int ONE_APPLY_REQUEST_TYPE = 11;
    private final String ALL_APPLY = "%s/class/updateClassUsersStatus";
    private final String ONE_APPLY = "%s/class/updateClassUserStatus";

    /**
     * Receives only the outcomes of the two application request types; like the other listeners it
     * is read at dispatch time, not when the request starts.
     */
    private ClassLoaderApply applyCallback;
    private DbUtils dbUtils;
    /**
     * Holds the server's "msg" from the latest non-success reply and is passed to every failure
     * callback; it is never reset, so a network error or unparsable reply reports the previous
     * message, or null if there was none.
     */
    private String mResultMsg;

    private Context mContext;

    /**
     * Delete and the class-info update share this listener; every other pair of request types has
     * its own, so each must be set before its requests run.
     */
    private MyClassLoaderCallback classLoaderCallback;
    private MyClassLoaderNameCodeCallback classLoaderNameCodeCallback;
    private MyClassLoaderDateYearCallback classLoaderDateYearCallback;
    private MyClassLoaderArchiveCallback classLoaderArchiveCallback;
    private MyClassLoaderCoursesCallBack classLoaderCoursesCallBack;

    public MyClassLoader(Context ctx) {
        super(ctx);
        mContext = ctx;
        // Needs an active session with a logged-in account; the database name is the login name
        // plus "_db", e.g. login "t01" opens "t01_db", keeping each account's cached classes
        // apart.
        dbUtils = DbUtils.create(ctx, Session.session().getAccount().getLoginName() + "_db");
    }

    /**
     * The setters only store the reference, replacing any earlier one; the dispatch calls the
     * listener without a null check, so set it before starting the request it serves.
     */
    public void setMyClassLoaderCallback(MyClassLoaderCallback callback) {
        this.classLoaderCallback = callback;
    }

    public void setMyClassLoaderNameCodeCallback(MyClassLoaderNameCodeCallback callback) {
        this.classLoaderNameCodeCallback = callback;
    }

    public void setMyClassLoaderDateYearCallback(MyClassLoaderDateYearCallback callback) {
        this.classLoaderDateYearCallback = callback;
    }

    public void setMyClassLoaderArchiveCallback(MyClassLoaderArchiveCallback callback) {
        this.classLoaderArchiveCallback = callback;
    }

    public void setMyClassCheckedCourseCallback(MyClassLoaderCoursesCallBack callback) {
        this.classLoaderCoursesCallBack = callback;
    }

    public void setApplyCallback(ClassLoaderApply applyCallback) {
        this.applyCallback = applyCallback;
    }

    /**
     * 更新班级名称
     */
    public void updateClassName(String userID,String classID,String className) {
        // request_type is set before sending because the success and failure dispatch reads it to
        // choose the callback; starting another request first would redirect this one's outcome.
        request_type = UPDATE_CLASS_NAME_REQUEST_TYPE;
        mUrl = String.format(UPDATE_CLASS_NAME, SERVICE_HOST);
        setUrl(mUrl);
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        pMap.put("className", className);
        JSONObject data = new JSONObject(pMap);
        // The org.json JSONObject(Map) constructor copies the entries, so clearing pMap here
        // leaves the request body intact.
        pMap.clear();
        // Posts to the URL stored by setUrl just above.
        startPostRequest(data, getUrl());
    }

    /**
     * 更新班级邀请码
     */
    public void updateClassCode(String userID,String classID,String classCode) {
        request_type = UPDATE_CLASS_CODE_REQUEST_TYPE;
        mUrl = String.format(UPDATE_CLASS_CODE, SERVICE_HOST);
        setUrl(mUrl);
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        // The new invite code is sent as given; no format or uniqueness check happens on this
        // side.
        pMap.put("classCode", classCode);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }

    /**
     * Identifies the class only through the path, so both ids must be URL-safe as passed in.
     */
    public void deleteClass(String userID,String classID) {
        request_type = DEL_CLASS_REQUEST_TYPE;
        mUrl = String.format(DELETE_CLASS_URL, SERVICE_HOST, userID,classID);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    /**
     * status and opt are forwarded unchanged; their allowed values are decided by the server.
     */
    public void updateClassInfo(String userID,String classID,String status,String opt) {
        request_type = UPDATE_CLASS_REQUEST_TYPE;
        mUrl = String.format(UPDATE_CLASS_INFO, SERVICE_HOST);
        setUrl(mUrl);
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        pMap.put("status", status);
        pMap.put("opt", opt);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }

    /**
     * 更新班级创建时间
     */
    public void updateDate(String userID,String classID,String createDate) {
        request_type = UPDATE_CLASS_CREATETIME_REQUEST_TYPE;
        // Only setUrl is updated here, not mUrl, but the POST reads the URL through getUrl, so the
        // request goes to this endpoint.
        setUrl(String.format(UPDATE_CLASS_CREATETIME, SERVICE_HOST));
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        // The date is sent as a plain string, so the caller must supply the format the server
        // expects.
        pMap.put("createDate", createDate);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }

    /**
     * 更新班级学年，学期
     */
    public void updateYear(String userID,String classID,String year) {
        request_type = UPDATE_CLASS__YEAR_REQUEST_TYPE;
        setUrl(String.format(UPDATE_CLASS_YEAR, SERVICE_HOST));
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        // The school year and term travel together in this single string.
        pMap.put("year", year);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }

    public void archiveClass(String userID,String classID) {
        request_type = UPDATE_CLASS__ARCHIVE_REQUEST_TYPE;
        // Archiving reuses the delete URL's pattern: host, user id, then class id in the path.
        mUrl = String.format(UPDATE_CLASS_ARCHIVE, SERVICE_HOST, userID,classID);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    public void unArchiveClass(String userID,String classID) {
        request_type = UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE;
        // Same shape as archiving but hits the cancel endpoint and reports through the unarchive
        // callbacks.
        mUrl = String.format(UPDATE_CLASS_UNARCHIVE, SERVICE_HOST, userID,classID);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    /**
     * 更新班级开课
     */
    public void onUpdateCheckedCourse(String userID,String classID,String selectCourseIDs) {
        request_type = UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE;
        setUrl(String.format(UPDATE_CLASS_CHECKEDCOURSE, SERVICE_HOST));
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        // All chosen course ids go in one string; building the list format is left to the caller.
        pMap.put("selectCourseIDs", selectCourseIDs);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }
    /**
     * 批量申请
     */
    public void onAllApply(String userID,String classID,String status,String opt) {
        // Batch approve or reject of pending join requests for the whole class.
        request_type = ALL_APPLY_REQUEST_TYPE;
        setUrl(String.format(ALL_APPLY, SERVICE_HOST));
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        pMap.put("status", status);
        pMap.put("opt", opt);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }
    /**
     * 一次申请
     */
    public void onOneApply(String userID,String classID,String studentUserID,String status,String opt) {
        // Approve or reject one applicant, named by studentUserID, in the given class.
        request_type =  ONE_APPLY_REQUEST_TYPE;
        setUrl(String.format(ONE_APPLY, SERVICE_HOST));
        pMap = new HashMap<String, String>();
        pMap.put("userID", userID);
        pMap.put("classID", classID);
        pMap.put("studentUserID", studentUserID);
        pMap.put("status", status);
        pMap.put("opt", opt);
        JSONObject data = new JSONObject(pMap);
        pMap.clear();
        startPostRequest(data, getUrl());
    }

    /**
     * A transport-level success still goes through handleResponse, so an HTTP reply whose JSON
     * status is not "success" ends in handleFail; an IOException from reading the body also fails.
     */
    private void startGetRequest(String url) {
        RequestCall request = OldHttpUtils.getCall(url);
        request.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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
     * Same outcome handling as the GET path, but the JSON object is wrapped in JsonRequestParams
     * and sent as the POST body.
     */
    private void startPostRequest(JSONObject data, String url) {
        JsonRequestParams params = new JsonRequestParams(url);
        params.setData(data);
        RequestCall request = OldHttpUtils.postCall(params);
        request.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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

    @Override
    public void handleFail() {
        // A request_type outside the eleven known codes matches no branch and reports nothing.
        if (request_type == DEL_CLASS_REQUEST_TYPE) {
            classLoaderCallback.onDeleteClassFailed(mResultMsg);
        } else if (request_type == UPDATE_CLASS_REQUEST_TYPE) {
            classLoaderCallback.onUpdateInfoFailed(mResultMsg);
        } else if (request_type == UPDATE_CLASS_NAME_REQUEST_TYPE) {
            classLoaderNameCodeCallback.onUpdateClassNameFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS_CODE_REQUEST_TYPE) {
            classLoaderNameCodeCallback.onUpdateClassCodeFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS_CREATETIME_REQUEST_TYPE) {
            classLoaderDateYearCallback.onUpdateClassCreateTimeFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS__YEAR_REQUEST_TYPE) {
            classLoaderDateYearCallback.onUpdateClassYearFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS__ARCHIVE_REQUEST_TYPE) {
            classLoaderArchiveCallback.onUpdateClassArchiveFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE) {
            classLoaderArchiveCallback.onUpdateClassUNArchiveFail(mResultMsg);
        } else if (request_type == UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE) {
            classLoaderCoursesCallBack.onUpdateCheckedCourseFailed(mResultMsg);
        }else if (request_type == ALL_APPLY_REQUEST_TYPE) {
            applyCallback.onAllApplyFailed(mResultMsg);
        }else if (request_type == ONE_APPLY_REQUEST_TYPE) {
            applyCallback.onOneApplyFailed(mResultMsg);
        }
    }

    @Override
    public boolean handleResponse(String response) {
        // Every raw reply is logged under this one tag, whatever the request type.
        Log.i("取消归档", response);
        JSONObject data;
        try {
            // A body that is not JSON, or lacks "status", throws JSONException and falls through
            // to return false without touching mResultMsg.
            data = new JSONObject(response);
            // The match is exact and case-sensitive: "Success" or "ok" counts as failure.
            if (data.getString("status").equals("success")) {
                return true;
            } else {
                // If a failing reply has no "msg", getString throws, so mResultMsg keeps its old
                // value and the method still returns false.
                mResultMsg = data.getString("msg");
                Log.i("错误信息==", mResultMsg);
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void handleContentLength(long l) {
        // Adds nothing to the base behaviour for content length.
        super.handleContentLength(l);
    }

    /**
     * Cancellation is ignored, so no listener hears about a cancelled request.
     */
    @Override
    public void handleCancel() {
    }

    @Override
    public void handleSucceed() {
        // Mirrors handleFail branch for branch; a new request type needs a branch in both methods
        // or its listener is never called.
        if (request_type == DEL_CLASS_REQUEST_TYPE) {
            classLoaderCallback.onDeleteClassSuccessed();
        } else if (request_type == UPDATE_CLASS_REQUEST_TYPE) {
            classLoaderCallback.onUpdateInfoSuccessed();
        } else if (request_type == UPDATE_CLASS_NAME_REQUEST_TYPE) {
            classLoaderNameCodeCallback.onUpdateClassNameSuccessed();
        } else if (request_type == UPDATE_CLASS_CODE_REQUEST_TYPE) {
            classLoaderNameCodeCallback.onUpdateClassCodeSuccessed();
        } else if (request_type == UPDATE_CLASS_CREATETIME_REQUEST_TYPE) {
            classLoaderDateYearCallback.onUpdateClassCreateTimeSuccessed();
        } else if (request_type == UPDATE_CLASS__YEAR_REQUEST_TYPE) {
            classLoaderDateYearCallback.onUpdateClassYearSuccessed();
        }else if (request_type == UPDATE_CLASS__ARCHIVE_REQUEST_TYPE) {
            classLoaderArchiveCallback.onUpdateClassArchiveSuccessed();
        }else if (request_type == UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE) {
            classLoaderArchiveCallback.onUpdateClassUNArchiveSuccessed();
        }else if (request_type == UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE) {
            classLoaderCoursesCallBack.onUpdateCheckedCourseSuccessed();
        }else if (request_type == ALL_APPLY_REQUEST_TYPE) {
            applyCallback.onAllApplySuccessed();
        }else if (request_type == ONE_APPLY_REQUEST_TYPE) {
            applyCallback.onOneApplySuccessed();
        }
    }

    /**
     * Covers delete and the info update; each failure method receives mResultMsg, which may be
     * stale or null.
     */
    public interface MyClassLoaderCallback {
        //删除班级
        void onDeleteClassSuccessed();

        void onDeleteClassFailed(String msg);

        //更新班级信息，批量修改学生状态
        void onUpdateInfoSuccessed();

        void onUpdateInfoFailed(String msg);
    }

    /**
     * Listener pair for the name and invite-code POSTs.
     */
    public interface MyClassLoaderNameCodeCallback {

        // 班级更名
        void onUpdateClassNameSuccessed();

        void onUpdateClassNameFail(String msg);

        //班级更新邀请码
        void onUpdateClassCodeSuccessed();

        void onUpdateClassCodeFail(String msg);
    }

    /**
     * Listener pair for the creation-date and school-year POSTs.
     */
    public interface MyClassLoaderDateYearCallback {
        //更新创建时间
        void onUpdateClassCreateTimeSuccessed();

        void onUpdateClassCreateTimeFail(String msg);

        // 更新学年
        void onUpdateClassYearSuccessed();

        void onUpdateClassYearFail(String msg);
    }

    /**
     * Listener pair for the archive and unarchive GETs.
     */
    public interface MyClassLoaderArchiveCallback {
        // 归档
        void onUpdateClassArchiveSuccessed();

        void onUpdateClassArchiveFail(String msg);

        // 取消归档
        void onUpdateClassUNArchiveSuccessed();

        void onUpdateClassUNArchiveFail(String msg);
    }

    /**
     * Listener for the selected-courses POST.
     */
    public interface MyClassLoaderCoursesCallBack {
        void onUpdateCheckedCourseSuccessed();

        void onUpdateCheckedCourseFailed(String msg);
    }
    /**
     * Listener for the batch and single join-application requests.
     */
    public interface ClassLoaderApply {
        void onAllApplySuccessed();

        void onAllApplyFailed(String msg);

        void onOneApplySuccessed();

        void onOneApplyFailed(String msg);
    }
    /**
     * Reads from the local per-account database, not the server, and returns the first row whose
     * groupID matches; a DbException is passed on to the caller.
     */
    public Classes getClassByGroupID(String groupID) throws DbException {
        return dbUtils.findFirst(Selector.from(Classes.class).where("groupID","=",groupID));
    }

    /**
     * Same lookup keyed on classID instead of groupID.
     */
    public Classes getClassByClassID(String classID) throws DbException {
        return dbUtils.findFirst(Selector.from(Classes.class).where("classID","=",classID));
    }

    /**
     * Nothing is released here; the listeners and the database handle stay referenced.
     */
    @Override
    public void handleDestroy() {
    }

}
