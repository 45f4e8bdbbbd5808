/*
 * Loads per-chapter study progress for a course, sending cached data first and then fresh data.
 * getStudyRecord parses any ACache entry under the user/course key and sends it to the handler. It
 * then requests the course progress from the course host, caches a non-empty response under the
 * same key and parses it, so the handler can receive two what=1 messages, cached then fresh.
 * parser turns a JSON array into a list of ChapterStudyRecordDTO; failures send what=0 with the
 * exception message.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.model.ChapterStudyRecordDTO;
import services.utils.ACache;

/**
 *
 * 详细的学习记录获取
 *
 */
public class StudyRecordService extends BaseService {

    private String requestUrl;
    private Context context;
    /**
     * User 7 and course 12 give "study_record_userID=7_courseID=12". classId is in the URL but not
     * in the key, so different classes of one course share a cache entry.
     */
    private String format = "study_record_userID=%s_courseID=%s";

    /**
     *
     * 学习记录
     *
     */
    public void getStudyRecord(Context context, int userId, int courseId, int classId, Handler handler) {
        this.context = context;

        // The course ID goes in the path and the class ID in the query string.
        requestUrl = String.format("%s/studyrecord/courseProgress/%s?classId=%s",
                GlobalConfig.course_host, courseId, classId);

        RequestParams params = new RequestParams(requestUrl);

        // 是否存在缓存
        if (haveCache(userId, courseId)){
            // An empty cached string is skipped, so no message is sent for it.
            String cache = ACache.get(context).getAsString(String.format(format, userId, courseId));
            if (!TextUtils.isEmpty(cache)) {
                parser(handler, cache);
            }
        }

        syncExecute(getCall(params), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if (result.isSuccessful()) {
                    try {
                        if (!TextUtils.isEmpty(result.getData())) {
                            // The body is cached before it is parsed, so a body that fails to
                            // parse is cached too and yields what=0 again from the cache next
                            // time.
                            ACache.get(context).put(String.format(format, userId, courseId), result.getData());
                            parser(handler, result.getData());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Log.i("getStudyRecord_fail", e.getMessage());
                Message message = Message.obtain();
                message.what = 0;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }
        });
    }

    /**
     *
     * 缓存
     *
     */
    private boolean haveCache(int userId, int courseId) {
        return ACache.get(context).haveCache(String.format(format, userId, courseId));
    }

    /**
     *
     * 解析
     *
     */
    private void parser(Handler handler, String data) {
        List<ChapterStudyRecordDTO> list = null;
        try {
            // Any parse exception becomes what=0 with its message, and no list is sent.
            list = JSONArray.parseArray(data, ChapterStudyRecordDTO.class);
        } catch (Exception e) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = e.getMessage();
            handler.sendMessage(message);
            return;
        }

        // A null parse result becomes an empty list, so every what=1 message carries a non-null
        // List.
        if (list == null) {
            list = new ArrayList<ChapterStudyRecordDTO>();
        }

        Message message = Message.obtain();
        message.what = 1;
        message.obj = list;
        handler.sendMessage(message);
    }

    public void cancelRequest() {
        // Cancels the progress request for the URL built by the latest getStudyRecord call.
        cancelRequestCall(requestUrl);
    }

}
