/*
 * Loads one user's course list, either from a gzip-compressed ACache entry keyed by user ID or
 * from the server. It posts a CourseListDTO to a Handler as what 1, or an error text as what 0.
 * getCourseList stores the context, handler and user ID in fields that the private helpers then
 * read, so those helpers work only after it has set them. Each successful network reply is cached
 * before parsing, so a later call without forceUpdate can read it back.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.CourseListDTO;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.GZipUtils;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class CourseListService extends BaseService{
    private Context mContext;
    private Handler handler;
    private String mUserId;
    private String requestUrl;
    /**
     * Cache key pattern. For example, user 42 gives "course_select_list_userID=42".
     */
    private String format = "course_select_list_userID=%s";

    /**
     * @description
     *              获取课程列表
     * @param context
     * @param userId
     * @param forceUpdate
     * @param handler
     * @return void
     */
    public void getCourseList(Context context, int userId, boolean forceUpdate, final Handler handler) {
        this.handler = handler;
        this.mUserId = String.valueOf(userId);
        this.mContext = context;
        // 判断是否有缓存的用户个人课程信息
        if(forceUpdate || !haveCache(mUserId)){
            // 没有缓存的，请求后端数据
            getCourseFromNet();
        }else {
            // 从缓存中获取课程信息
            String courseList = getCourseFromCache();
            // getCourseFromCache returns "" when decompression or decoding fails or the text is
            // invalid. That case falls back to the network.
            if(!TextUtils.isEmpty(courseList))
                parseData(courseList);
            else
                getCourseFromNet();
        }
    }

    private boolean haveCache(String userId){
        return ACache.get(mContext).haveCache(String.format(format, userId));
    }

    // 请求服务器端数据
    private void getCourseFromNet(){
        requestUrl = String.format("%s/courses/classCourse/%s", GlobalConfig.host, mUserId);
        syncExecute(getCall(requestUrl), new BaseService.RequestCallback() {

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if(result.isSuccessful()){
                    try {
                        // The raw body is compressed and cached before parsing. An IOException
                        // from reading or compressing the body is sent as what 0, and parsing is
                        // skipped.
                        byte[] b = GZipUtils.compress(result.getData());
                        ACache.get(mContext).put(String.format(format, mUserId), b);
                        parseData(result.getData());
                    } catch (IOException e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }
                } else {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = result.getErrorMsg();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = e.message;
                handler.sendMessage(msg);
            }
        });
    }

    private void parseData(String data){
        // Parse exceptions are not caught here, so a malformed body sends no message.
        CourseListDTO ListDTO = JSONObject.parseObject(data, CourseListDTO.class);

        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = ListDTO;
        handler.sendMessage(msg);
    }

    private String getCourseFromCache(){
        byte[] bytes = ACache.get(mContext).getAsBinary(String.format(format, mUserId));
        String data;
        try {
            byte[] b = GZipUtils.uncompress(bytes);
            // The cached bytes are decompressed, then decoded as UTF-8 to match the text that was
            // compressed.
            data = new String(b, "UTF-8");

            if(!StringUtil.valid(data)){
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        return data;
    }

    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
