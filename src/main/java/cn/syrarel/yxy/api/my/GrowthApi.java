/*
 * Fetches a user's growth record from the backend and hands it to the caller's Handler. userGrowth
 * builds the query URL, runs the call through BaseService, and on success sends message what=1
 * carrying the parsed Growth object. Failures send nothing, and cancel drops every call the
 * service started.
 */
package cn.syrarel.yxy.api.my;

import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.model.Growth;
import cn.syrarel.yxy.util.WebURLConstants;

import java.io.IOException;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.base.BaseService;

/**
 * The user's growth value and title; the answer reaches the handler as a Growth in msg.obj.
 */
public class GrowthApi extends BaseService {

    public void userGrowth(int userId, int role, final Handler handler) {
        // Both ints go into the query through %s as decimal text; for example, userId 42 and role
        // 2 give ?userId=42&role=2.
        String url = String.format("%s/growth/user?userId=%s&role=%s", WebURLConstants.BACKEND_SERVICE_HOST, userId, role);
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                try {
                    // The receiving handler must act on what == 1; an IOException while parsing
                    // the body sends no message.
                    handler.sendMessage(Message.obtain(handler, 1, response.getObjectData(Growth.class)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(RequestException error) {
            }
        });
    }

    public void cancel() {
        cancelAll();
    }
}
