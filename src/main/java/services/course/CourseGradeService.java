/*
 * Fetches one course's grade from the server and hands the outcome to a Handler.Callback as an
 * Android Message: what=1 carries the parsed CourseGradeDto, or null if the body is empty or not
 * valid JSON, and what=0 carries an error text. The built URL is kept in a field so that
 * cancelRequest can cancel the call by the same key, which means cancelRequest only reaches the
 * most recent getCourseGrade request.
 */
package services.course;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.CourseGradeDto;
import services.utils.StringUtil;

/**
 * 手机端获取成绩相关接口
 */
public class CourseGradeService extends BaseService {

    /**
     * Overwritten by each getCourseGrade call and used as the cancellation key, so an earlier
     * request can no longer be cancelled once a newer one has started.
     */
    private String requestUrl;

    /**
     * @param ocId      :课程ID
     * @param callback: 服务器同步回调
     */
    public void getCourseGrade(final int ocId, final Handler.Callback callback) {
        // For example, ocId 42 gives host_new + "/strategy/grade?ocId=42&visible=1".
        requestUrl = String.format("%s/strategy/grade?ocId=%s&visible=1", GlobalConfig.host_new, ocId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A response that is not successful sends no message at all, so the callback is
                // called only for a transport failure or a successful response.
                if (callback != null && result.isSuccessful()) {
                    try {
                        CourseGradeDto courseGradeDto = null;
                        Message msg = Message.obtain();
                        msg.what = 1;
                        String json = result.getData();
                        // An empty body or a JSONException still produces what=1, with obj null,
                        // so callers must null-check obj even on success.
                        if (StringUtil.valid(json)) {
                            try {
                                courseGradeDto = JSONObject.parseObject(json, CourseGradeDto.class);
                            } catch (JSONException e) {
                                courseGradeDto = null;
                            }
                        }
                        msg.obj = courseGradeDto;
                        callback.handleMessage(msg);
                    } catch (IOException e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
