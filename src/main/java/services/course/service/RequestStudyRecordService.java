/*
 * Fetches a user's study records from the course host, asking only for changes after a minimum
 * version that is saved per user in shared preferences. On success, analysisCourseRecord parses
 * the nested JSON on a one-off background thread. It flattens the JSON into one StudyRecordDto per
 * page, saves the response's maxVersion as the next minimum, and hands the rows to
 * StudyRecordDtoDao. Results reach the callback on the main looper: what=1 when stored or when
 * nothing is newer, and what=0 with a message on failure. The fields userId, mContext, callback
 * and minVersion are set by requestStudyRecord and read later by the background task, so a second
 * call before the first finishes replaces them.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.StudyRecordDto;
import services.utils.SharedPreferencesUtils;
import services.utils.StringUtil;

/**
 * 同步学习记录
 * <p>
 * 最小版本号本地保存：userID=%s_minVersion
 */
public class RequestStudyRecordService extends BaseService {

    /**
     * The user ID fills the placeholder, so user 42 is stored under "userID=42_minVersion".
     */
    private String format = "userID=%s_minVersion"; // 最小版本号的保存键
    private int userId;
    /**
     * Set to "-1" when nothing is saved yet. The background task compares it with the response's
     * maxVersion to decide whether anything new arrived.
     */
    private String minVersion; // 上一次保存的值
    private Context mContext;
    /**
     * Receives what=1 after a store or when nothing is newer, and what=0 with the error text in
     * obj otherwise.
     */
    private Handler.Callback callback;

