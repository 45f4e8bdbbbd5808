/*
 * Fetches a page of a course's announcements, fetches a new announcement for a course, and marks
 * an announcement as read. Each call builds a URL on GlobalConfig.host_new and runs it through
 * BaseService.syncExecute. Results reach the given Handler.Callback as a Message: what 1 on
 * success, with the parsed object or with no object for the read call, and what 0 with an error
 * message string on failure. With a null callback the request still runs but nothing is reported.
 * A response whose isSuccessful() is false reports nothing either.
 */
package services.announcement;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.announcement.model.AnnDTO;
import services.announcement.model.AnnouncementPageListDTO;
import services.base.BaseService;
import services.utils.StringUtil;

public class AnnouncementService extends BaseService {
    public AnnouncementService() {
    }

    /**
     * Arguments are formatted with %s, so no bounds or padding are applied. For example, courseId
     * 7, pn 1 and ps 20 give host_new + "/announcements?pn=1&ps=20&ocId=7".
     */
    public void getAnnouncementList(int courseId, int pn, int ps, final Handler.Callback callback) {
        RequestCall call = getCall(String.format("%s/announcements?pn=%s&ps=%s&ocId=%s", GlobalConfig.host_new, pn, ps, courseId));
        // handleMessage is called directly inside these RequestCallback methods rather than posted
        // to a Handler, so it runs on whichever thread invokes them.
        super.syncExecute(call, new RequestCallback() {
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.getMessage();
                    callback.handleMessage(msg);
                }

            }

            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null && result.isSuccessful()) {
                    AnnouncementPageListDTO list = null;

                    try {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // When StringUtil.valid rejects the body, the message still has what 1 but
                        // obj is null, so the callback must null-check obj even on success.
                        msg.obj = StringUtil.valid(result.getData()) ? JSONObject.parseObject(result.getData(), AnnouncementPageListDTO.class) : list;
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

    public void newAnnouncement(int courseId, final Handler.Callback callback) {
        RequestCall call = this.getCall(String.format("%s/newCourseAnnouncement/%s", GlobalConfig.host_new, courseId));
        super.syncExecute(call, new RequestCallback() {
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.getMessage();
                    callback.handleMessage(msg);
                }

            }

            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null && result.isSuccessful()) {
                    AnnDTO data = null;
                    try {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // Here any Exception, a parse failure included, is turned into a what 0
                        // message. result.getData() is read twice, once for the check and once for
                        // parsing.
                        msg.obj = StringUtil.valid(result.getData()) ? JSONObject.parseObject(result.getData(), AnnDTO.class) : data;
                        callback.handleMessage(msg);
                    } catch (Exception e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }

            }
        });

    }

    public void annRead(int id, final Handler.Callback callback) {
        // Only the request's outcome is used and the response body is never read. A successful
        // result sends what 1 with obj left null.
        RequestCall call = this.getCall(String.format("%s/announcements/%s/read", GlobalConfig.host_new, id));
        super.syncExecute(call, new RequestCallback() {
            public void onFailed(RequestException exception) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.getMessage();
                    callback.handleMessage(msg);
                }

            }

            public void onSuccessed(RequestCall.ResponseResult result) {
                if (callback != null && result.isSuccessful()) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    callback.handleMessage(msg);
                }

            }
        });
    }
}
