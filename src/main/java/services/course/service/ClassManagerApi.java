/*
 * Class-management requests. allClassApply fetches an organisation's class applications and
 * reports them to a Handler as a JSONArray. createClass posts a new class for a course and passes
 * the resulting class list to a Handler.Callback. In both, 1 in what means success; failure is
 * reported as what=0 or, for createClass, as a null message.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONException;

import services.GlobalConfig;
import services.ResponseResult;
import services.base.BaseService;
import services.course.dto.ClassEditDto;
import services.course.dto.ClassListBean;
import services.utils.StringUtil;

public class ClassManagerApi extends BaseService {

    /**
     * Sends what=1 with the parsed array, or with null when the array is empty, and what=0 on
     * request failure or invalid JSON. Data rejected by StringUtil.valid sends no message.
     */
    public void allClassApply(int orgID, final Handler handler) {
        String url = String.format("%s/class/getAllClassApply/%d", GlobalConfig.host, orgID);
        syncExecute(getCall(url), new RequestCallback() {

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                JSONArray array = null;
                try {
                    if (StringUtil.valid(response.getData())) {
                        Message message = Message.obtain();
                        message.what = 1;
                        try {
                            array = new JSONArray(response.getData());
                            message.obj = array.length() > 0 ? array : null;
                            handler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(0);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    public void cancel() {
    }

    /**
     * Runs nothing when callback is null. Any pending request to the same URL is cancelled first,
     * so only the latest create request for a course stays active.
     */
    public void createClass(int courseId , ClassEditDto params , final Handler.Callback callback){
        if (callback == null){
            return;
        }
        String url = String.format("%s/classes?ocId=%s", GlobalConfig.host_new, String.valueOf(courseId));
        OldHttpUtils.cancelRequestCall(url);
        RequestParams requestParams = new RequestParams(url);
        // WriteMapNullValue keeps null fields in the JSON body instead of dropping them.
        requestParams.setData(JSONObject.toJSONString(params , SerializerFeature.WriteMapNullValue));
        requestParams.setContentType("application/json;charset=UTF-8");
        syncExecute(postCall(requestParams), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    List<ClassListBean> classListBeans = null;
                    if (!TextUtils.isEmpty(result.getData())){
                        // The reply is a ResponseResult wrapper whose result field holds the class
                        // list as a JSON array string.
                        ResponseResult ra = JSONObject.parseObject(result.getData(), ResponseResult.class);
                        if (!TextUtils.isEmpty(ra.getResult())){
                            classListBeans =  com.alibaba.fastjson.JSONArray.parseArray(ra.getResult(),ClassListBean.class);
                        }
                    }
                // The callback is called directly, on whatever thread delivers the response,
                // rather than through a Handler. An empty reply or empty result still counts as
                // success, with a null list.
                Message message = new Message();
                message.what = 1;
                message.obj = classListBeans;
                callback.handleMessage(message);
                } catch (Exception e){
                    e.printStackTrace();
                    // Failures pass null instead of a Message, so callbacks must check for null
                    // before reading what.
                    callback.handleMessage(null);
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                callback.handleMessage(null);
            }
        });
    }
}
