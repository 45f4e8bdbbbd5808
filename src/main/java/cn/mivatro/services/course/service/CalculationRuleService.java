/*
 * Fetches the grading rule for one student in one course and posts it to a Handler. The message
 * uses what 1 with a CalculationRuleDTO, or what 0 with an error text. The URL is kept in a field
 * so cancelRequest can cancel the last request by that URL.
 */
package cn.mivatro.services.course.service;

import android.os.Handler;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.CalculationRuleDTO;

import com.alibaba.fastjson.JSONObject;

public class CalculationRuleService extends BaseService {
    
    private String requestUrl;
    
    /**
     * @description
     *              获取成绩计算规则
     * @param handler
     * @return void
     */
    public void getCalculationRule(int userId, int courseId, final Handler handler) {
        // Overwritten on every call, so cancelRequest reaches only the most recent request.
        requestUrl = String.format("%s/ratingStrategy/calculateByStudent?userId=%s&courseId=%s",
                GlobalConfig.host, userId, courseId);
        syncExecute(getCall(requestUrl), new BaseService.RequestCallback() {
            
            @Override public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()){
                    CalculationRuleDTO ruleDTO = null;
                    // 成绩计算规则解析
                    try {
                        // If parsing throws, the handler gets what 0 with the exception message,
                        // and the return stops the success message from also being sent.
                        ruleDTO = JSONObject.parseObject(result.getData(), CalculationRuleDTO.class);
                    } catch (Exception e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                        return;
                    }

                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = ruleDTO;
                    handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // A reply that is not successful carries the result's own error text, which
                    // can differ from the network-failure text in onFailed.
                    msg.obj = result.getErrorMsg();
                    handler.sendMessage(msg);
                }
            }
            
            @Override public void onFailed(RequestException e) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = e.message;
                handler.sendMessage(msg);
            }
        });
    }
    
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
    
}
