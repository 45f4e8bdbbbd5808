/*
 * Fetches one home-page activity by id and hands the result to a Handler.Callback. It keeps the
 * request URL so cancelRequest can later cancel that same call through cancelRequestCall.
 * getActivityWeekList must run before cancelRequest for the cancel to target anything.
 */
package cn.mivatro.services.activity;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.activity.model.ActivityWeekDto;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class ActivityWeekService extends BaseService {
    /**
     * Overwritten by every fetch, so cancelRequest only targets the most recent one; null until
     * the first fetch.
     */
    private String requestUrl;

    public void getActivityWeekList(int activityId, final Handler.Callback callback) {
        requestUrl = String.format("%s/appHomeActivity/%s", GlobalConfig.host_new, activityId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null && result.isSuccessful()) {
                    try {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // A body that StringUtil.valid rejects still counts as success, with
                        // what=1 and a null obj.
                        msg.obj = StringUtil.valid(result.getData()) ? JSONObject.parseObject(result.getData(), ActivityWeekDto.class) : null;
                        callback.handleMessage(msg);
                    } catch (IOException e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                } else if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
