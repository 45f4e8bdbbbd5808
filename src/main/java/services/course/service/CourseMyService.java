/*
 * Fetches the signed-in user's course list, leaves a course and reads a user's role from the
 * course server, reporting each outcome as an Android Message with what=1 for success and what=0
 * for failure. getCourseList stores the caller's handler and paging model in fields,
 * getCourseFromNet builds the URL, and parseData turns the reply into a CourseModelDto posted to
 * that handler; a second list call on the same instance replaces the first call's handler and
 * model. The other two methods answer through a Handler.Callback instead. Each request overwrites
 * requestUrl, so cancelRequest only reaches the most recent one.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.json.JSONException;

import services.GlobalConfig;
import services.ResponseResult;
import services.base.BaseService;
import services.base.PagingRequestModel;
import services.core.Session;
import services.course.dto.CourseModelDto;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseRoleDto;

public class CourseMyService extends BaseService {

    public static final int STATUS_ALL = -1;//全部
    public static final int STATUS_LEARNING = 1;//进行中
    public static final int STATUS_END = 3;//已结束

    /**
     * Target for list results, set by getCourseList and read later by the network callbacks and
     * parseData, so it is null until the first list call.
     */
    private Handler handler;
    private PagingRequestModel model;
    private Context mContext;
    /**
     * URL of the last request started by any method here; it is the key cancelRequest passes to
     * cancelRequestCall.
     */
    private String requestUrl;
    private int mUserId;
    private String format = "main_course_list_userID=%s";

    /**
     * Must run before the list request, since getCourseFromNet and parseData read model and
     * handler from the fields set here rather than from arguments.
     */
    public void getCourseList(Context context, PagingRequestModel model, Handler handler) {
        mUserId = Session.session().getAccount().getUserID();
        this.handler = handler;
        this.model = model;
        this.mContext = context;
        getCourseFromNet();
    }

    private void getCourseFromNet() {
        String url;
        // Students and teachers use different endpoints; the role is read from the session here,
        // and parseData reads it again to pick the item type.
        if (Session.session().getAccount().isStu())
            url = "%s/courses/students?publishStatus=%s&pn=%s&ps=%s&type=1";
        else
            url = "%s/courses?publishStatus=%s&pn=%s&ps=%s&type=1";

        // Example: a student with type 1, page 2 and size 20 gives
        // host/courses/students?publishStatus=1&pn=2&ps=20&type=1.
        requestUrl=String.format(url, GlobalConfig.host_new, String.valueOf(model.getType()), String.valueOf(model.getPageNum()), String.valueOf(model.getPageSize()));
        // keyword is appended after formatting so that '%' in it is not read as a format specifier
        if (!TextUtils.isEmpty(model.getKeyword())) {
            requestUrl += "&keyword=" + android.net.Uri.encode(model.getKeyword());
        }
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException obj) {
                // Failure hands the RequestException object itself to the handler, not its message
                // text.
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = obj;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                // A reply that is not successful sends no message, so the handler hears nothing
                // for it.
                if (responseResult.isSuccessful()) {
                    try {
                        parseData(responseResult.getData());
                    } catch (IOException e) {
                        if (handler != null) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            handler.sendMessage(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * 放弃参与
     **/
    public void giveUpJoinCourse(int classId, int userID, int ocId, final Handler.Callback callback) {
        requestUrl=String.format("%s/classes/%s/user/%s?ocId=%s", GlobalConfig.host_new, classId, userID, ocId);
        syncExecute(deleteCall(new RequestParams(requestUrl)), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // Stays null when the reply is unsuccessful or empty, so what=1 can still carry a
                // null obj; callers must check it before use.
                ResponseResult apiResult = null;
                try {
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        apiResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = apiResult;
                    callback.handleMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    public void getUserRole(int userId, final Handler.Callback callback) {
        // With no callback there is nowhere to report, so no request is sent at all.
        if (callback == null)
            return;
        requestUrl=String.format("%s/users/role/%s", GlobalConfig.host_new, userId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException obj) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = obj.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                Message message = new Message();
                try {
                    if (responseResult.isSuccessful() && !TextUtils.isEmpty(responseResult.getData())) {
                        CourseRoleDto roleDto = JSONObject.parseObject(responseResult.getData(), CourseRoleDto.class);
                        message.what = 1;
                        message.obj = roleDto;
                    } else {
                        // An unsuccessful or empty reply and a parse error both give what=0 with
                        // an empty string as obj.
                        message.what = 0;
                        message.obj = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "";
                }
                callback.handleMessage(message);
            }
        });
    }

    private void parseData(final String json) {
        // The model is posted with what=1 even when json is empty or cannot be read, so the
        // handler then gets an empty list with pn, ps and total left at their defaults.
        CourseModelDto model = new CourseModelDto();
        if (!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject parentObject = new org.json.JSONObject(json);
                // optInt returns 0 for a missing or non-numeric field, so absent paging values
                // become 0.
                int pn = parentObject.optInt("pn");
                int ps = parentObject.optInt("ps");
                int total = parentObject.optInt("total");
                String courseListJson = parentObject.optString("courseList");
                if (!TextUtils.isEmpty(courseListJson)) {
                    List courseModels;
                    // The session role decides whether items are built as CourseModelStu or
                    // CourseModelTea; both land in the same course list.
                    if (Session.session().getAccount().isStu()) {
                        courseModels = JSONArray.parseArray(courseListJson, CourseModelStu.class);
                        model.getCourseList().addAll(courseModels);
                    } else {
                        courseModels = JSONArray.parseArray(courseListJson, CourseModelTea.class);
                        model.getCourseList().addAll(courseModels);
                    }
                }
                model.setPn(pn);
                model.setPs(ps);
                model.setTotal(total);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = model;
            handler.sendMessage(message);
        }
    }

    /**
     * Cancels only the call keyed by requestUrl, that is the latest request from this instance,
     * whichever method started it.
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
