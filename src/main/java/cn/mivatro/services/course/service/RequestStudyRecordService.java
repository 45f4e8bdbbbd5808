/*
 * Fetches a user's course study records from the course host, turns the nested course, chapter,
 * item and page JSON into one StudyRecordDto per page, and stores them through StudyRecordDtoDao.
 * requestStudyRecord keeps the user id, context and callback in fields, reads the last saved max
 * version from SharedPreferences under a per-user key, and adds that version to the URL path when
 * it is a non-negative number. A successful response is parsed and saved on a one-thread pool. The
 * outcome is posted to the main looper as a Message whose what is 1 when the records are saved or
 * already current, and 0 on failure. After a save, the stored max version is replaced with the new
 * one, so the next request carries it in its URL.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.RequestParams;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dao.StudyRecordDtoDao;
import cn.mivatro.services.course.dto.StudyRecordDto;
import cn.mivatro.services.utils.SharedPreferencesUtils;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 课程学习记录请求
 *
 */
public class RequestStudyRecordService extends BaseService {
    /**
     * Pattern for the per-user SharedPreferences key; for user 42 it gives "userID=42_minVersion".
     * The same pattern is used for the read in requestStudyRecord and the write after a save, so
     * both must keep using it.
     */
    private String format = "userID=%s_minVersion";
    private Context mContext;
    private Handler.Callback callback;
    /**
     * Holds the saved version as text from request time; the worker thread compares the response's
     * max version against it, so it must be set before parsing runs.
     */
    private String minVersion;
    private int userId;

