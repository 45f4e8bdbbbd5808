/*
 * Wraps the class-joining endpoints on GlobalConfig.host_new: looking up a class by join code,
 * validating a class, applying to join, listing applicants, handling all applications at once, and
 * approving or refusing one applicant. Each public method builds a URL, stores it in the shared
 * url field, creates a GET, POST, PUT or DELETE call through BaseService and runs it with
 * syncExecute. Results go to the caller's Handler.Callback as a Message whose what is 1 for
 * success and 0 for failure. Every method returns at once, sending nothing, when callback is null.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.ResponseResult;
import services.base.BaseService;
import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.dto.ClassListBean;

public class JoinClassCourseService extends BaseService {
    /**
     * Overwritten by every request method before its call is created, so cancel() can only reach
     * the request started most recently on this instance.
     */
    private String url;

    /**
     * Looks up a class by its join code. The callback gets what=1 with the parsed ClassListBean
     * only when the envelope code is 1. Any other code gives what=0 with the server message. An
     * unsuccessful or empty response, or a parse error, gives what=0 with obj null.
     */
    public void getClassCourseDetail(String joinClassCode, final Handler.Callback callback) {
        if (callback == null) return;
        // The join code is inserted into the path as given, with no URL encoding.
        url = String.format("%s/classes/code/%s", GlobalConfig.host_new, joinClassCode);
        RequestCall call = getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                // A transport failure reports what=0 with the exception message as obj; every
                // method in this class handles it the same way.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    // Both stay null unless the response succeeded and had a body. A null
                    // responseResult later selects the what=0, null-obj branch.
                    ResponseResult responseResult = null;
                    ClassListBean classListBeanResult = null;
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                            // The inner result is parsed only when present, so a code-1 envelope
                            // with an empty result still yields what=1 but with obj null.
                            if (!TextUtils.isEmpty(responseResult.getResult()))
                                classListBeanResult = JSONObject.parseObject(responseResult.getResult(), ClassListBean.class);
                        }
                    }
                    if (responseResult != null) {
                        // Only an envelope code of 1 counts as success; a successful HTTP response
                        // carrying any other code is reported as a failure with the server's
                        // message.
                        if (responseResult.getCode() == 1) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = classListBeanResult;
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Validates a class without inspecting the envelope code. Every completed response, even an
     * unsuccessful or empty one, is reported as what=1 with obj set to the parsed ResponseResult
     * or null. The caller must therefore check obj and its code itself.
     */
    public void checkClassCourse(int classId, final Handler.Callback callback) {
        if (callback == null) return;
        // An int formatted with %s prints its decimal value, e.g. classId 42 gives
        // .../classes/validation/42.
        url = String.format("%s/classes/validation/%s", GlobalConfig.host_new, classId);
        RequestCall call = getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        }
                    }
                    // Reached whether or not a body was parsed; what=1 here only means the request
                    // completed and parsing did not throw.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Sends a join application as a POST. The body is a JSON array holding the single typeId.
     * Reporting matches checkClassCourse: what=1 with the raw ResponseResult, possibly null, and
     * what=0 only on transport failure or a parse exception.
     */
    public void joinClassCourse(int classId, int ocId, int typeId, final Handler.Callback callback) {
        if (callback == null) return;
        url = String.format("%s/classes/%s/user/addClass?ocId=%s", GlobalConfig.host_new, String.valueOf(classId), String.valueOf(ocId));
        // Example: typeId 3 is sent as the body [3].
        List<Integer> typeList = new ArrayList<>();
        typeList.add(typeId);
        RequestParams params = new RequestParams(url);
        params.setData(JSONArray.toJSONString(typeList));
        // The body is a JSON string, so the content type is set explicitly to JSON with UTF-8.
        params.setContentType("application/json;charset=UTF-8");
        RequestCall call = postCall(params);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Lists applicants for an ocId, optionally narrowed to one class. The body is parsed directly
     * as a JSON array of ApplyUserDto, not as a ResponseResult envelope. What=1 always carries a
     * non-null list. model must not be null, since it is dereferenced before any check.
     */
    public void getJoinCount(PagingRequestModel model, final Handler.Callback callback) {
        if (callback == null) return;
        url = String.format("%s/classes/user/applyUserList?ocId=%s", GlobalConfig.host_new, String.valueOf(model.getOcId()));
        // The class filter is added only for a positive classId. Example: ocId 7 with classId 0
        // gives ...?ocId=7, while classId 12 gives ...?ocId=7&classId=12.
        if (model.getClassId() > 0)
            url += "&classId=" + model.getClassId();
        RequestCall call = getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // Created before the try so an unsuccessful response, an empty body or a null
                // parse result still delivers an empty list rather than null.
                List<ApplyUserDto> list = new ArrayList<>();

                try {
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            List<ApplyUserDto> data = JSONArray.parseArray(result.getData(), ApplyUserDto.class);
                            if (data != null) {
                                list.addAll(data);
                            }
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = list;
                    callback.handleMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Handles all pending applications in one POST, passing ocId, classId and type as query
     * parameters with no body. What=1 with the server message is sent only when the envelope code
     * is 1. Any other code gives what=0 with the message. An unsuccessful response, an empty body
     * or an exception gives what=0 with null.
     */
    public void dealAllApply(PagingRequestModel model, final Handler.Callback callback) {
        if (callback == null) return;
        // All three parameters are always sent, classId 0 included, unlike getJoinCount, which
        // omits a non-positive classId.
        url = String.format("%s/classes/users?ocId=%s&classId=%s&type=%s", GlobalConfig.host_new, String.valueOf(model.getOcId()),
                String.valueOf(model.getClassId()), String.valueOf(model.getType()));
        RequestCall call = postCall(new RequestParams(url));
        syncExecute(call, new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            ResponseResult responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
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
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = null;
                            callback.handleMessage(msg);
                        }
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = null;
                        callback.handleMessage(msg);
                    }
                } catch (Exception ex) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Approves one applicant with a PUT. refuseOneApply builds the same URL but sends a DELETE, so
     * the HTTP method alone separates approving from refusing. Reports what=1 with the raw
     * ResponseResult, null when unsuccessful or empty, and what=0 on transport failure or a parse
     * exception.
     */
    public void agreeOneApply(int classId, int userId, int ocId, final Handler.Callback callback) {
        if (callback == null) return;
        url = String.format("%s/classes/%s/user/%s?ocId=%s", GlobalConfig.host_new, String.valueOf(classId), String.valueOf(userId),
                String.valueOf(ocId));
        RequestCall call = putCall(new RequestParams(url));
        syncExecute(call, new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception ex) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Refuses one applicant: the same URL as agreeOneApply, sent as a DELETE, with identical
     * result reporting.
     */
    public void refuseOneApply(int classId, int userId, int ocId, final Handler.Callback callback) {
        if (callback == null) return;
        url = String.format("%s/classes/%s/user/%s?ocId=%s", GlobalConfig.host_new, String.valueOf(classId), String.valueOf(userId),
                String.valueOf(ocId));
        RequestCall call = deleteCall(new RequestParams(url));
        syncExecute(call, new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    ResponseResult responseResult = null;
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            responseResult = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = responseResult;
                    callback.handleMessage(msg);
                } catch (Exception ex) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = null;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Cancels by URL through BaseService, using whatever URL the last request method stored;
     * requests started earlier on this instance are not targeted.
     */
    public void cancel() {
        cancelRequestCall(url);
    }

}
