/*
 * Fetches one page of course content for a paging request and reports the outcome to a
 * caller-supplied Handler. getResourceList stores the caller's context, handler and request model
 * in fields, then getCourseFromNet builds the query URL from the model and runs the request. The
 * response callbacks either hand the body to parseData or send an error message. Messages use what
 * 1 with a parsed CourseResourceDto on success and what 0 with an error string otherwise.
 * cancelRequest targets the URL of the most recent request.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.CourseResourceDto;
import cn.mivatro.services.utils.ACache;

import com.alibaba.fastjson.JSONObject;

public class CourseResourceService extends BaseService {
    /**
     * Query parameter names used when building the content URL in getCourseFromNet.
     */
    public static final String PAGE_NUM = "pn";
    public static final String PAGE_SIZE = "ps";
    public static final String KEYWORD = "keyword";
    public static final String COURSE_ID = "ocId";
    public static final String TYPE = "type";
    private String format = "course_resource_list_userID=%s";

    private Handler handler;
    private int mUserId;
    /**
     * Last URL requested; cancelRequest passes it to cancelRequestCall, so it is null until the
     * first request is built.
     */
    private String requestUrl;
    private Context mContext;
    private PagingRequestModel requestModel;


    /**
     * Stores the context, handler and model in fields that the request callbacks read when they
     * fire, then starts the request; the user id is taken from the current session account.
     */
    public void getResourceList(Context context, PagingRequestModel model, Handler handler) {
        mUserId = Session.session().getAccount().getUserID();
        this.handler = handler;
        mContext = context;
        requestModel = model;
        getCourseFromNet();
    }


    private boolean haveCache() {
        return ACache.get(mContext).haveCache(String.format(format, mUserId));
    }

    private void getCourseFromNet() {

        String cid = String.valueOf(requestModel.getOcId());
        String pn = String.valueOf(requestModel.getPageNum());
        String ps = String.valueOf(requestModel.getPageSize());
        String kw = requestModel.getKeyword();
        String type = String.valueOf(requestModel.getType());

        // The keyword is URL-encoded; an empty or null keyword drops the parameter.
        if (!TextUtils.isEmpty(kw)) {
            // Example: ocId 12, type 1, page 2, size 20 and keyword "a b" give host +
            // /course/content?ocId=12&type=1&pn=2&ps=20&keyword=a%20b. The host is part of the
            // format string itself, so only the %s slots are filled from the arguments.
            requestUrl = String.format(GlobalConfig.host_new + "/course/content?"
                            + COURSE_ID + "=%s&" + TYPE + "=%s"
                            + "&" + PAGE_NUM + "=%s"
                            + "&" + PAGE_SIZE + "=%s"
                            + "&" + KEYWORD + "=%s",
                    cid, type, pn, ps, android.net.Uri.encode(kw));
        } else {

            requestUrl = String.format(GlobalConfig.host_new + "/course/content?"
                            + COURSE_ID + "=%s&" + TYPE + "=%s"
                            + "&" + PAGE_NUM + "=%s"
                            + "&" + PAGE_SIZE + "=%s",
                    cid, type, pn, ps);
        }



        // Each outcome sends one message to the handler, except a successful response with an
        // empty body, which sends none.
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {

                // An unsuccessful response reports what 0 to the caller's handler.
                if (response.isSuccessful()) {
                    try {
                        parseData(response.getData());
                    } catch (Exception e) {
                        // A JSON parse failure inside parseData lands here and is reported as what
                        // 0 with the exception message.
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = response.getErrorMsg();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message message = Message.obtain();
                message.what = 0;
                // Transport-level failure: the exception's message field becomes the error text.
                message.obj = e.message;
                handler.sendMessage(message);

            }
        });
    }

    private void parseData(final String data) {
        // An empty or null body returns without sending anything, so the handler gets no reply for
        // that response.
        if (!TextUtils.isEmpty(data)) {
            CourseResourceDto resourceDto = JSONObject.parseObject(data, CourseResourceDto.class);
            Message message = Message.obtain();
            message.what = 1;
            message.obj = resourceDto;
            handler.sendMessage(message);
        }
    }

    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
