/*
 * Serves three course requests against host_new: a page of the signed-in user's courses, dropping
 * a class, and looking up a user's course role. getCourseList stores the paging model, handler and
 * context in fields, then requests a page whose endpoint depends on whether the Session account is
 * a student. parseData turns the reply into a CourseModelDto holding student or teacher entries.
 * The other two methods report through a Handler.Callback. All three overwrite requestUrl, so
 * cancelRequest cancels whichever request was started last.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.ResponseResult;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.CourseModelDto;
import cn.mivatro.services.course.dto.CourseModelStu;
import cn.mivatro.services.course.dto.CourseModelTea;
import cn.mivatro.services.course.dto.CourseRoleDto;
import cn.mivatro.services.utils.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class CourseMyService extends BaseService {
    public static final int STATUS_LEARNING = 1;
    public static final int STATUS_END = 3;
    public static final int STATUS_ALL = -1;
    private Context mContext;
    private Handler handler;
    private int mUserId;
    private String requestUrl;
    private String format = "main_course_list_userID=%s";
    private PagingRequestModel model;

    /**
     * @param context
     * @param pModel
     * @param handler
     * @return void
     * @description 获取课程列表
     */
    public void getCourseList(
            Context context, final PagingRequestModel pModel,
            final Handler handler) {
        // Needs a Session account to be set, since getAccount() is dereferenced here and again in
        // getCourseFromNet and parseData.
        mUserId = Session.session().getAccount().getUserID();
        this.handler = handler;
        this.model = pModel;
        this.mContext = context;
        // 请求服务器数据
        getCourseFromNet();
    }

    // 请求服务器端数据
    private void getCourseFromNet() {
        String params = "";
        // Students and other roles use different endpoints with the same query parameters.
        if (Session.session().getAccount().isStu()) {
            params = "%s/courses/students?publishStatus=%s&pn=%s&ps=%s&type=1";
        } else {
            params = "%s/courses?publishStatus=%s&pn=%s&ps=%s&type=1";
        }
        if (!TextUtils.isEmpty(model.getKeyword())) {
            // 关键字拼入格式串，需转义其中的 %
            params += "&keyword=" + android.net.Uri.encode(model.getKeyword()).replace("%", "%%");
        }
        // Fills host, model.getType() as publishStatus, then page number and page size. For
        // example, type 1, page 2, size 10 gives ...publishStatus=1&pn=2&ps=10&type=1. A keyword
        // "50%" is encoded to "50%25", doubled to "50%%25", and formatted back to "50%25".
        requestUrl = String.format(params,
                GlobalConfig.host_new, String.valueOf(model.getType()),
                String.valueOf(model.getPageNum()), String
                        .valueOf(model.getPageSize()));
        syncExecute(getCall(requestUrl), new BaseService.RequestCallback() {

            @Override
            public void onSuccessed(
                    RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        parseData(result.getData());
                    } catch (IOException e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }
                } else {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // A reply that is not successful sends an empty string rather than an error
                    // text.
                    msg.obj = "";
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = e.message;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * @param classId
     * @param userId
     * @param ocId
     * @description 放弃参加的课程
     */
    public void giveUpJoinCourse(
            int classId, int userId, int ocId,
            final Handler.Callback callback) {
        // Sends a DELETE to classes/{classId}/user/{userId}?ocId={ocId}.
        requestUrl = String.format(
                "%s/classes/%s/user/%s?ocId=%s",
                GlobalConfig.host_new, classId, userId, ocId);
        syncExecute(
                deleteCall(new RequestParams(requestUrl)),
                new BaseService.RequestCallback() {

                    @Override
                    public void onSuccessed(
                            RequestCall.ResponseResult result) {
                        try {
                            ResponseResult res = null;
                            // A reply that is not successful, or one with an empty body, still
                            // yields what 1 with a null obj. Only a parse exception yields what 0.
                            if (result.isSuccessful()) {
                                if (!TextUtils.isEmpty(result
                                        .getData())) {
                                    res = JSONObject.parseObject(
                                            result.getData(),
                                            ResponseResult.class);
                                }
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = res;
                            callback.handleMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = null;
                            callback.handleMessage(msg);
                        }
                    }

                    @Override
                    public void onFailed(RequestException e) {
                        if (callback != null) {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            // A network failure carries the exception text as what 0.
                            msg.obj = e.message;
                            callback.handleMessage(msg);
                        }
                    }
                });
    }

    /**
     * @param userId
     * @param callback
     * @description 获取指定人的课程角色
     */
    public void getUserRole(
            int userId, final Handler.Callback callback) {
        // With a null callback, no request is made.
        if (callback == null)
            return;
        requestUrl = String.format("%s/users/role/%s",
                GlobalConfig.host_new, userId);
        syncExecute(getCall(requestUrl),
                new BaseService.RequestCallback() {

                    @Override
                    public void onSuccessed(
                            RequestCall.ResponseResult result) {
                        // One Message is filled by every branch below and sent once after the try.
                        // A reply that is not successful, an empty body or a parse error each give
                        // what 0 with "".
                        Message msg = new Message();
                        try {
                            if (result.isSuccessful()) {
                                if (!TextUtils.isEmpty(result
                                        .getData())) {
                                    CourseRoleDto res = JSONObject.parseObject(
                                            result.getData(),
                                            CourseRoleDto.class);
                                    msg.what = 1;
                                    msg.obj = res;
                                } else {
                                    msg.what = 0;
                                    msg.obj = "";
                                }
                            } else {
                                msg.what = 0;
                                msg.obj = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = 0;
                            msg.obj = "";
                        }
                        callback.handleMessage(msg);
                    }

                    @Override
                    public void onFailed(RequestException e) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = e.message;
                        callback.handleMessage(msg);
                    }
                });
    }

    /**
     * Sends what 1 even when data is empty or org.json rejects it. In those cases the DTO keeps
     * its default pn, ps and total, because they are set only after the list parses. Fastjson
     * parse errors are not of the caught type and propagate.
     */
    private void parseData(String data) {
        CourseModelDto mDto = new CourseModelDto();
        if (!TextUtils.isEmpty(data)) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(data);
                int pn = JsonUtil.getInt(json, "pn");
                int ps = JsonUtil.getInt(json, "ps");
                int total = JsonUtil.getInt(json, "total");
                String courseListData = JsonUtil.getString(
                        json, "courseList");
                if (!TextUtils.isEmpty(courseListData)) {
                    // The role is read again at parse time, so the entry type matches the endpoint
                    // only if the Session account has not changed since the request.
                    if (Session.session().getAccount()
                            .isStu()) {
                        List<CourseModelStu> list = JSONArray
                                .parseArray(
                                        courseListData,
                                        CourseModelStu.class);
                        mDto.getCourseList().addAll(list);
                    } else {
                        List<CourseModelTea> list = JSONArray
                                .parseArray(
                                        courseListData,
                                        CourseModelTea.class);
                        mDto.getCourseList().addAll(list);
                    }
                }
                mDto.setPn(pn);
                mDto.setPs(ps);
                mDto.setTotal(total);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = mDto;
        handler.sendMessage(msg);
    }

    public void cancelRequest() {
        // Cancels by the last URL built by any of the three methods.
        cancelRequestCall(requestUrl);
    }
}
