/*
 * Queues course page downloads and runs them one at a time, each on its own LessonClearManager.
 * The running manager is held in loadingManager and in mLessonPageManagersMap, which only receives
 * a put when it is empty and so holds at most one entry. Waiting models sit in mNeedLoadPagesMap
 * in insertion order, under the same string key the manager uses. When a download ends, the
 * manager calls removeLessonPageManager, which posts a delayed message to the main-thread handler.
 * The handler then runs startLoading to take the oldest waiting model and notifies the
 * DownLoadListener. The pause and cancel methods remove matching entries from both places.
 */
package cn.syrarel.yxy.activity.course.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import services.resource.CoursePageDownloadModel;

public class LessonClearManagerPool {
	/**
	 * Notified after the queue changes, both from the handler and directly from formWaitToNormal,
	 * cancelRecourseLoading and pauseNowLoading.
	 */
	public interface DownLoadListener {
		public void progressChanged();
	}

	private DownLoadListener listener;

	private boolean isLoadAll = false;
	/**
	 * Ids of the most recently added model. Both are reset to 0 when the queue drains, when the
	 * running download is released, or on clear, and canLoad treats a chapterId of 0 as "none".
	 */
	private int chapterId = 0;
	private String keyFormat = "courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s";
	private int courseId;
	private boolean isLoading;

	public boolean isLoadAll() {
		return isLoadAll;
	}

