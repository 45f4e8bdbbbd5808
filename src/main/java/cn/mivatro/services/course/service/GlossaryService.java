/*
 * Loads a course's glossary as a map and reports it to a Handler, answering from the local
 * GlossaryDao when allowed. getCourseGlossary answers from the database when fromCache is false
 * and rows exist. Otherwise it requests the glossary from the host and hands a successful body to
 * saveCourse, which parses, stores and reports it on a worker thread. Both paths send what 1 with
 * a HashMap<String, String>, and failures send what 0 with an error string. cancelRequest uses the
 * last request URL.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dao.GlossaryDao;
import cn.mivatro.services.course.dto.Glossary;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GlossaryService extends BaseService {

    private Context context;
    private String courseId;
    private Handler handler;
    private String requestUrl;

    public void getCourseGlossary(Context context, boolean fromCache, String courseId, Handler handler)
            throws DbException {
        this.context = context;
        this.courseId = courseId;
        this.handler = handler;
        // fromCache false with a non-empty stored map answers at once and sends no request;
        // fromCache true, or no stored rows, goes to the network.
        if (!fromCache) {
            HashMap<String, String> glossaries = GlossaryDao.getInstance(context).queryGlossaryByCourseId(courseId);
            if (glossaries != null && glossaries.size() > 0) {
                Message message = new Message();
                message.what = 1;
                message.obj = glossaries;
                handler.sendMessage(message);
                return;
            }
        }
        // The id is trimmed and parsed as an int, so " 42 " becomes courseID=42; a non-numeric or
        // null id throws before any request is made.
        requestUrl = String.format("%s/courses/glossary?courseID=%s", GlobalConfig.host, Integer.valueOf(courseId.trim()));
        syncExecute(getCall(requestUrl), new RequestCallback() {

            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                if (response.isSuccessful()) {
                    try {
                        // Only a successful response is parsed; the body is handed to the worker
                        // and this callback returns without waiting for it.
                        saveCourse(response.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = response.getErrorMsg();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = e.message;
                handler.sendMessage(message);

            }
        });
    }

    public void cancelRequest() {
        cancelRequestCall(requestUrl);
    }

    private void saveCourse(final String data) {
        // New single-thread pool per call, shut down once its task is queued; parsing and saving run
        // off the calling thread.
        ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("course-pool-glossary-%s").build();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1024), factory, new ThreadPoolExecutor.AbortPolicy());
        // Runs on the worker thread; handler.sendMessage queues onto the handler's own looper, so
        // the caller receives the messages on that thread.
        executor.execute(new Runnable() {
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A body without a glossary key throws, and the catch reports it as what 0
                    // with the exception message.
                    ArrayList<Glossary> glossaries = Glossary.parseContent(jsonObject.getString("glossary"), courseId);
                    // A null or empty parsed list saves nothing and sends no message.
                    if (glossaries != null && glossaries.size() > 0) {
                        GlossaryDao.getInstance(context).saveOrUpdateGlossary(glossaries);
                        Log.i("glossary_save", "" + glossaries.size());
                        HashMap<String, String> glossary = new HashMap<String, String>();
                        // Keys are glossary names and values their content; a later entry with the
                        // same name overwrites an earlier one.
                        for (Glossary glossary1 : glossaries) {
                            glossary.put(glossary1.getName(), glossary1.getContent());
                        }
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = glossary;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
    }
}
