/*
 * Calls the server's textbook endpoints: listing, searching and activating by code, binding a
 * textbook to a class, checking page permission, and loading a class's textbooks by account role.
 * Each method formats a URL from GlobalConfig.host_new, records it in requestUrl, and passes a
 * request to syncExecute with a RequestCallback that turns the outcome into a Message. Most
 * methods report what=1 for success and what=0 with error text; checkPermissionTextBook puts the
 * server's status in what instead. getTextBookList keeps its handler, class ID and context in
 * fields that later callbacks read, so a newer call replaces what an older call's callbacks use.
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
import cn.mivatro.services.course.dto.TextBookAddModel;
import cn.mivatro.services.course.dto.TextBookDto;
import cn.mivatro.services.course.dto.TextBookListDto;
import cn.mivatro.services.course.dto.TextBookStuDto;
import cn.mivatro.services.utils.JsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本
 *
 */
public class TextBookService extends BaseService {

    private int mUserId;// 用户ID
    private int ocId;
    /**
     * Target for getTextBookList results. The network callbacks read this field when the response
     * arrives, so a later getTextBookList call redirects an earlier call's reply.
     */
    private Handler handler;
    private Context mContext;
    /**
     * Holds only the most recent URL from any method, and that is the only URL cancelRequest
     * passes on.
     */
    private String requestUrl;

