/*
 * Fetches a user's portal list over HTTP and hands the outcome to a Handler.Callback as a Message.
 * requestPartalList builds the URL from GlobalConfig.host and the user id, and runs the call
 * through the inherited syncExecute. The callback gets what=1 with the parsed PortalDto list on
 * success, or what=0 with the exception's message on failure.
 */
package cn.mivatro.services.portal.service;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.portal.model.PortalDto;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.List;

public class PortalService extends BaseService {
    public void requestPartalList(int userId, final Handler.Callback callback){
        RequestCall call = getCall(String.format("%s/appportal/portalList?userId=%s", GlobalConfig.host, userId));
        syncExecute(call, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                // The callback is not called when the response is unsuccessful or when its data
                // fails StringUtil.valid, so a caller may receive no message at all.
                if (callback != null && responseResult.isSuccessful()){
                    try {
                        if (StringUtil.valid(responseResult.getData())) {
                            List<PortalDto> dtoList = JSONArray.parseArray(responseResult.getData(), PortalDto.class);
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = dtoList;

                            callback.handleMessage(message);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(RequestException ex) {
                if (callback != null){
                    Message message = Message.obtain();
                    message.what = 0;
                    // Only the exception's message text is passed on, not the exception itself.
                    message.obj = ex.message;

                    callback.handleMessage(message);
                }
            }
        });
    }
}
