/*
 * Fetches the grade calculation rule for one student in one course and reports it to an android
 * Handler. A successful reply is parsed with fastjson into a CalculationRuleDTO and sent as
 * what=1. Request or parse failures send what=0 with the error message. The request URL is kept so
 * cancelRequest can stop the latest request.
 */
package services.course.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.CalculationRuleDTO;

/**
 * 成绩计算规则服务
 */
public class CalculationRuleService extends BaseService {
    /**
     * URL of the most recent request, used as the cancellation key; a new request replaces it.
     */
    private String requestUrl;

    /**
     * 获取成绩计算规则
     *
     * @param studentId 学生ID
     */
    public void getCalculationRule(int studentId, int courseId, final android.os.Handler handler) {
        requestUrl = String
                .format("%s/ratingStrategy/calculateByStudent?userId=%s&courseId=%s",
                        GlobalConfig.host, studentId, courseId
                );
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = exception.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // An unsuccessful result sends no message, so the handler hears nothing in that
                // case.
                if (!result.isSuccessful()) {
                    return;
                }
                CalculationRuleDTO dto = null;
                try {
                    dto = JSONObject.parseObject(result.getData(), CalculationRuleDTO.class);
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    handler.sendMessage(message);
                    return;
                }
                Message message = Message.obtain();
                message.what = 1;
                message.obj = dto;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Cancels only the request started by the latest getCalculationRule call.
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
