/*
 * Fetches one page of course announcements and reports the result to a Handler.Callback as a
 * Message: what is 1 with the parsed AnnouncementPageListDTO, possibly null, in obj, or 0 with an
 * error text. The call is built by BaseService.getCall, which first cancels any running request on
 * the same URL, and run through syncExecute. The last built URL is kept so cancelRequest can stop
 * that call.
 */
package cn.mivatro.services.announcement;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.announcement.model.AnnouncementPageListDTO;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class AnnouncementService extends BaseService {

    /**
     * Overwritten by each getAnnouncementList call, so cancelRequest only reaches the most
     * recently requested page.
     */
    private String requestUrl;


    public void getAnnouncementList(int courseOpenId, int pageNumber, int pageSize, final Handler.Callback callback) {
        // Example: pageNumber 2, pageSize 10 and courseOpenId 55 give host_new followed by
        // "/announcements?pn=2&ps=10&ocId=55".
        requestUrl = String.format("%s/announcements?pn=%s&ps=%s&ocId=%s", GlobalConfig.host_new, pageNumber, pageSize, courseOpenId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                // BaseService calls this before its own 2101 check, so the callback sees the error
                // before any re-login starts.
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.message;
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A null callback drops the result. An unsuccessful response sends a message with
                // what set to 0.
                if (callback != null) {
                    if (result.isSuccessful()) {
                        try {
                            AnnouncementPageListDTO announcementList = null;
                            Message msg = Message.obtain();
                            msg.what = 1;
                            // When StringUtil.valid rejects the body, announcementList stays null,
                            // so a message with what 1 can still carry a null obj.
                            if (StringUtil.valid(result.getData())) {
                                announcementList = JSONObject.parseObject(result.getData(), AnnouncementPageListDTO.class);
                            }
                            msg.obj = announcementList;
                            callback.handleMessage(msg);
                        } catch (IOException e) {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = e.getMessage();
                            callback.handleMessage(msg);
                        }
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = "Request failed";
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Goes through cancelRequestCall, so it also resets the shared retry count and stops any
     * pending re-login.
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }


}
