/*
 * Fetches the apps and tools available to a user from the backend and passes the results to a
 * caller's Handler. instance() hands out one lazily created object. Each request method builds a
 * URL with the user id and runs it through BaseService.syncExecute. On success it sends a what 0
 * message with the parsed list as obj; on failure or a parse error it sends an empty what 0
 * message. Success and failure therefore share the same what and differ only by obj. Tools are
 * sorted by orderindex before delivery.
 */
package cn.syrarel.yxy.api;

import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.model.ApplicationPO;
import cn.syrarel.yxy.model.ToolsDto;
import cn.syrarel.yxy.util.WebURLConstants;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.base.BaseService;

public class ApplicationsApi extends BaseService {

    private ApplicationsApi() {
    }

    private static ApplicationsApi applicationsApi;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ApplicationsApi instance() {
        if (applicationsApi == null) {
            applicationsApi = new ApplicationsApi();
        }

        return applicationsApi;
    }

    public void getApps(int userId, final Handler handler) {
        // Without a handler nothing is requested, since there would be nowhere to deliver the
        // result.
        if (handler == null) return;

        String url = String.format("%s/smallApp/accessList?userId=%s", WebURLConstants.BACKEND_SERVICE_HOST, userId);

        RequestCall call = getCall(url);

        syncExecute(call, new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException requestException) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                try {
                    // The parsed ApplicationPO list rides as obj of a what 0 message targeted at
                    // the handler.
                    Message msg = Message.obtain(handler, 0, responseResult.getListObjectData(ApplicationPO.class));
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }

        });
    }

    public void getTools(int userId, final Handler handler) {
        if (handler == null) return;
        String url = String.format("%s/smallApp/appList?userId=%s", WebURLConstants.BACKEND_SERVICE_HOST, userId);

        RequestCall call = getCall(url);

        syncExecute(call, new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException requestException) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult responseResult) {
                try {
                    List<ToolsDto> dtoList = responseResult.getListObjectData(ToolsDto.class);
                    // Only a non-null list is sorted; a null list is still sent as obj.
                    if (dtoList != null) {
                        dtoList = sort(dtoList);
                    }
                    Message msg = Message.obtain(handler, 0, dtoList);
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }
            }

        });
    }

    /**
     * Sorts the given list in place, ascending by orderindex, and returns the same list. For
     * example, orderindex 3, 1, 2 becomes 1, 2, 3, and equal values compare as 0.
     */
    private List<ToolsDto> sort(List<ToolsDto> list) {
        Collections.sort(list, new Comparator<ToolsDto>() {
            @Override
            public int compare(ToolsDto toolsDto, ToolsDto t1) {
                return toolsDto.getOrderindex() - t1.getOrderindex();
            }
        });

        return list;
    }
}
