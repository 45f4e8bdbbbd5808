/*
 * Asks the backend whether an app update exists and passes the outcome to a Handler.Callback as a
 * Message whose what is always 0. Its obj is a VersionInfo on success, or a String message when
 * the request fails or the body cannot be parsed, so the callback must tell them apart by type.
 * The call is kept in a field so cancel can stop it.
 */
package cn.syrarel.yxy.service;

import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.VersionInfo;
import cn.syrarel.yxy.util.WebURLConstants;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

/**
 * 版本更新
 */
public class VersionService {

    private RequestCall requestCall;

    /**
     * 检查版本更新
     */
    public void getVersion(final Handler.Callback callback) {
        requestCall = OldHttpUtils.getCall(String.format("%s/feeds/check2update",WebURLConstants.BACKEND_SERVICE_HOST));
        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    callback.handleMessage(Message.obtain(null, 0, exception.getMessage()));
                }
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    VersionInfo versionInfo = result.getObjectData(VersionInfo.class);
                    if (callback != null) {
                        callback.handleMessage(Message.obtain(null,
                                0, versionInfo));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.handleMessage(Message.obtain(null,
                                0, LEIApplication.getInstance().getBaseContext().getResources().getString(R.string.request_failed)));
                    }
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }
        });

    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Only a call that is still executing is cancelled and cleared. A finished call stays in
        // the field until the next getVersion replaces it.
        if (requestCall != null && requestCall.isExecuting()) {
            requestCall.cancel();
            requestCall = null;
        }
    }

}
