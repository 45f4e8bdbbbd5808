/*
 * Fetches class lists over HTTP through the BaseService helpers getCall and syncExecute and
 * reports the outcome. getClassList sends a fixed query and only logs the response body or the
 * error. getCourseClassList parses the body as a JSON array of BaseClassDto and hands it to the
 * caller's Handler.Callback as a Message: what is 1 with the list on success, and 0 with null or
 * an error message otherwise.
 */
package services.classes;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;

/**
 * @Description:班级相关
 */
public class ClassesService extends BaseService {
    public void getClassList() {
        // The ocId, page number and page size are fixed in the query, so every call asks for the
        // same first page of 20 whatever the caller needs.
        String url = String.format("%s/classes?ocId=10132&pn=1&ps=20", GlobalConfig.host_new);
        RequestParams params = new RequestParams(url);
        RequestCall call = getCall(params);
        syncExecute(call, new RequestCallback() {

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                if (response.isSuccessful()){
                    try {
                        // Reading the body can throw IOException, which is only printed;
                        // unsuccessful responses are dropped without any log.
                        Log.i("getClassList_success", response.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(RequestException error) {
                Log.i("getClassList_fail", error.getMessage());
            }
        });
    }

    public void getCourseClassList(int ocId, final int isExist, Handler.Callback callback) {
        // The int arguments are formatted as text, e.g. ocId 5 and isExist 1 give
        // ".../classes/manager?ocId=5&isExist=1".
        String url = String.format("%s/classes/manager?ocId=%s&isExist=%s", GlobalConfig.host_new, ocId, isExist);
        RequestCall requestCall = null;

        requestCall = getCall(url);
        syncExecute(requestCall, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                try {
                    // The list is delivered only when all three hold: a callback exists, the
                    // response is successful and the body is non-empty.
                    if(callback != null && response.isSuccessful() && !TextUtils.isEmpty(response.getData())) {
                        //data
                        ArrayList<BaseClassDto> courseClassList = (ArrayList<BaseClassDto>) JSONArray.parseArray(response.getData(), BaseClassDto.class);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = courseClassList;
                        callback.handleMessage(msg);
                    } else {
                        // what 0 with a null obj marks "no usable data", which the caller can tell
                        // apart from the exception and failure cases that carry a message.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = null;
                        if (callback != null) {
                            callback.handleMessage(msg);
                        }
                    }
                }
                catch (Exception e) {
                    // A JSON parse error or a body-read error lands here, reported as what 0 with
                    // the exception message as obj.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e.getMessage();

                    if (callback != null) {
                        callback.handleMessage(msg);
                    }
                }
            }

            @Override
            public void onFailed(RequestException error) {
                // A transport failure is reported as what 0 with the error message; without a
                // callback it is silently ignored.
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = error.getMessage();
                    callback.handleMessage(msg);
                }
            }
        });
    }
}
