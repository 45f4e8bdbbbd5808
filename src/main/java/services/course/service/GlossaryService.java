/*
 * Supplies a course's glossary as a map from term name to content. The map comes from the local
 * GlossaryDao unless a refresh is forced or nothing is stored. On the network path, the parsed
 * entries are saved on a one-thread pool and the same map is sent to the caller's Handler. what 1
 * carries the map, and what 0 carries an error text.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONObject;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dao.GlossaryDao;
import services.course.dto.Glossary;

import xutils.exception.DbException;

public class GlossaryService extends BaseService {
	private String requestUrl;
	private String courseId;
	private Handler handler;
	private Context context;

	public void getCourseGlossary(Context context, boolean isForceNet, String courseId,
			Handler handler) throws DbException {
		this.context = context;
		this.courseId = courseId;
		this.handler = handler;

		// A non-empty local map is sent at once and no request is made. An empty or null map falls
		// through to the network.
		if (!isForceNet) {
			HashMap<String, String> map = GlossaryDao.getInstance(context).queryGlossaryByCourseId(courseId);
			if (map != null && map.size() > 0) {
				Message msg = new Message();
				msg.what = 1;
				msg.obj = map;
				handler.sendMessage(msg);
				return;
			}
		}
		
		String url = String.format("%s/courses/glossary?courseID=%s", GlobalConfig.host,
				Integer.valueOf(courseId.trim()));
		this.requestUrl = url;
		
		RequestCall rc = getCall(url);

		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = rte.getMessage();
				handler.sendMessage(msg);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				if(result.isSuccessful()){
					try {
						saveGlossary(result.getData());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public void cancelRequest(){
		cancelRequestCall(requestUrl);
	}

	/**
	 * Reads the "glossary" field, stores the parsed entries, then sends them as a name-to-content
	 * map. When names repeat, the last entry's content wins, and an empty list sends no message.
	 */
	private void saveGlossary(final String data) {

		// A new single-thread pool is made on every save and is shut down once its task is queued.
		final ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("course-pool-glossary-%s").build();
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
				0L, TimeUnit.MILLISECONDS,
				new LinkedBlockingDeque<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject jb = new JSONObject(data);
					String content = jb.getString("glossary");
					ArrayList<Glossary> list = Glossary.parseContent(content, courseId);
					if (list != null && list.size() > 0) {
						GlossaryDao.getInstance(context).saveOrUpdateGlossary(list);
						Log.i("glossary_save", "" + list.size());
						HashMap<String, String> map = new HashMap<String, String>();
						for (Glossary glossary : list) {
							map.put(glossary.getName(), glossary.getContent());
						}
						Message msg = Message.obtain();
						msg.what = 1;
						msg.obj = map;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = Message.obtain();
					msg.what = 0;
					msg.obj = e.getMessage();
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		});
		executor.shutdown();
	}
}
