/*
 * Handles analytics intents on the calling thread, branching on the intent action. An action named
 * after the UMEvaluateRecordModel class uploads that model to the backend, then may log a Umeng
 * error event. ACTION_MobclickAgent forwards a custom event to MobclickAgent. The upload in
 * recordEvaluate waits for the server's answer, so doWork blocks its caller for the whole request.
 */
package cn.syrarel.yxy.service;

import android.content.Context;
import android.content.Intent;

import cn.syrarel.core.utils.AppUtils;
import cn.syrarel.yxy.model.UMEvaluateRecordModel;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import okhttp.JsonRequestParams;
import okhttp.OldHttpUtils;
import okhttp.RequestCall;

/**
 * 应用内的数据统计
 */
public class AppService {
    public final static String ACTION_MobclickAgent = "ACTION_MobclickAgent";

    /**
     * Extra key for an optional HashMap<String, String>. Its "action" entry names the event, and
     * its other entries become event attributes.
     */
    public static final String MobclickAgent_KEY = "map";



    public static void doWork(Context context, Intent intent) {

        if (UMEvaluateRecordModel.class.getSimpleName().equals(intent.getAction())) {
            UMEvaluateRecordModel info = (UMEvaluateRecordModel) intent
                    .getSerializableExtra(UMEvaluateRecordModel.class.getSimpleName());
            recordEvaluate(context,info);
            // A request record (isResponse false) always logs SpeechEvaluator. A response logs
            // SpeechEvaluatorError only when it failed, and a successful response logs nothing.
            if (!info.isResponse()) {
                LogUtil.err("SpeechEvaluator");
                UmengRecordUtil.getInstance().startRecord("SpeechEvaluator");
            } else {
                if (!info.isSuccess()) {
                    LogUtil.err("SpeechEvaluatorError");
                    UmengRecordUtil.getInstance().startRecord("SpeechEvaluatorError");
                }
            }

        } else if (ACTION_MobclickAgent.equals(intent.getAction())) {
            if (intent.hasExtra(MobclickAgent_KEY)) {
                HashMap<String, String> map = (HashMap<String, String>) intent.getExtras().get(MobclickAgent_KEY);
                String action = map.get("action");
                // The action entry is taken out so only the attribute pairs reach MobclickAgent.
                map.remove("action");
                MobclickAgent.onEvent(context, action, map);
            } else {
                // Without the map, only the event name from the "action" string extra is sent.
                MobclickAgent.onEvent(context, intent.getStringExtra("action"));
            }
        }
    }

    private static void recordEvaluate(Context context,UMEvaluateRecordModel model) {

        // Request records post to addRequest and response records to addResponse on the backend
        // host.
        String url = String.format("%s/study/spokenRecord/addRequest",WebURLConstants.BACKEND_SERVICE_HOST);

        if(model.isResponse()){
            url =  String.format("%s/study/spokenRecord/addResponse",WebURLConstants.BACKEND_SERVICE_HOST);
        }
        JsonRequestParams params = new JsonRequestParams(url);

        try {
            params.putJsonValue("userID", String.valueOf(model.getUserID()));
            params.putJsonValue("device", String.valueOf(model.getDevice()));
            params.putJsonValue("refText", String.valueOf(model.getRefText()));
            params.putJsonValue("versionCode", String.valueOf(AppUtils.version(context)));
            params.putJsonValue("versionName", AppUtils.versionName(context));
            params.putJsonValue("evaluateType", String.valueOf(model.getEvaluateType()));
            params.putJsonValue("timceConsuming", String.valueOf(model.getEvaluateTime()));
            params.putJsonValue("extraInfo", model.getExtraInfo());
            params.putJsonValue("isSuccess", model.isSuccess());
            params.putJsonValue("returnCode", model.getReturnCode());
            params.putJsonValue("score", model.getScore());
            params.putJsonValue("returnInfo", model.getReturnInfo());
            params.putJsonValue("catalog", model.getCatalog());
            // Course, item and page IDs are added only for course evaluations.
            if(model.isCourse()){
                params.putJsonValue("courseID",model.getCourseID());
                params.putJsonValue("itemID",model.getItemID());
                params.putJsonValue("pageID",model.getPageID());
            }

            RequestCall.ResponseResult result = OldHttpUtils.postCall(params).execute();
            LogUtil.err(result.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