    /**
     * The context and callback are kept in fields because the response is handled asynchronously
     * and then on a worker thread.
     */
    public void requestStudyRecord(int userId, String classId, Context mContext,
                                   final Handler.Callback callback) {
        this.userId = userId;
        this.mContext = mContext;
        this.callback = callback;

        // 最小版本号
        minVersion = SharedPreferencesUtils.getMsg(mContext,
                String.format(format, userId), "-1");

        String url;

        // A saved value of 0 or more asks only for records newer than that version, so 5 gives
        // ".../studyrecord/mobile/minVersion/5". The default -1 takes the else branch and fetches
        // the full list.
        if (StringUtil.valid(minVersion) && Integer.parseInt(minVersion) >= 0) {
            url = String.format("%s/studyrecord/mobile/minVersion/%s", GlobalConfig.course_host,
                    minVersion);
        } else {
            url = String.format("%s/studyrecord/mobile", GlobalConfig.course_host);
        }

        RequestParams params = new RequestParams(url);

        syncExecute(getCall(params), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {

                // With no callback the response is dropped before parsing, so nothing is saved and
                // the minimum version stays unchanged.
                if (callback == null) {
                    return;
                }

                // Only a successful result is parsed; any other result ends here without a
                // message.
                if (result.isSuccessful()) {
                    try {
                        analysisCourseRecord(result.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(RequestException e) {

                // Network failures go straight to the callback on the thread that runs this
                // callback, not through the main-looper handler.
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    callback.handleMessage(message);
                }
            }
        });
    }

    /**
     * 在后台线程解析并保存学习记录，结果回到主线程
     */
    private void analysisCourseRecord(final String data) {
        // Bound to the main looper so that every callback message posted from the worker runs on
        // the UI thread.
        final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        ThreadFactoryBuilder tfb = new ThreadFactoryBuilder();

        // Guava replaces %s with a running counter, giving thread names such as
        // "course-pool-record-0".
        ThreadFactory factory = tfb.setNameFormat("course-pool-record-%s").build();
        // A new single-thread pool is built per call and shut down once its task is queued; with
        // one worker and a queue of 1024, the 1025th pending task would be rejected by AbortPolicy.
        BlockingQueue<Runnable> queue = new LinkedBlockingDeque<Runnable>(1024);
        ExecutorService pool = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, queue, factory, new ThreadPoolExecutor.AbortPolicy());

        pool.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Parsing, the version check and the database write all run on the pool
                    // thread.
                    ArrayList<StudyRecordDto> records = parseStudyRecord(data);

                    // Every DTO carries the same top-level maxVersion, so checking the first is
                    // enough. For example, saved 5 and response 5 reports what=1 without saving,
                    // while saved -1 and response 0 goes on to store.
                    if (records == null || records.size() == 0 || records.get(0).getMaxVersion() <= Integer.parseInt(minVersion)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Message message = Message.obtain();
                                message.what = 1;
                                callback.handleMessage(message);
                            }
                        });
                        return;
                    }

                    if (records.size() > 0) {
                        // The saved value becomes the next request's minimum: a maxVersion of 8
                        // makes the next call use ".../minVersion/8". It is written before the
                        // records are handed to the DAO.
                        SharedPreferencesUtils.saveMsg(mContext, String.format(format, userId),
                                "" + records.get(0).getMaxVersion());

                        // 保存学习记录到数据库
                        saveStudyRecord(records);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Message message = Message.obtain();
                                message.what = 1;
                                callback.handleMessage(message);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Message message = Message.obtain();
                                message.what = 0;
                                message.obj = "";
                                callback.handleMessage(message);
                            }
                        });
                    }

                } catch (Exception e) {
                    // Parse errors, a non-numeric minVersion and DAO exceptions all end here and
                    // are reported as what=0 on the main thread.
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    });
                }
            }
        });
        // shutdown still runs the task queued just above, then lets the single worker thread end;
        // the pool accepts no further work.
        pool.shutdown();
    }

    /**
     *
     * 解析学习记录
     *
     */
    private ArrayList<StudyRecordDto> parseStudyRecord(String data) {
        // A null parse result gives an empty list, which the caller treats as having nothing new.
        JSONObject result = JSON.parseObject(data);

        ArrayList<StudyRecordDto> records = new ArrayList<>();
        
        if (result == null) {
            return records;
        }

        // getIntValue yields 0 when the key is absent. This top-level value is copied into every
        // row.
        int maxVersion = result.getIntValue("maxVersion");

        JSONArray courseStudyRecords = result
                .getJSONArray("courseStudyRecordDTOList");

        if (courseStudyRecords == null) {
            return records;
        }

        // Expected nesting is courseStudyRecordDTOList, then chapterStudyRecordDTOList, then
        // itemStudyRecordDTOList, then pageStudyRecordDTOList. A missing list at any level skips
        // only that branch.
        for (int i = 0; i < courseStudyRecords.size(); i++) {
            JSONObject courseStudyRecord = courseStudyRecords.getJSONObject(i);

            int course_id = courseStudyRecord.getIntValue("courseId");
            int course_type = courseStudyRecord.getIntValue("courseType");

            JSONArray chapterStudyRecords = courseStudyRecord.getJSONArray("chapterStudyRecordDTOList");

            if (chapterStudyRecords == null) {
                continue;
            }

            for (int j = 0; j < chapterStudyRecords.size(); j++) {

                JSONObject chapterStudyRecord = chapterStudyRecords
                        .getJSONObject(j);

                int chapter_id = chapterStudyRecord.getIntValue("chapterId");
                // 一个章节的节点学习记录列表
                JSONArray itemStudyRecords = chapterStudyRecord
                        .getJSONArray("itemStudyRecordDTOList");

                if (itemStudyRecords == null) {
                    continue;
                }

                for (int k = 0; k < itemStudyRecords.size(); k++) {
                    // 每一个ItemStudyRecord都是一个节点的学习记录
                    JSONObject itemStudyRecord = itemStudyRecords.getJSONObject(k);

                    int relationid = itemStudyRecord.getIntValue("relationid");
                    int completion_status = itemStudyRecord.getIntValue("completion_status");
                    int learner_id = itemStudyRecord.getIntValue("learner_id");
                    int customized = itemStudyRecord.getIntValue("customized");
                    int score = itemStudyRecord.getIntValue("score");
                    String activity_title = itemStudyRecord.getString("activity_title");
                    String learner_name = itemStudyRecord.getString("learner_name");
                    int item_id = itemStudyRecord.getIntValue("item_id");
                    int studyTime = itemStudyRecord.getIntValue("studyTime");

                    int node_id = itemStudyRecord.getIntValue("node_id");
                    int version = itemStudyRecord.getIntValue("version");

                    JSONArray pageStudyRecords = itemStudyRecord.getJSONArray("pageStudyRecordDTOList");

                    if (pageStudyRecords == null) {
                        continue;
                    }

                    // One DTO per page, with the course, chapter and item fields repeated in each.
                    // One course with two chapters, each holding one item of three pages, yields 6
                    // rows; an item with no page list yields none.
                    for (int l = 0; l < pageStudyRecords.size(); l++) {

                        JSONObject pageStudyRecord = pageStudyRecords.getJSONObject(l);

                        int pageid = pageStudyRecord.getIntValue("pageid");
                        int complete = pageStudyRecord.getIntValue("complete");

                        int pageStudyTime = pageStudyRecord .getIntValue("studyTime");

                        int pageScore = pageStudyRecord.getIntValue("score");
                        int pageAnswerTime = pageStudyRecord.getIntValue("answerTime");

                        JSONArray questions = pageStudyRecord.getJSONArray("questions");
                        JSONArray videos = pageStudyRecord.getJSONArray("videos");
                        JSONArray speaks = pageStudyRecord.getJSONArray("speaks");

                        // The page version is read as a string, while the item version above is an
                        // int.
                        String pageversion = pageStudyRecord.getString("version");

                        StudyRecordDto dto = new StudyRecordDto();
                        dto.setMaxVersion(maxVersion);
                        dto.setCourseId(course_id);
                        dto.setCourseType(course_type);
                        dto.setChapterId(chapter_id);

                        dto.setItemCompletionStatus(completion_status);
                        dto.setItemRelationId(relationid);
                        dto.setItemLearnerId(learner_id);
                        dto.setItemLearnerName(learner_name);
                        dto.setItemCustomized(customized);
                        dto.setItemActivityTitle(activity_title);
                        dto.setItemId(item_id);
                        dto.setItemNodeId(node_id);
                        dto.setItemStudyTime(studyTime);
                        dto.setItemScore(score);
                        dto.setItemVersion(version);

                        dto.setPageId(pageid);
                        dto.setPageComplete(complete);
                        dto.setPageStudyTime(pageStudyTime);
                        dto.setPageAnswerTime(pageAnswerTime);
                        dto.setPageScore(pageScore);
                        dto.setPageVersion(pageversion);

                        // The nested arrays are stored as JSON text; an absent array leaves that
                        // field unset.
                        if (questions != null) {
                            dto.setQuestions(questions.toJSONString());
                        }

                        if (videos != null) {
                            dto.setVideos(videos.toJSONString());
                        }

                        if (speaks != null) {
                            dto.setSpeaks(speaks.toJSONString());
                        }

                        records.add(dto);
                    }
                }
            }
        }
        return records;
    }

    /**
     *
     * 保存学习记录
     *
     */
    private void saveStudyRecord(ArrayList<StudyRecordDto> records) {
        // Uses the DAO instance obtained for the context saved by requestStudyRecord.
        StudyRecordDtoDao.getInstance(mContext).saveOrUpdateStudyRecords(records, true);
    }
}
