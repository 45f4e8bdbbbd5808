/*
 * Fetches one course's week activity data and access information, turning each response into a
 * Handler Message. A success sends what 1 with the parsed object; a failure sends what 0 with an
 * error message or exception. getActivityWeekList stores its URL in requestUrl, and cancelRequest
 * passes that same URL to cancelRequestCall, so cancelling targets the most recent week-list
 * request made through this instance.
 */
package services.activity;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.activity.model.ActivityWeekDto;
import services.base.BaseService;
import services.utils.StringUtil;

public class ActivityWeekService extends BaseService {
    /**
     * Holds the last URL built by getActivityWeekList; null until that method runs, and
     * overwritten by each later call.
     */
    private String requestUrl;

    public void getActivityWeekList(int ocId, final Handler.Callback callback){
        // The ocId forms the last path segment on host_new, for example ocId 12 gives
        // ".../appHomeActivity/12".
        requestUrl = String.format("%s/appHomeActivity/%s", GlobalConfig.host_new,ocId);
        RequestCall call = getCall(requestUrl);
        syncExecute(call, new RequestCallback() {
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
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                if (callback != null) {
                    if (responseResult.isSuccessful()) {
                        try {
                            ActivityWeekDto activityWeekDto = null;
                            // Only a body that StringUtil.valid accepts is parsed; otherwise what
                            // 1 is still sent, with obj null.
                            if (StringUtil.valid(responseResult.getData())) {
                                activityWeekDto = JSONObject.parseObject(responseResult.getData(), ActivityWeekDto.class);
                            }
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = activityWeekDto;
                            callback.handleMessage(message);
                        } catch (IOException e) {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        try {
                            // The error message and raw data are joined into a single string here,
                            // not wrapped in an Exception as access does.
                            message.obj = responseResult.getErrorMsg() + responseResult.getData();
                        } catch (IOException e) {
                            message.obj = e.getMessage();
                        }
                        callback.handleMessage(message);
                    }

                }
            }
        });
    }

    /**
     * Same request and reply shape as ActivityServices.access: host, not host_new, and an
     * Exception in obj on an unsuccessful result.
     */
    public void access(int userId , final int activityTypeId, final Handler.Callback callback){
        String url=String.format("%s/activity/access?userId=%s&activityTypeId=%s",GlobalConfig.host,userId,activityTypeId);
        RequestCall call= getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {

                if(callback!=null){
                    Message message=Message.obtain();
                    message.what=0;
                    message.obj=ex;
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if(callback!=null) {
                    if (result.isSuccessful()) {
                        try {
                            AccessModel  data = result.getObjectData(AccessModel.class);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = data;
                            callback.handleMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        try {
                            message.obj = new Exception(result.getErrorMsg() + result.getData());
                            callback.handleMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    public void cancelRequest() {
        // Cancels by the stored URL, so it only reaches a request started by getActivityWeekList
        // on this same instance.
        cancelRequestCall(requestUrl);
    }
}
