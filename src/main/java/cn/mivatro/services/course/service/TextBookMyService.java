/*
 * Requests textbook data from host_new: the courses of one textbook, reported to a
 * Handler.Callback, and the student's textbook list, reported to a Handler kept in a field. Each
 * call's result arrives as what 1 with a parsed List, or as what 0 with an error message.
 * requestUrl holds the URL of the latest request, so cancelRequest cancels that one.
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
import cn.mivatro.services.course.dto.CourseClassModel;
import cn.mivatro.services.course.dto.TextBookMyDto;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * 获取Textbook 资源
 */
public class TextBookMyService extends BaseService {
    private Context mContext;
    private Handler handler;
    private String requestUrl;

    public void getTextBookCourses(int textBookID, final Handler.Callback callback) {
        // Example: textBookID 3 gives "<host_new>/textbook/3/courses".
        requestUrl = String.format("%s/textbook/%s/courses", GlobalConfig.host_new, String.valueOf(textBookID));
        // The callback is called directly from the request callbacks, not posted to a Handler, so
        // it runs on whatever thread delivers the response.
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException ex) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = ex.message;
                callback.handleMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    // A response that is not successful, or one with empty data, sends no message.
                    if (result.isSuccessful()) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            List<CourseClassModel> courses = JSONArray.parseArray(result.getData(), CourseClassModel.class);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = courses;
                            callback.handleMessage(message);
                        }
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    callback.handleMessage(message);
                }
            }
        });
    }

    public void getTextBookList(Context context, Handler handler) {
        // The handler is stored in a field that parseData reads when the response arrives, so a
        // later call replaces the handler an earlier pending request reports to.
        this.handler = handler;
        this.mContext = context;
        getTextBookFromNet();
    }

    /**
     * 请求网络数据
     */
    private void getTextBookFromNet() {
        requestUrl = String.format("%s/textbook/student/list", GlobalConfig.host_new);
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onFailed(RequestException ex) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = ex.message;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A response that is not successful sends nothing to the handler.
                if (result.isSuccessful()) {
                    try {
                        parseData(result.getData());
                    } catch (Exception e) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    private void parseData(String result) {
        // The parseArray result is sent as obj without a null check, unlike
        // StudyRecordService.parser, which replaces null with an empty list.
        List<TextBookMyDto> list = JSONArray.parseArray(result, TextBookMyDto.class);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = list;
        handler.sendMessage(message);
    }

    /**
     * 取消当前网络请求
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
