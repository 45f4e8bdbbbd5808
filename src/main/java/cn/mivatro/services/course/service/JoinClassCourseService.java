/*
 * Wraps the class-joining REST calls against GlobalConfig.host_new: fetching a class by code,
 * checking whether joining is closed, submitting a join, listing applicants, and accepting or
 * rejecting applications one at a time or all at once. Each public method returns at once if the
 * callback is null. Otherwise it builds its URL into the shared url field, runs the call through
 * the inherited syncExecute, and reports through callback.handleMessage with what 1 for success
 * and what 0 for failure. The methods differ in what they put in msg.obj, so callers must know
 * each method's payload. Because every call overwrites url, cancel only reaches the most recently
 * built request.
 */
package cn.mivatro.services.course.service;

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
import cn.mivatro.services.course.dto.ApplyUserDto;
import cn.mivatro.services.course.dto.ClassListBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入班级课程service
 */

public class JoinClassCourseService extends BaseService {
    /**
     * Last URL built by any method. cancel passes it to cancelRequestCall, so starting a second
     * request before cancelling the first leaves the first out of reach.
     */
    private String url;

    /**
     * 获取班级课程详情
     */
    public void getClassCourseDetail(String code, final Handler.Callback callback) {
        if (callback == null)
            return;
        // The class code goes straight into the path, e.g. code "AB12" gives host_new +
        // "/classes/code/AB12".
        url = String.format("%s/classes/code/%s", GlobalConfig.host_new, code);
        syncExecute(this.getCall(url), new BaseService.RequestCallback() {
            // Transport failure reports what 0 with the exception's message rather than a server
            // message.
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    ClassListBean classListBean = null;
                    // Both a successful HTTP status and a non-empty body are required; otherwise
                    // responseResult stays null and the reply falls to the what 0 branch with a
                    // null obj.
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        // The result field is itself a JSON string that is parsed a second time.
                        // An empty result yields a null bean, which is still reported as success
                        // if the code is 1.
                        classListBean = !TextUtils.isEmpty(responseResult.getResult()) ? JSONObject.parseObject(responseResult.getResult(), ClassListBean.class) : null;
                    }
                    if (responseResult != null) {
                        // Server code 1 is the only success; any other code forwards the server's
                        // message as a failure.
                        if (responseResult.getCode() == 1) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = classListBean;
                            callback.handleMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = responseResult.getMessage();
                            callback.handleMessage(msg);
                        }
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = null;
                        callback.handleMessage(msg);
                    }
                } catch (Exception e) {
                    // A parse error ends as what 0 with a null obj, the same as an empty body, so
                    // callers cannot tell the two apart.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 通过班级课程id判断用户加入班级是否关闭
     */
    public void checkClassCourse(int classId, final Handler.Callback callback) {
        if (callback == null)
            return;
        // classId is an int formatted with %s, e.g. 7 gives ".../classes/validation/7".
        url = String.format("%s/classes/validation/%s", GlobalConfig.host_new, classId);
        syncExecute(this.getCall(url), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                    }
                    // Reports what 1 even when the HTTP status was unsuccessful or the body was
                    // empty, in which case obj is null. The caller must null-check the
                    // ResponseResult and read its code to learn whether joining is closed.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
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

    /**
     * 用户加入班级课程
     */
    public void joinClassCourse(int classId, int ocId, int userId, final Handler.Callback callback) {
        if (callback == null)
            return;
        // ocId travels in the query string while classId sits in the path.
        url = String.format("%s/classes/%s/user/addClass?ocId=%s", GlobalConfig.host_new, String.valueOf(classId), String.valueOf(ocId));
        // The body is a JSON array of user ids holding only this user, so userId 42 is sent as
        // "[42]".
        List<Integer> list = new ArrayList<>();
        list.add(userId);
        RequestParams requestParams = new RequestParams(url);
        requestParams.setData(JSONArray.toJSONString(list));
        requestParams.setContentType("application/json;charset=UTF-8");
        syncExecute(this.postCall(requestParams), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                    }
                    // As in checkClassCourse, what 1 does not mean the join succeeded. obj is the
                    // parsed ResponseResult or null, and its code must be checked.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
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

    /**
     * 获取班级申请用户列表
     */
    public void getJoinCount(PagingRequestModel pagingRequestModel, final Handler.Callback callback) {
        if (callback == null)
            return;
        // ocId is always sent, but classId is appended only when positive. For example, ocId 5
        // with classId 0 gives "...applyUserList?ocId=5" with no class filter.
        url = String.format("%s/classes/user/applyUserList?ocId=%s", GlobalConfig.host_new, String.valueOf(pagingRequestModel.getOcId()));
        if (pagingRequestModel.getClassId() > 0) {
            url += "&classId=" + pagingRequestModel.getClassId();
        }
        syncExecute(this.getCall(url), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // Starts empty so that an unsuccessful response or an empty body still yields what
                // 1 with an empty list rather than null.
                List<ApplyUserDto> mDatas = new ArrayList<>();
                try {
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        // The body is parsed as a bare JSON array of ApplyUserDto, not wrapped in
                        // ResponseResult like the other replies.
                        List<ApplyUserDto> users = JSONArray.parseArray(result.getData(), ApplyUserDto.class);
                        if (users != null) {
                            mDatas.addAll(users);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = mDatas;
                    callback.handleMessage(msg);
                } catch (Exception e) {
                    // A malformed array gives what 0 with a null obj.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 处理全部用户申请
     */
    public void dealAllApply(PagingRequestModel pagingRequestModel, final Handler.Callback callback) {
        if (callback == null)
            return;
        // Every parameter travels in the query string and the POST carries no body. type is passed
        // through exactly as the model holds it.
        url = String.format("%s/classes/users?ocId=%s&classId=%s&type=%s", GlobalConfig.host_new,
                String.valueOf(pagingRequestModel.getOcId()), String.valueOf(pagingRequestModel.getClassId()), String.valueOf(pagingRequestModel.getType()));
        syncExecute(this.postCall(new RequestParams(url)), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        ResponseResult responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        // On success obj is the server's message string, not the ResponseResult,
                        // unlike agreeOneApply and refuseOneApply.
                        if (responseResult.getCode() == 1) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = responseResult.getMessage();
                            callback.handleMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = responseResult.getMessage();
                            callback.handleMessage(msg);
                        }
                    } else {
                        // An unsuccessful status or an empty body gives what 0 with a null obj.
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = null;
                        callback.handleMessage(msg);
                    }
                } catch (Exception e) {
                    // Also reached if parsing yields null, since getCode would then throw.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 同意某个用户加入班级
     */
    public void agreeOneApply(int classId, int userId, int ocId, final Handler.Callback callback) {
        if (callback == null)
            return;
        // Same path as refuseOneApply; only the HTTP verb differs, PUT here to accept and DELETE
        // there to reject.
        url = String.format("%s/classes/%s/user/%s?ocId=%s", GlobalConfig.host_new,
                String.valueOf(classId), String.valueOf(userId), String.valueOf(ocId));
        syncExecute(this.putCall(new RequestParams(url)), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                    }
                    // what 1 carries the parsed ResponseResult, or null, and the caller checks its
                    // code.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 拒绝某个用户加入班级
     */
    public void refuseOneApply(int classId, int userId, int ocId, final Handler.Callback callback) {
        if (callback == null)
            return;
        // Identical URL to agreeOneApply; the DELETE verb is what makes this a rejection.
        url = String.format("%s/classes/%s/user/%s?ocId=%s", GlobalConfig.host_new,
                String.valueOf(classId), String.valueOf(userId), String.valueOf(ocId));
        syncExecute(this.deleteCall(new RequestParams(url)), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = e.message;
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful() && !TextUtils.isEmpty(result.getData())) {
                        responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Cancels only the request whose URL was built last, since every method overwrites url.
     */
    public void cancel() {
        this.cancelRequestCall(url);
    }
}
