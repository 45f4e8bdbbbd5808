/*
 * Fetches a user's portal list from the server, caches the raw JSON per user, and reports the
 * parsed result through a Handler.Callback. A message with what 1 carries a List of PortalDto, and
 * what 0 carries an error text. When the request fails, the cached JSON for that user, if there is
 * any, stands in for the server reply.
 */
package services.portal.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.portal.model.PortalDto;
import services.utils.ACache;
import services.utils.StringUtil;

public class PortalService extends BaseService {

    /**
     * Cache key pattern: for userId 42 the key is json_data_portallist_userid=42, so each user's
     * list is cached on its own.
     */
    private String formatJson = "json_data_portallist_userid=%s";

    public PortalService() {
    }

    public void requestPartalList(final Context context, final int userId, final Handler.Callback callback) {
        // The request goes to GlobalConfig.host; for user 42 the path is
        // /appportal/portalList?userId=42.
        RequestCall call = getCall(String.format("%s/appportal/portalList?userId=%s", GlobalConfig.host, userId));
        syncExecute(call, new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException requestException) {
                if (null != callback) {
                    Message msg;
                    try {
                        // fall back to the cached list when the request fails
                        final String json = getCache(context, userId);
                        // An empty or missing cache falls to the error branch, which passes on the
                        // request failure's message.
                        if (!TextUtils.isEmpty(json)) {
                            List<PortalDto> list = JSONArray.parseArray(json, PortalDto.class);
                            msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = list;
                            callback.handleMessage(msg);
                        } else {
                            msg = Message.obtain();
                            msg.what = 0;
                            msg.obj = requestException.getMessage();
                            callback.handleMessage(msg);
                        }
                    } catch (Exception e) {
                        msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // If the response is not successful, or its data fails StringUtil.valid, the
                // callback is not called at all.
                if (null != callback && result.isSuccessful()) {
                    Message msg;
                    try {
                        if (StringUtil.valid(result.getData())) {
                            // The raw data is cached before it is parsed, so data that fails to
                            // parse is still stored and fails again when it is read back as a
                            // fallback.
                            putCache(context, userId, result.getData());
                            List<PortalDto> list = JSONArray.parseArray(result.getData(), PortalDto.class);
                            msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = list;
                            callback.handleMessage(msg);
                        }
                    } catch (Exception e) {
                        msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    public String getCache(Context context, int id) {
        return ACache.get(context).getAsString(String.format(formatJson, id));
    }

    private void putCache(Context context, int id, String val) {
        ACache.get(context).put(String.format(formatJson, id), val);
    }
}
