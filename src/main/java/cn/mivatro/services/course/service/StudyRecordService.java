/*
 * Loads a user's chapter study progress for one course, answering first from an ACache copy when
 * one exists and then from the network. Both sources go through parser, which sends the given
 * Handler what 1 with a List of ChapterStudyRecordDTO, or what 0 with an error message. A caller
 * with a cached copy can therefore receive two results for one request. Each successful, non-empty
 * response overwrites the cache under a key built from the user and course ids.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.model.ChapterStudyRecordDTO;
import cn.mivatro.services.utils.ACache;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录
 * <p/>
 */
public class StudyRecordService extends BaseService {
    private Context context;
    private String requestUrl;
    /**
     * Cache key pattern; user 7 and course 12 give "study_record_userID=7_courseID=12".
     */
    private String format = "study_record_userID=%s_courseID=%s";

    public void getStudyRecord(Context context, final int userID, final int courseID, final Handler handler) {
        this.context = context;
        // The URL carries only the course id; the user id appears only in the cache key.
        requestUrl = String.format("%s/studyrecord/courseProgress/%s", GlobalConfig.course_host, courseID);
        RequestParams params = new RequestParams(requestUrl);
        // The cached result is parsed and sent on the calling thread before the network request
        // starts.
        if (haveCache(userID, courseID)) {
            String cache = ACache.get(context).getAsString(String.format(format, userID, courseID));
            if (!TextUtils.isEmpty(cache)) {
                parser(handler, cache);
            }
        }
        syncExecute(getCall(params), new RequestCallback() {

            @Override
            public void onFailed(RequestException ex) {
                Log.i("getStudyRecord_fail", ex.message);
                Message message = Message.obtain();
                message.obj = ex.message;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A response that is not successful, or one with empty data, sends no message at
                // all.
                if(result.isSuccessful()) {
                    try {
                        if(!TextUtils.isEmpty(result.getData())) {
                            // The raw response is cached before parsing, so the next call's cache
                            // read sees the same text, whether or not it parses.
                            ACache.get(context).put(String.format(format, userID, courseID), result.getData());
                            parser(handler, result.getData());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Message message = Message.obtain();
                        message.obj = e.getMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    private boolean haveCache(int userID, int courseID) {
        return ACache.get(context).haveCache(String.format(format, userID, courseID));
    }

    private void parser(Handler handler, String result) {
        List<ChapterStudyRecordDTO> studyRecord = null;
        try {
            // A parse exception sends what 0 and returns early, so no what 1 follows for that
            // input.
            studyRecord = JSONArray.parseArray(result, ChapterStudyRecordDTO.class);
        } catch (Exception e) {
            Message message = Message.obtain();
            message.obj = e.getMessage();
            message.what = 0;
            handler.sendMessage(message);
            return;
        }
        // A null parse result becomes an empty list, so what 1 always carries a non-null List.
        if (studyRecord == null) {
            studyRecord = new ArrayList<ChapterStudyRecordDTO>();
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = studyRecord;
        handler.sendMessage(message);
    }

    /**
     * 取消当前网络请求
     */
    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }
}
