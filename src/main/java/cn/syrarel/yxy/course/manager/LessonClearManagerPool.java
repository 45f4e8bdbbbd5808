/*
 * Runs page downloads one at a time. A map holds the active LessonClearManager, keyed the same way
 * as LessonClearManager.getKey, and an insertion-ordered map queues further pages.
 * addLessonPageDownload starts a manager when the active map is empty and otherwise queues the
 * model with status 4. When a manager finishes or fails it calls removeLessonPageManager, which
 * clears the active state and sends a main-looper message whose handler runs startLoading and then
 * notifies the listener. The pause and cancel methods remove a section's or a key's pages from
 * both maps and restart the queue. courseId and chapterId track the batch in progress and are used
 * by canLoad.
 */
package cn.syrarel.yxy.course.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LessonClearManagerPool {
    private DownLoadListener listener;
    private int courseId;
    private boolean isLoadAll = false;
    private boolean isLoading;
    private int chapterId = 0;
    /**
     * Must match LessonClearManager's format so keys from both classes compare equal.
     */
    private String keyFormat = "courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s";
    private LessonClearManager loadingManager;

    public boolean isLoadAll() {
        return isLoadAll;
    }

    /**
     * Bound to the main looper, so the startLoading calls and listener notices it triggers run on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            startLoading();
            if (listener != null) {
                listener.progressChanged();
            }
        }
    };


    public void setLoadAll(boolean loadAll) {
        isLoadAll = loadAll;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public interface DownLoadListener {
        //下载进度变化
        void progressChanged();
    }

    public int getCourseId() {
        return courseId;
    }

    /**
     * 正在下载的管理器
     */
    private HashMap<String, LessonClearManager>
            mLessonPageManagersMap = new HashMap<String, LessonClearManager>();
    private LinkedHashMap<String, CoursePageDownloadModel> mNeedLoadPagesMap =
            new LinkedHashMap<String, CoursePageDownloadModel>();//等待加载的课件列表


    /**
     * Setting a listener also clears the callback of every active manager, so updates then come
     * only through this listener and EventBus.
     */
    public void setDownLoadListener(DownLoadListener listener) {
        this.listener = listener;
        if (mLessonPageManagersMap != null) {
            for (LessonClearManager lm : mLessonPageManagersMap.values()) {
                lm.setmLessonManagerCallback(null);
            }
        }
    }

    public HashMap<String, LessonClearManager> getmLessonPageManagersMap() {
        if (mLessonPageManagersMap == null) {
            mLessonPageManagersMap = new HashMap<String, LessonClearManager>();
        }
        return mLessonPageManagersMap;
    }

    /**
     * Returns true when the lesson matches the batch in progress (chapterId 0 means none), or when
     * nothing is active or queued. For example, with lesson 5 loading and more queued, canLoad(5)
     * is true and canLoad(6) is false.
     */
    public boolean canLoad(int lessonId) {
        if (chapterId != 0 && chapterId == lessonId) {
            return true;
        }
        if (loadingManager == null && mNeedLoadPagesMap.size() == 0) {
            return true;
        }
        return false;
    }

    public void addLessonPageDownload(CoursePageDownloadModel downloadModel, LessonClearManager mLessonPageManager) {
        courseId = downloadModel.courseId;
        chapterId = downloadModel.lessonId;
        String key = getKey(downloadModel);
        // Only a non-null manager starts, and only when the active map is empty; in every other
        // case the model is queued unless its key is already waiting.
        if (mLessonPageManagersMap.size() == 0 && mLessonPageManager != null) {
            loadingManager = mLessonPageManager;
            mLessonPageManagersMap.put(key, mLessonPageManager);
            try {
                mLessonPageManager.startDownload();
            } catch (Exception e) {
                // An exception from startDownload is only printed, and the pool still marks itself
                // loading.
                e.printStackTrace();
            }
            setLoading(true);
        } else if (!mNeedLoadPagesMap.containsKey(key)) {
            // Status 4 marks a page as waiting in the queue.
            downloadModel.status = 4;
            mNeedLoadPagesMap.put(key, downloadModel);
            LogUtil.err("+++++++++只添加" + key);
        }
    }

    private String getKey(CoursePageDownloadModel downloadModel) {
        return String.format(keyFormat, downloadModel.courseId
                , downloadModel.lessonId, downloadModel.sectionId, downloadModel.pageId, downloadModel.downloadUrl);
    }

    void removeLessonPageManager() {
        mLessonPageManagersMap.clear();
        isLoadAll = false;
        chapterId = 0;
        courseId = 0;
        loadingManager = null;
        // The handler message runs startLoading and then notifies the listener, which moves on to
        // the next queued page.
        handler.sendEmptyMessageAtTime(0, 500);
    }


    public void pauseAllLoading(int sectionId) {
        // Only a manager in the given section is dropped from the active map and paused.
        if (loadingManager != null && loadingManager.getModel().sectionId == sectionId) {
            mLessonPageManagersMap.clear();
            loadingManager.pause();
            loadingManager = null;
        }
        // Keys are collected first and removed afterwards, because removing entries while
        // iterating values() would throw ConcurrentModificationException.
        ArrayList<String> current = new ArrayList<>();
        for (CoursePageDownloadModel model : mNeedLoadPagesMap.values()) {
            if (model.sectionId == sectionId) {
                current.add(getKey(model));
                model.status = -1;
            }
        }
        for (String key : current) {
            mNeedLoadPagesMap.remove(key);
        }
        // The queue is restarted only if no download is still active.
        if (loadingManager == null) {
            handler.sendEmptyMessageAtTime(0, 500);
        }
    }


    /**
     * Works like pauseAllLoading but leaves the active download running: the section's queued
     * pages are reset to -1 and dequeued, and then the listener is told.
     */
    public void formWaitToNormal(int sectionId) {
        ArrayList<String> current = new ArrayList<>();
        for (CoursePageDownloadModel model : mNeedLoadPagesMap.values()) {
            if (model.sectionId == sectionId) {
                current.add(getKey(model));
                model.status = -1;
            }
        }
        for (String key : current) {
            mNeedLoadPagesMap.remove(key);
        }
        if (listener != null) {
            listener.progressChanged();
        }
    }


    /**
     * Pauses the active manager only when its key equals this model's key, takes the key out of
     * the queue, and starts the next page if nothing is active.
     */
    public void cancelRecourseLoading(CoursePageDownloadModel model) {
        String key = getKey(model);
        if (loadingManager != null && loadingManager.getModelKey().equals(key)) {
            mLessonPageManagersMap.clear();
            loadingManager.pause();
            loadingManager = null;
        }
        if (mNeedLoadPagesMap.containsKey(key)) {
            mNeedLoadPagesMap.remove(key);
        }
        if (loadingManager == null) {
            startLoading();
        }
        if (listener != null) {
            listener.progressChanged();
        }
    }


    /**
     * Stops whatever is active regardless of section and at once starts the oldest queued page.
     */
    public void pauseNowLoading() {
        mLessonPageManagersMap.clear();
        if (loadingManager != null) {
            loadingManager.pause();
        }
        loadingManager = null;
        startLoading();
        if (listener != null) {
            listener.progressChanged();
        }
    }

    public void startLoading() {
        // An active manager blocks starting another one.
        if (mLessonPageManagersMap.size() != 0) {
            return;
        }
        CoursePageDownloadModel downloadModel = null;
        if (mNeedLoadPagesMap.size() != 0) {
            String key = "";
            Iterator<CoursePageDownloadModel> iterator = mNeedLoadPagesMap.values().iterator();
            // LinkedHashMap iteration yields the oldest queued entry first.
            if (iterator.hasNext()) {
                downloadModel = iterator.next();
                key = getKey(downloadModel);
            }
            mNeedLoadPagesMap.remove(key);
            LessonClearManager manager = new LessonClearManager(LEIApplication.getInstance());
            loadingManager = manager;
            manager.requestLesson(downloadModel, null);
            // The active map is empty here, so addLessonPageDownload starts this manager. It has
            // no callback, so progress reaches others only through EventBus and the listener.
            addLessonPageDownload(downloadModel, manager);
        } else {
            // With an empty queue the batch fields are reset, so canLoad no longer favours any
            // lesson.
            isLoadAll = false;
            chapterId = 0;
            courseId = 0;
        }
    }


    public boolean hasLessonPageManager(CoursePageDownloadModel downloadModel) {
        return mLessonPageManagersMap.containsKey(getKey(downloadModel));

    }

    /**
     * Collects the active and queued models whose pageId matches, keyed by getKey; a model that is
     * both active and queued appears once.
     */
    public HashMap<String, CoursePageDownloadModel> getPageResourceMapInPool(int pageId) {
        HashMap<String, CoursePageDownloadModel> map = new HashMap<String, CoursePageDownloadModel>();
        if (loadingManager != null) {
            CoursePageDownloadModel model = loadingManager.getModel();
            if (pageId == model.pageId) {
                map.put(getKey(model), model);
            }
        }

        for (CoursePageDownloadModel model : mNeedLoadPagesMap.values()) {
            if (model.pageId == pageId) {
                map.put(getKey(model), model);
            }
        }
        return map;
    }

    /**
     * Cancels the active request and drops its callback without changing the model's status, then
     * empties both maps; no next page is started.
     */
    public void clear() {
        isLoading = false;
        isLoadAll = false;
        chapterId = 0;
        courseId = 0;
        if (loadingManager != null) {
            loadingManager.cancelPackageRequest();
        }
        loadingManager = null;
        mLessonPageManagersMap.clear();
        mNeedLoadPagesMap.clear();
    }
}
