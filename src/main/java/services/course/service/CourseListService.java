/*
 * Loads a user's course list, preferring a gzip-compressed ACache entry unless a refresh is asked
 * for. Fresh network data is compressed into that cache and then parsed. Each request is parsed
 * with fastjson into a CourseListDTO and posted to the caller's Handler as what=1; errors post
 * what=0 with a message. Handler, context and user id are fields set by every getCourseList call
 * and read when the response arrives, so a response is delivered with whatever values the most
 * recent call set.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.CourseListDTO;
import services.utils.ACache;
import services.utils.GZipUtils;
import services.utils.StringUtil;

/**
 * 获取课程列表服务
 */
public class CourseListService extends BaseService {
    private Handler  handler;
    private Context mContext;
    private String mUserId;
    private String requestUrl;
    /**
     * Cache key template per user; e.g. userId 42 gives "course_select_list_userID=42".
     */
    private String format = "course_select_list_userID=%s";

    /**
     * isRefresh true always goes to the network. Otherwise cached data is used when present and
     * non-empty; an empty or unreadable cache falls back to the network.
     */
    public void getCourseList(Context mContext, int userId, boolean isRefresh, Handler handler) {
        this.handler = handler;
        this.mUserId = String.valueOf(userId);
        this.mContext = mContext;
        if (isRefresh) {
            getCourseFromNet();
        } else {
            if (haveCache(mUserId)) {
                String data = getCourseFromCache();
                if (!TextUtils.isEmpty(data)) {
                    parseData(data);
                    return;
                }
            }
            getCourseFromNet();
        }
    }

    private boolean haveCache(String mUserId) {
        return ACache.get(mContext).haveCache(String.format(format, mUserId));
    }

    /**
     * 获取网络课程列表
     */
    private void getCourseFromNet() {
        requestUrl = String.format("%s/courses/classCourse/%s", GlobalConfig.host, this.mUserId);
        syncExecute(getCall(requestUrl), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (!result.isSuccessful()) {
                    return;
                }
                try {
                    // The raw response string is compressed and cached before parsing, so the next
                    // non-refresh call for this user can skip the network.
                    byte[] gzipData = GZipUtils.compress(result.getData());
                    ACache.get(mContext).put(String.format(format, mUserId), gzipData);
                    parseData(result.getData());
                } catch (IOException e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    CourseListService.this.handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = exception.getMessage();
                CourseListService.this.handler.sendMessage(message);
            }
        });
    }

    /**
     * A parse exception here is not caught, so malformed data, cached or fresh, propagates to the
     * caller instead of producing a what=0 message.
     */
    private void parseData(String data) {
        CourseListDTO courseListDTO = null;
        courseListDTO = JSONObject.parseObject(data, CourseListDTO.class);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = courseListDTO;
        handler.sendMessage(message);
    }

    /**
     * 获取课程列表缓存
     */
    private String getCourseFromCache() {
        // Returns "" when the entry cannot be read, decompressed or decoded, or when the text
        // fails StringUtil.valid; getCourseList treats "" as a cache miss.
        ACache cache = ACache.get(mContext);
        byte[] gzipData = cache.getAsBinary(String.format(format, mUserId));
        try {
            byte[] binaryData = GZipUtils.uncompress(gzipData);
            String data = new String(binaryData, "UTF-8");
            if (StringUtil.valid(data)) {
                return data;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * Cancels only the request for the most recent network fetch, keyed by its URL.
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }

}