    /**
     * Context, user id and callback go into fields because the worker thread reads them later, so
     * overlapping calls on one instance share these values.
     */
    public void requestStudyRecord(int userId, String version, Context context, Handler.Callback callback) {
        this.userId = userId;
        this.mContext = context;
        this.callback = callback;
        // minVersion 存在才采用加版本号方式，
        minVersion = SharedPreferencesUtils.getMsg(context, String.format(format, userId), "-1");
        String realUrl;
        // StringUtil.valid runs first and && short-circuits, so parseInt is reached only when that
        // check passes.
        if (StringUtil.valid(minVersion) && Integer.parseInt(minVersion) >= 0) {
            realUrl = String.format("%s/studyrecord/mobile/minVersion/%s", GlobalConfig.course_host, minVersion);
        } else {
            realUrl = String.format("%s/studyrecord/mobile", GlobalConfig.course_host);
        }
        RequestParams params = new RequestParams(realUrl);
        syncExecute(getCall(params), new RequestCallback() {
            @Override
            public void onFailed(RequestException ex) {
                // A request failure reports what 0 with the exception's message as obj.
                if(callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = ex.message;
                    callback.handleMessage(message);
                }
            }
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // A null callback ends here without any message, so the caller gets neither
                // what 0 nor what 1.
                if(callback != null && result.isSuccessful()) {
                    try {
                        // If getData throws, the exception is only printed and no message is sent
                        // to the callback.
                        analysisCourseRecord(result.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if(callback != null) {
                    // A response that is not successful reports what 0 with an empty string as
                    // obj, unlike onFailed, which passes the exception message.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = "";
                    callback.handleMessage(message);
                }
            }
        });
    }

    /**
     * 解析数据
     * @param data
     */
    private void analysisCourseRecord(final String data) {
        // Bound to the main looper, so every callback.handleMessage below runs on the main thread
        // even though parsing and saving run on the pool thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The counter in "%s" starts at 0, so the pool's thread is named "course-pool-record-0".
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
                .setNameFormat("course-pool-" + "record" + "-%s")
                .build();
        // A new single-thread pool is built on every call and is shut down once its task is
        // queued. Its queue holds up to 1024 tasks, and AbortPolicy throws if that limit is passed.
        ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1024),
                namedThreadFactory,
                new ThreadPoolExecutor.AbortPolicy());
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing and the database write run here, off the thread that delivered the
                    // response.
                    ArrayList<StudyRecordDto> list = parseStudyRecord(data);
                    // 没有数据不进行保存
                    if(list != null && list.size() != 0 && list.get(0).getMaxVersion() > Integer.parseInt(minVersion)) {
                        if(list.size() > 0) {
                            // The new max version is written as a string through "" + int,
                            // matching how requestStudyRecord reads it back.
                            SharedPreferencesUtils.saveMsg(mContext, String.format(format, userId), "" + list.get(0).getMaxVersion());
                            saveStudyRecord(list);
                            // Success carries no obj; the records go to the DAO, not to the
                            // callback.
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
                    } else {
                        // 没有最新数据，直接返回即可
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // what 1 here means no newer data, which includes an empty parse
                                // result, so what 1 alone does not show that anything was saved.
                                Message message = Message.obtain();
                                message.what = 1;
                                callback.handleMessage(message);
                            }
                        });
                    }
                } catch(final Exception e) {
                    e.printStackTrace();
                    // Any exception in parsing, version parsing or saving ends up here and is
                    // reported as what 0 with its message.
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
        // shutdown stops new tasks but lets the queued parse task run to the end, and the pool's
        // thread then exits.
        singleThreadPool.shutdown();
    }

    /**
     * 解析学习记录数据
     * @param data
     * @return
     */
    private ArrayList<StudyRecordDto> parseStudyRecord(String data) {
        // When parseObject yields null, an empty list is returned, which the caller treats as no
        // new data.
        JSONObject jsonObject = JSON.parseObject(data);
        ArrayList<StudyRecordDto> list = new ArrayList<StudyRecordDto>();
        if(jsonObject == null) {
            return list;
        }
        // 最大版本号
        int maxVersion = jsonObject.getIntValue("maxVersion");
        JSONArray courseArray = jsonObject.getJSONArray("courseStudyRecordDTOList");
        if(courseArray != null) {
            //解析第一层的courses
            for(int i = 0; i < courseArray.size(); i++) {
                JSONObject courseObject = courseArray.getJSONObject(i);
                int courseId = courseObject.getIntValue("courseId");
                int courseType = courseObject.getIntValue("courseType");
                JSONArray chapterArray = courseObject.getJSONArray("chapterStudyRecordDTOList");
                if(chapterArray != null) {
                    //解析Chapters
                    for(int j = 0; j < chapterArray.size(); j++) {
                        JSONObject chapterObject = chapterArray.getJSONObject(j);
                        int chapterId = chapterObject.getIntValue("chapterId");
                        JSONArray itemArray = chapterObject.getJSONArray("itemStudyRecordDTOList");
                        if(itemArray != null) {
                            for(int k = 0; k < itemArray.size(); k++) {
                                JSONObject itemObject = itemArray.getJSONObject(k);
                                // The keys are read as the server spells them, including
                                // "relationid" and the snake_case names, so renaming any of them
                                // here loses that field silently as 0 or null.
                                int itemRealtionId = itemObject.getIntValue("relationid");
                                int completion_status = itemObject.getIntValue("completion_status");
                                int learner_id = itemObject.getIntValue("learner_id");
                                int customized = itemObject.getIntValue("customized");
                                int score = itemObject.getIntValue("score");
                                String activity_title = itemObject.getString("activity_title");
                                String learner_name = itemObject.getString("learner_name");
                                int item_id = itemObject.getIntValue("item_id");
                                int studyTime = itemObject.getIntValue("studyTime");
                                int node_id = itemObject.getIntValue("node_id");
                                int v = itemObject.getIntValue("version");
                                JSONArray pagesArray = itemObject.getJSONArray("pageStudyRecordDTOList");
                                if(pagesArray != null) {
                                    //解析Pages数据
                                    for(int h = 0; h < pagesArray.size(); h++) {
                                        JSONObject pageObject = pagesArray.getJSONObject(h);
                                        int pageId = pageObject.getIntValue("pageid");
                                        int complete = pageObject.getIntValue("complete");
                                        int pageStudyTime = pageObject.getIntValue("studyTime");
                                        int pageScore = pageObject.getIntValue("score");
                                        int answerTime = pageObject.getIntValue("answerTime");
                                        // The page version is read as a string, while the item
                                        // version above is read as an int.
                                        String version = pageObject.getString("version");

                                        //解析questions
                                        JSONArray questionsArray = pageObject.getJSONArray("questions");
                                        //解析videos
                                        JSONArray videosArray = pageObject.getJSONArray("videos");
                                        //解析speaks
                                        JSONArray speaksArray = pageObject .getJSONArray("speaks");

                                        StudyRecordDto studyRecordDto = new StudyRecordDto();
                                        // The same top-level maxVersion is copied into every row,
                                        // which is what the version check in analysisCourseRecord
                                        // relies on.
                                        studyRecordDto.setMaxVersion(maxVersion);
                                        studyRecordDto.setCourseId(courseId);
                                        studyRecordDto.setCourseType(courseType);
                                        studyRecordDto.setChapterId(chapterId);
                                        studyRecordDto.setItemCompletionStatus(completion_status);
                                        studyRecordDto.setItemRelationId(itemRealtionId);
                                        studyRecordDto.setItemLearnerId(learner_id);
                                        studyRecordDto.setItemLearnerName(learner_name);
                                        studyRecordDto.setItemCustomized(customized);
                                        studyRecordDto.setItemActivityTitle(activity_title);
                                        studyRecordDto.setItemId(item_id);
                                        studyRecordDto.setItemNodeId(node_id);
                                        studyRecordDto.setItemStudyTime(studyTime);
                                        studyRecordDto.setItemScore(score);
                                        studyRecordDto.setItemVersion(v);
                                        studyRecordDto.setPageId(pageId);
                                        studyRecordDto.setPageComplete(complete);
                                        studyRecordDto.setPageStudyTime(pageStudyTime);
                                        studyRecordDto.setPageAnswerTime(answerTime);
                                        studyRecordDto.setPageScore(pageScore);
                                        studyRecordDto.setPageVersion(version);
                                        if(questionsArray != null) {
                                            studyRecordDto.setQuestions(questionsArray.toJSONString());
                                        }
                                        if(videosArray != null) {
                                            studyRecordDto.setVideos(videosArray.toJSONString());
                                        }
                                        if(speaksArray != null) {
                                            studyRecordDto.setSpeaks(speaksArray.toJSONString());
                                        }
                                        list.add(studyRecordDto);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 保存学习记录
     * @param studyRecordDtos
     */
    private void saveStudyRecord(ArrayList<StudyRecordDto> studyRecordDtos) {
        // The DAO comes from a per-context getInstance, so it uses the context stored by
        // requestStudyRecord.
        StudyRecordDtoDao dao = StudyRecordDtoDao.getInstance(mContext);
        dao.saveOrUpdateStudyRecords(studyRecordDtos, true);
    }
}