    /**
     * 获取课本列表
     *
     * @param model
     * @param callback
     */
    public void getAllTextBookList(PagingRequestModel model, final Handler.Callback callback) {
        String url = "%s/textbook/list?ocId=%s";
        // The keyword is appended only when non-empty, so the format takes two or three arguments;
        // with ocId 12 and keyword "math 1" the URL ends in list?ocId=12&keyword=math%201.
        if (!TextUtils.isEmpty(model.getKeyword())) {
            // The keyword is URL-encoded.
            url += "&keyword=%s";
            url = String.format(url, GlobalConfig.host_new, String.valueOf(model.getOcId()), android.net.Uri.encode(model.getKeyword()));
        } else {
            url = String.format(url, GlobalConfig.host_new, String.valueOf(model.getOcId()));
        }
        requestUrl = url;
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    if (result.isSuccessful()) {
                        // An empty body sends nothing. A body fastjson cannot map to
                        // TextBookListDto throws, is caught below and is reported as what=0 with
                        // the exception message.
                        if (callback != null && !TextUtils.isEmpty(result.getData())) {
                            TextBookListDto data = JSONObject.parseObject(result.getData(), TextBookListDto.class);
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = data;
                            callback.handleMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 通过验证码激活课本
     *
     * @param qCode
     * @param callback
     */
    public void activeTextBookByCode(String qCode, final Handler.Callback callback) {
        String url = "%s/textbook/code/%s";
        requestUrl = url = String.format(url, GlobalConfig.host_new, qCode);
        // Uses PUT on the same path that searchTextBookByCode reads with GET.
        syncExecute(putCall(new RequestParams(requestUrl)), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    if (callback != null) {
                        ResponseResult responseResult = new ResponseResult();
                        try {
                            // An empty body still reports what=1, with a ResponseResult left at
                            // its defaults; otherwise code and msg are copied from the body. A
                            // malformed body reports what=0 with an empty string.
                            if (!TextUtils.isEmpty(result.getData())) {
                                org.json.JSONObject object = new org.json.JSONObject(result.getData());
                                responseResult.setCode(JsonUtil.getInt(object, "code"));
                                responseResult.setMessage(JsonUtil.getString(object, "msg"));
                            }
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = responseResult;
                            callback.handleMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = "";
                            callback.handleMessage(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据激活码搜索课本
     *
     * @param code
     * @param callback
     */
    public void searchTextBookByCode(String code, final Handler.Callback callback) {
        String url = "%s/textbook/code/%s";
        requestUrl = url = String.format(url, GlobalConfig.host_new, code);
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    if (result.isSuccessful()) {
                        if (callback != null) {
                            ResponseResult responseResult = new ResponseResult();
                            // A non-empty result array is sent as a List of TextBookDto. When the
                            // array is absent or empty, the server's code and msg go out in a
                            // ResponseResult instead, also with what=1, so callers must check the
                            // type of obj.
                            if (!TextUtils.isEmpty(result.getData())) {
                                org.json.JSONObject object = new org.json.JSONObject(result.getData());
                                String resultStr = JsonUtil.getString(object, "result");
                                if (!TextUtils.isEmpty(resultStr)) {
                                    List<TextBookDto> resultDto = JSONArray.parseArray(resultStr, TextBookDto.class);
                                    if (resultDto.size() > 0) {
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        msg.obj = resultDto;
                                        callback.handleMessage(msg);
                                        return;
                                    }
                                }
                                responseResult.setCode(JsonUtil.getInt(object, "code"));
                                responseResult.setMessage(JsonUtil.getString(object, "msg"));
                            }
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = responseResult;
                            callback.handleMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = "";
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * 班级与课本进行绑定
     *
     * @param model
     * @param callback
     */
    public void updateCourseTextBook(TextBookAddModel model, final Handler.Callback callback) {
        String url = "%s/oc/textbook/add";
        requestUrl = url = String.format(url, GlobalConfig.host_new);
        RequestParams params = new RequestParams(requestUrl);
        // WriteMapNullValue keeps the model's null fields in the JSON as explicit nulls instead of
        // dropping them, and the content type marks the body as UTF-8 JSON.
        params.setData(com.alibaba.fastjson.JSONObject.toJSONString(model, SerializerFeature.WriteMapNullValue));
        params.setContentType("application/json;charset=UTF-8");
        syncExecute(postCall(params), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // The response body is ignored; success is signalled with an empty string.
                if (result.isSuccessful()) {
                    if (callback != null) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = "";
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * 判断权限
     *
     * @param textbookId 课本ID
     * @param classId    班级ID
     * @param pageId     页码ID
     * @param callback
     */
    public void checkPermissionTextBook(int textbookId, int classId, int pageId, Handler.Callback callback) {
        requestUrl = String.format(
                "%s/textbook/qrcode/permissionInfo?textbookId=%s&classId=%s&pageId=%s",
                GlobalConfig.host_new, textbookId, classId, pageId);
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    if (callback != null) {
                        try {
                            String data = result.getData();
                            // what carries the server's status, so a status of 0 shares what with
                            // a transport failure, though obj here is an Integer rather than a
                            // String. A null body sends nothing, and a parse error is only
                            // printed, so the caller gets no message.
                            if (data != null) {
                                int status = JsonUtil.getInt(new org.json.JSONObject(data), "status");
                                Message msg = Message.obtain();
                                msg.what = status;
                                msg.obj = status;
                                callback.handleMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取课本列表
     *
     * @param context
     * @param ocId
     * @param handler
     */
    public void getTextBookList(Context context, int ocId, Handler handler) {
        // Reads the account from Session before any request and stores the arguments in fields,
        // because getTextBookFromNet and parseData take them from there rather than from
        // parameters.
        this.mUserId = Session.session().getAccount().getUserID();
        this.handler = handler;
        this.ocId = ocId;
        this.mContext = context;
        getTextBookFromNet();
    }

    /**
     * 获取课本列表
     */
    private void getTextBookFromNet() {
        // Students and other accounts use different endpoints: ocId 12 gives
        // /textbook/student/12/list for a student and /oc/textbook/12 otherwise. parseData repeats
        // the isStu check to pick the matching DTO type.
        String url = Session.session().getAccount().isStu() ? "%s/textbook/student/%s/list" : "%s/oc/textbook/%s";
        final String requestUrl = String.format(url, GlobalConfig.host_new, String.valueOf(ocId));
        // The local variable shadows the field, so this assignment is what lets cancelRequest
        // reach this request.
        this.requestUrl = requestUrl;
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException exception) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = exception.message;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        // Any exception from parseData, including a body that fastjson cannot read
                        // as an array of the expected DTO, becomes what=0 with the exception
                        // message.
                        parseData(result.getData());
                    } catch (Exception e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    private void parseData(String response) {
        // Raw List because its elements are TextBookStuDto for students and TextBookDto otherwise;
        // the handler has to cast according to the same role check.
        List list = new ArrayList<>();
        if (Session.session().getAccount().isStu()) {
            list.addAll(JSONArray.parseArray(response, TextBookStuDto.class));
        } else {
            list.addAll(JSONArray.parseArray(response, TextBookDto.class));
        }
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = list;
        handler.sendMessage(msg);
    }

    public void cancelRequest() {
        // Passes the last recorded URL, so only the request most recently started through this
        // instance is targeted.
        cancelRequestCall(requestUrl);
    }
}
