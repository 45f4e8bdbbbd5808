/*
 * Schedules lesson-page downloads so that at most one LessonPageManager runs at a time. A page
 * added while nothing is active starts at once; otherwise its resource map is marked with status 4
 * and queued under its managerKey, and mNeedLoadPagesKeyList keeps the order. When a manager
 * finishes or fails it calls removeLessonPageManager, which after one second runs startLoading to
 * build a manager for the head of the queue, then notifies the listener. Pausing puts a page back
 * in the queue with status 3, and startLoading stops at a head page with that status.
 */
package cn.syrarel.yxy.course.manager;

import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.course.utils.CourseDtoUtils;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LessonPageManagerPool
{
    /**
     * Holds at most one entry, since a manager is only added while the map is empty.
     */
    private HashMap<String, LessonPageManager> mLessonPageManagersMap;//正在下载的map

    /**
     * Queued pages: managerKey to that page's resource map.
     */
    private HashMap<String, HashMap<String, CoursePageDownloadModel>> mNeedLoadPagesMap;

    /**
     * Queue order of the keys in mNeedLoadPagesMap; startLoading always takes index 0.
     */
    private ArrayList<String> mNeedLoadPagesKeyList;

    private LessonPageManager loadingManager;
    private DownLoadListener listener;

    /**
     * isLoading is set when a manager starts and cleared by pause and clear; isLoadAll is only
     * stored and reset here.
     */
    private boolean isLoading, isLoadAll = false;
    private int courseId;
    /**
     * courseId and chapterId come from the last non-empty map given to addLessonPageDownload and
     * go back to 0 when the queue runs empty.
     */
    private int chapterId = 0;
    /**
     * Posted to by removeLessonPageManager; runs on the Looper of the thread that created the
     * pool, so startLoading and the listener run there too.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            startLoading();
            if (listener != null)
                listener.progressChanged();
        }
    };

    public boolean isLoadAll()
    {
        return isLoadAll;
    }

    public void setLoadAll(boolean loadAll)
    {
        isLoadAll = loadAll;
    }

    public boolean isLoading()
    {
        return isLoading;
    }

    public void setLoading(boolean loading)
    {
        isLoading = loading;
    }

    public int getCourseId()
    {
        return courseId;
    }

    public interface DownLoadListener
    {
        void progressChanged();
    }

    public LessonPageManagerPool()
    {
        this.mLessonPageManagersMap = new HashMap<String, LessonPageManager>();
        this.mNeedLoadPagesMap = new HashMap<String, HashMap<String, CoursePageDownloadModel>>();
        this.mNeedLoadPagesKeyList = new ArrayList<String>();
    }

    /**
     * Active managers lose their own progress callback, so afterwards changes are heard only
     * through this listener.
     */
    public void setDownLoadListener(DownLoadListener listener)
    {
        this.listener = listener;
        if (mLessonPageManagersMap != null)
            for (LessonPageManager lessonPageManager : mLessonPageManagersMap.values())
            {
                lessonPageManager.setmLessonManagerCallback(null);
            }
    }

    public HashMap<String, LessonPageManager> getmLessonPageManagersMap()
    {
        if (mLessonPageManagersMap == null)
            mLessonPageManagersMap = new HashMap<String, LessonPageManager>();
        return mLessonPageManagersMap;
    }

    public HashMap<String, HashMap<String, CoursePageDownloadModel>> getNeedLoadPagesMap()
    {
        if (mNeedLoadPagesMap == null)
            mNeedLoadPagesMap = new HashMap<String, HashMap<String, CoursePageDownloadModel>>();
        return mNeedLoadPagesMap;
    }

    public int getLoadingId()
    {
        return chapterId;
    }

    public void addLessonPageDownload(String managerKey, HashMap<String, CoursePageDownloadModel> resourceMap, LessonPageManager lessonPageManager)
    {
        if (resourceMap == null)
            resourceMap = new HashMap<String, CoursePageDownloadModel>();

        // The ids come from the first entry; with a null map, as passed by startLoading, they keep
        // their previous values.
        Iterator<CoursePageDownloadModel> iterator = resourceMap.values().iterator();
        while (iterator.hasNext())
        {
            CoursePageDownloadModel downloadModel = iterator.next();
            this.courseId = downloadModel.courseId;
            this.chapterId = downloadModel.lessonId;
            break;
        }

        // With no active manager the given one becomes active and starts; exceptions from
        // startDownload are only printed, and isLoading is set anyway.
        if (mLessonPageManagersMap.size() == 0 && lessonPageManager != null)
        {
            this.loadingManager = lessonPageManager;
            this.mLessonPageManagersMap.put(managerKey, lessonPageManager);
            try
            {
                lessonPageManager.startDownload();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            isLoading = true;
            LogUtil.err("+++++++++添加并下载" + managerKey);
        }
        else if (!this.mNeedLoadPagesMap.containsKey(managerKey) && resourceMap.size() > 0)
        {
            // While another manager is active the passed manager is not kept; the map is queued
            // once, and startLoading later builds a new manager from it.
            CourseDtoUtils.setPageAllResourceStatus(resourceMap, 4);
            this.mNeedLoadPagesMap.put(managerKey, resourceMap);
            this.mNeedLoadPagesKeyList.add(managerKey);
            LogUtil.err("+++++++++只添加" + managerKey);
        }
        else
        {
            // Reached for a key already queued or an empty map; only the status changes.
            CourseDtoUtils.setPageAllResourceStatus(resourceMap, 4);
            LogUtil.err("已经包含这个manager了");
        }
    }

    /**
     * Called by LessonPageManager on finish or failure; the one-second delayed message then starts
     * the next queued page.
     */
    void removeLessonPageManager()
    {
        mLessonPageManagersMap.clear();
        loadingManager = null;
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }

    /**
     * The current page goes to the front of the queue and every queued page gets status 3, so
     * startLoading stops at the head. Needs an active loadingManager.
     */
    public void pauseAllLoading()
    {
        mLessonPageManagersMap.clear();
        String pauseKey = loadingManager.getManagerKey();
        mNeedLoadPagesKeyList.add(0, pauseKey);
        HashMap<String, CoursePageDownloadModel> pauseModelMap = loadingManager.getResourceMap();
        loadingManager.pause();
        loadingManager = null;

        mNeedLoadPagesMap.put(pauseKey, pauseModelMap);

        Iterator<HashMap<String, CoursePageDownloadModel>> it = mNeedLoadPagesMap.values().iterator();
        while (it.hasNext())
        {
            HashMap<String, CoursePageDownloadModel> itpageResourceMap = it.next();
            CourseDtoUtils.setPageAllResourceStatus(itpageResourceMap, 3);
        }

        if (listener != null)
            listener.progressChanged();
    }

    /**
     * Only the current page is paused: it moves to the back of the queue with status 3, and the
     * next head starts at once. If it is the only queued page, startLoading finds it paused and
     * nothing starts.
     */
    public void pauseNowLoading()
    {
        mLessonPageManagersMap.clear();
        String pauseKey = loadingManager.getManagerKey();
        mNeedLoadPagesKeyList.add(pauseKey);
        HashMap<String, CoursePageDownloadModel> pauseModelMap = loadingManager.getResourceMap();
        loadingManager.pause();
        loadingManager = null;
        CourseDtoUtils.setPageAllResourceStatus(pauseModelMap, 3);
        mNeedLoadPagesMap.put(pauseKey, pauseModelMap);
        startLoading();
        if (listener != null)
            listener.progressChanged();
    }

    /**
     * Each guard returns without dequeuing, so the page stays queued. The head starts only if it
     * is still queued, not paused and no manager is active; addLessonPageDownload then starts it
     * because the active map is empty.
     */
    public void startLoading()
    {
        if (mNeedLoadPagesMap.size() == 0)
        {
            isLoadAll = false;
            chapterId = 0;
            courseId = 0;
            return;
        }

        String pauseKey = mNeedLoadPagesKeyList.get(0);

        if (!mNeedLoadPagesMap.containsKey(pauseKey))
            return;
        HashMap<String, CoursePageDownloadModel> pauseModelMap = mNeedLoadPagesMap.get(pauseKey);
        int pageStatus = CourseDtoUtils.getPageAllResourceStatus(pauseModelMap);
        if (pageStatus == 3)
            return;
        if (mLessonPageManagersMap.size() > 0)
            return;
        mNeedLoadPagesMap.remove(pauseKey);
        mNeedLoadPagesKeyList.remove(0);
        loadingManager = new LessonPageManager(LEIApplication.getInstance());
        loadingManager.requestLesson(pauseModelMap, null);
        addLessonPageDownload(pauseKey, null, loadingManager);
    }

    public boolean hasLessonPageManager(String managerKey)
    {
        return mLessonPageManagersMap.containsKey(managerKey);
    }

    /**
     * Keys begin with the chapter id ("chapterId-pageId"), so a prefix match finds queued pages of
     * that chapter; active pages are not checked.
     */
    public boolean chapterIsWaiting(String targetId)
    {
        if (mNeedLoadPagesMap != null)
            for (String key : mNeedLoadPagesMap.keySet())
            {
                if (key.startsWith(targetId))
                    return true;
            }
        return false;
    }

    /**
     * Looks in the active map first, then the queue; returns null if the key is in neither.
     */
    public HashMap<String, CoursePageDownloadModel> getPageResourceMapInPool(String managerKey)
    {
        if (mLessonPageManagersMap.containsKey(managerKey))
            return mLessonPageManagersMap.get(managerKey).getResourceMap();
        else if (mNeedLoadPagesMap.containsKey(managerKey))
            return mNeedLoadPagesMap.get(managerKey);
        return null;
    }

    public LessonPageManager getLessonPageManager(String managerKey)
    {
        return mLessonPageManagersMap.get(managerKey);
    }

    /**
     * Returns a new list, so callers can iterate while the pool changes its map.
     */
    public ArrayList<LessonPageManager> getPageManagers()
    {
        return new ArrayList<LessonPageManager>(mLessonPageManagersMap.values());
    }

    public LessonPageManager getLoadingManager()
    {
        return loadingManager;
    }


    /**
     * Cancels the active transfer and drops its callback, then empties both maps and the key list
     * and resets the ids and flags.
     */
    public void clear()
    {
        isLoading = false;
        isLoadAll = false;
        chapterId = 0;
        courseId = 0;
        mNeedLoadPagesKeyList.clear();
        if (loadingManager != null)
            loadingManager.cancelPackageRequest();
        loadingManager = null;
        mLessonPageManagersMap.clear();
        mNeedLoadPagesMap.clear();
    }
}