	public void setLoadAll(boolean isLoadAll) {
		this.isLoadAll = isLoadAll;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public int getCourseId() {
		return courseId;
	}

	/**
	 * Setting a listener detaches the callbacks of any current managers, so from then on progress
	 * reaches callers only through this listener and EventBus.
	 */
	public void setDownLoadListener(DownLoadListener listener) {
		this.listener = listener;
		if (null != mLessonPageManagersMap) {
			Iterator<LessonClearManager> iterator = mLessonPageManagersMap.values().iterator();
			while (iterator.hasNext()) {
				LessonClearManager manager = iterator.next();
				manager.setmLessonManagerCallback(null);
			}
		}
	}

	/**
	 * Runs on the main looper. The 500 ms delayed messages from removeLessonPageManager and
	 * pauseAllLoading therefore start the next page on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			startLoading();
			if (listener != null)
				listener.progressChanged();
		};
	};
	private LessonClearManager loadingManager;

	private HashMap<String, LessonClearManager> mLessonPageManagersMap = new HashMap<String, LessonClearManager>();

	private LinkedHashMap<String, CoursePageDownloadModel> mNeedLoadPagesMap = new LinkedHashMap<String, CoursePageDownloadModel>();

	public HashMap<String, LessonClearManager> getmLessonPageManagersMap() {
		if (mLessonPageManagersMap == null) {
			mLessonPageManagersMap = new HashMap<String, LessonClearManager>();
		}
		return mLessonPageManagersMap;
	}
	
	/**
	 * Example: while chapter 7 is recorded, canLoad(7) is true even if a queue exists. canLoad(8)
	 * is true only when nothing is running and nothing is waiting.
	 */
	public boolean canLoad(int chapterId){
		if(this.chapterId!=0 && this.chapterId == chapterId){
			return true;
		}
		if(loadingManager==null && mNeedLoadPagesMap.size()==0){
			return true;
		}
		return false;
	}

	/**
	 * Starts at once only when no download is running and a manager is supplied. Otherwise the
	 * model is queued with status 4 unless its key is already waiting; only the waiting map is
	 * checked for that. The course and chapter ids are overwritten in both cases.
	 */
	public void addLessonPageDownload(CoursePageDownloadModel model, LessonClearManager loadingManager) {
		courseId = model.courseId;
		chapterId = model.lessonId;
		String key = getKey(model);
		if (mLessonPageManagersMap.size() == 0 && loadingManager != null) {

			this.loadingManager = loadingManager;
			mLessonPageManagersMap.put(key, loadingManager);
			try {
				loadingManager.startDownload();
			} catch (Exception e) {
				e.printStackTrace();
			}

			isLoading = true;
		} else {
			// 已有下载进行中，加入等待队列
			if (!mNeedLoadPagesMap.containsKey(key)) {
				model.status = 4;
				mNeedLoadPagesMap.put(key, model);
				LogUtil.err("+++++++++只添加" + key);
			}

		}

	}

	private String getKey(CoursePageDownloadModel model) {
		return String.format(keyFormat, model.courseId, model.lessonId, model.sectionId, model.pageId,model.downloadUrl);
	}

	/**
	 * Called by LessonClearManager when a download succeeds, fails or is abandoned. It clears the
	 * running state and schedules startLoading 500 ms later.
	 */
	void removeLessonPageManager() {
		mLessonPageManagersMap.clear();
		isLoadAll = false;
		chapterId = 0;
		courseId = 0;
		loadingManager = null;
		handler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Matching queued models are set to -1 after iteration and removed by key, which avoids
	 * modifying the map while iterating over it.
	 */
	public void pauseAllLoading(int sectionId) {

		if (loadingManager != null && loadingManager.getModel().sectionId == sectionId) {
			mLessonPageManagersMap.clear();
			loadingManager.pause();
			loadingManager = null;

		}
		ArrayList<String> keyList = new ArrayList<String>();
		Iterator<CoursePageDownloadModel> iterator = mNeedLoadPagesMap.values().iterator();
		while (iterator.hasNext()) {
			CoursePageDownloadModel model = iterator.next();
			if (model.sectionId == sectionId) {
				keyList.add(getKey(model));
				model.status = -1;
			}
		}

		for (String key : keyList) {
			mNeedLoadPagesMap.remove(key);
		}
		handler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Drops this section's waiting models and sets them to -1. It does not touch the running
	 * download, does not start another one, and notifies the listener directly.
	 */
	public void formWaitToNormal(int sectionId) {

		ArrayList<String> keyList = new ArrayList<String>();
		Iterator<CoursePageDownloadModel> iterator = mNeedLoadPagesMap.values().iterator();
		while (iterator.hasNext()) {
			CoursePageDownloadModel model = iterator.next();
			if (model.sectionId == sectionId) {
				keyList.add(getKey(model));
				model.status = -1;
			}
		}

		for (String key : keyList) {
			mNeedLoadPagesMap.remove(key);
		}
		if (listener != null)
			listener.progressChanged();
	}

	/**
	 * If the model is running, it is paused. If it is waiting, it is removed from the queue.
	 * startLoading then runs synchronously, and it returns at once if a download is still running.
	 */
	public void cancelRecourseLoading(CoursePageDownloadModel model) {

		String key = getKey(model);
		if (loadingManager != null&&loadingManager.getModelKey().equals(key)) {
			mLessonPageManagersMap.clear();
			loadingManager.pause();
			loadingManager = null;
		}

		if (mNeedLoadPagesMap.containsKey(key)) {

			mNeedLoadPagesMap.remove(key);
		}
		startLoading();
		if (listener != null)
			listener.progressChanged();
	}

	/**
	 * Pauses whatever is running, whatever its section, and starts the next waiting model straight
	 * away.
	 */
	public void pauseNowLoading() {

		mLessonPageManagersMap.clear();
		if (loadingManager != null) {
			loadingManager.pause();
		}
		loadingManager = null;

		startLoading();
		if (listener != null)
			listener.progressChanged();
	}

	/**
	 * Example: with A then B waiting and nothing running, A is removed and started, and B stays
	 * queued. The new manager uses the application context and has no callback, so its progress
	 * reaches callers only through the listener and EventBus. Because the running map is empty at
	 * this point, addLessonPageDownload starts it immediately instead of requeueing it.
	 */
	public void startLoading() {

		if (mLessonPageManagersMap.size() != 0) {
			return;
		}
		if (mNeedLoadPagesMap.size() == 0) {
			isLoadAll = false;
			chapterId = 0;
			courseId = 0;

			return;
		}

		CoursePageDownloadModel model = null;
		String key = "";
		Iterator<CoursePageDownloadModel> iterator = mNeedLoadPagesMap.values().iterator();
		if (iterator.hasNext()) {
			model = iterator.next();
			key = getKey(model);
		}

		mNeedLoadPagesMap.remove(key);
		loadingManager = new LessonClearManager(LEIApplication.getInstance());
		loadingManager.requestLesson(model, null);
		addLessonPageDownload(model, loadingManager);
	}

	public boolean hasLessonPageManager(CoursePageDownloadModel model) {
		return mLessonPageManagersMap.containsKey(getKey(model));
	}

	/**
	 * Collects the running model and the waiting models for one page, keyed as in the queue. It
	 * reads loadingManager's model without a null check.
	 */
	public HashMap<String, CoursePageDownloadModel> getPageResourceMapInPool(int pageId) {
		HashMap<String, CoursePageDownloadModel> resultMap = new HashMap<String, CoursePageDownloadModel>();
		if (loadingManager != null) {
			CoursePageDownloadModel model = loadingManager.getModel();
			if (pageId == model.pageId) {
				resultMap.put(getKey(model), model);
			}

		}

		Iterator<CoursePageDownloadModel> iterator = mNeedLoadPagesMap.values().iterator();
		while (iterator.hasNext()) {
			CoursePageDownloadModel model = iterator.next();
			if (model.pageId == pageId) {
				resultMap.put(getKey(model), model);
			}
		}
		return resultMap;
	}

	/**
	 * Cancels the running request with its callback detached and empties both maps. It changes no
	 * model statuses, sends no notification and schedules nothing.
	 */
	public void clear() {
		this.isLoading = false;
		isLoadAll = false;
		chapterId = 0;
		courseId = 0;
		if (loadingManager != null)
			loadingManager.cancelPackageRequest();
		loadingManager = null;
		mLessonPageManagersMap.clear();
		mNeedLoadPagesMap.clear();
	}

}
