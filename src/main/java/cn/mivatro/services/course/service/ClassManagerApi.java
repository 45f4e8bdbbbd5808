/*
 * Wraps two class-management requests: listing all class applications for an ocId, and creating a
 * class. Listing reports through a Handler and creating through a Handler.Callback, both using
 * what 1 for success. On failure, the Handler gets an empty message with what 0, but the Callback
 * gets null instead of a Message.
 */
package cn.mivatro.services.course.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.HttpUtils;
import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.ResponseResult;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.ClassEditDto;
import cn.mivatro.services.course.dto.ClassListBean;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ClassManagerApi extends BaseService{
    

    public void cancel() {

    }

    public void allClassApply(int ocId,final Handler handler){
        // Uses GlobalConfig.host, while createClass uses host_new.
        String requestUrl = String.format("%s/class/getAllClassApply/%d", GlobalConfig.host,ocId);

        syncExecute(getCall(requestUrl), new BaseService.RequestCallback() {

            @Override
            public void onFailed(RequestException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    // When StringUtil rejects the body, no message is sent at all.
                    if(StringUtil.valid(result.getData())){
                        Message msg = Message.obtain();
                        msg.what = 1;

                        try {
                            JSONArray array = new JSONArray(result.getData());
                            // An empty array arrives as what 1 with obj null. For example, "[]"
                            // gives a null obj, so handlers must check for null before reading the
                            // array.
                            msg.obj = array.length() > 0 ? array : null;
                            handler.sendMessage(msg);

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

        });
    }

    public void createClass(int ocId, ClassEditDto classDto,Handler.Callback callback){
        // With a null callback, no request is made at all.
        if(callback==null)
            return;
        String requestUrl = String.format("%s/classes?ocId=%s",
                GlobalConfig.host_new,String.valueOf(ocId));
        // Cancels any earlier request to the same URL first, so repeated creates for one ocId
        // leave only the newest in flight.
        HttpUtils.cancelRequestCall(requestUrl);
        RequestParams params = new RequestParams(requestUrl);
        // WriteMapNullValue keeps null fields of the DTO in the JSON as explicit nulls instead of
        // dropping them.
        params.setData(JSONObject.toJSONString(classDto, SerializerFeature.WriteMapNullValue));
        params.setContentType("application/json;charset=UTF-8");
        syncExecute(postCall(params), new RequestCallback() {

            @Override
            public void onFailed(RequestException e) {
                callback.handleMessage(null);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                try {
                    List<ClassListBean> list = null;
                    // The body is read as a ResponseResult, and its result string is parsed as a
                    // ClassListBean array only when non-empty. Otherwise the callback gets what 1
                    // with a null list.
                    if(!TextUtils.isEmpty(result.getData())
                            && !TextUtils.isEmpty(JSONObject.parseObject(result.getData(), ResponseResult.class).getResult())){
                        list = com.alibaba.fastjson.JSONArray.parseArray(JSONObject.parseObject(result.getData(), ResponseResult.class).getResult(), ClassListBean.class);
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = list;
                    callback.handleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.handleMessage(null);
                }
            }
        });
    }

}
