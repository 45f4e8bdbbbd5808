/*
 * Downloads the resource files of one lesson page one at a time and reports progress through two
 * optional callback interfaces. requestLesson must run first: it takes courseId, chapter id and
 * managerKey from one entry of the resource map and puts every resource whose status is not 1 into
 * unLoadList. startDownload hands the head of that list to an inner ResourceManager, whose
 * download callbacks save the model and call finishRequest, which drops the head and starts the
 * next file until the list is empty. Finishing the whole page and any failure both call
 * removeLessonPageManager on the shared pool, which frees it to schedule the next queued page.
 * Status values used here are -1 failed, 1 done, 2 downloading and 3 paused.
 */
package cn.syrarel.yxy.course.manager;

import android.app.Activity;
import android.content.Context;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.fenriria.xutils.HttpUtils;
import cn.fenriria.xutils.exception.DbException;
import cn.fenriria.xutils.exception.HttpException;
import cn.fenriria.xutils.http.HttpHandler;
import cn.fenriria.xutils.http.ResponseInfo;
import cn.fenriria.xutils.http.callback.RequestCallBack;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LessonPageManager
{
    /**
     * Stays -1 until startDownload sets 2; finishRequest sets 1 once every file is done, and pause
     * sets 3.
     */
    private int status = -1;
    private int chapterId;
    private int courseId;
    private String managerKey;
    /**
     * Resources still to fetch; finishRequest always removes index 0, so the file being downloaded
     * must be at the head.
     */
    private List<CoursePageDownloadModel> unLoadList;
    /**
     * All resources of the page, downloaded or not; its size compared with unLoadList's size gives
     * the counts used for progress.
     */
    private HashMap<String, CoursePageDownloadModel> resourceMap;
    private HttpUtils mHttpUtils;
    /**
     * Handle of the current transfer, kept so pause and cancelPackageRequest can cancel it.
     */
    private HttpHandler<File> mHandler;
    private CoursePageDownloadModel model;
    private LessonPageManagerCallback mLessonManagerCallback;
    /**
     * Local target path of the current file, written by download and read by the callbacks; one
     * field is enough because only one file downloads at a time.
     */
    private String fileBasePath;
    private Context mContext;
    /**
     * Set in requestLesson and used by download and its failure path, so requestLesson must run
     * before startDownload.
     */
    private LessonPageManagerPool lessonPageManagerPool;
    private LessonPageManagerPercentCallback mLessonPageManagerPercentCallback;

    /**
     * Creates an empty list on the first call if requestLesson has not yet run.
     */
    public List<CoursePageDownloadModel> getUnLoadList()
    {
        if (unLoadList == null)
            unLoadList = new ArrayList<CoursePageDownloadModel>();
        return unLoadList;
    }

    public void setmLessonPageManagerPercentCallback(LessonPageManagerPercentCallback mLessonPageManagerPercentCallback)
    {
        this.mLessonPageManagerPercentCallback = mLessonPageManagerPercentCallback;
    }

    public HashMap<String, CoursePageDownloadModel> getResourceMap()
    {
        return resourceMap;
    }

    public void setResourceMap(HashMap<String, CoursePageDownloadModel> resourceMap)
    {
        this.resourceMap = resourceMap;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getManagerKey()
    {
        return managerKey;
    }

    /**
     * Returns "0" before requestLesson has set courseId.
     */
    public String getLoadingCourseId()
    {
        return courseId + "";
    }

    /**
     * Downloads a single resource using the outer manager's shared fields (fileBasePath,
     * mHttpUtils, mHandler) and its callbacks.
     */
    class ResourceManager
    {
        String url;
        CoursePageDownloadModel downloadModel;

        private ResourceManager(CoursePageDownloadModel downloadModel)
        {
            this.downloadModel = downloadModel;
            this.url = downloadModel.downloadUrl;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public void download()
        {
            if (url != null && !"".equals(url))
            {
                // A url with no '/' or with it only at index 0 has no file name to take, so the
                // page is reported failed and the pool moves on; the -1 status is not saved here.
                if (url.lastIndexOf("/") <= 0)
                {
                    lessonPageManagerPool.removeLessonPageManager();
                    downloadModel.status = -1;
                    if (mLessonManagerCallback != null)
                        mLessonManagerCallback.onLessonRequestFail("");
                    if (mLessonPageManagerPercentCallback != null)
                        mLessonPageManagerPercentCallback.onLessonRequestFail("");
                    return;
                }
                String tempUrl = url;
                // Video-frame urls are stored as a jpg: "a/b/v.mp4?vframe/jpg/offset/1" becomes
                // "a/b/v.jpg", giving the local name "/v.jpg".
                if (tempUrl.contains(".mp4?vframe/jpg/offset"))
                {
                    tempUrl = tempUrl.substring(0, tempUrl.indexOf(".mp4?vframe/jpg/offset"));
                    tempUrl = tempUrl + ".jpg";
                }
                // resourceName keeps its leading '/', so it can be appended straight to the
                // extract directory.
                String resourceName = tempUrl.substring(tempUrl.lastIndexOf("/"), tempUrl.length());
                fileBasePath = ChapterDTO.getExtract(courseId, chapterId, downloadModel.sectionId, downloadModel.pageId) + resourceName;

            }
            // 2 marks the model as downloading.
            downloadModel.status = 2;

            if (mHttpUtils == null)
                mHttpUtils = new HttpUtils();

            // The first argument is the 1-based position of this file among all resources: with 5
            // resources and 3 left it reports 3.
            if (mLessonPageManagerPercentCallback != null)
                mLessonPageManagerPercentCallback.onLessonRequestProcess(resourceMap.size() - unLoadList.size() + 1, downloadModel.lessonId);
            // The target path and the callbacks below read the shared fileBasePath, which stays
            // fixed during this transfer because the next file starts only from finishRequest.
            mHandler = mHttpUtils.download(url, fileBasePath, null, true, false, new RequestCallBack<File>()
            {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo)
                {
                    if (mLessonPageManagerPercentCallback != null)
                        mLessonPageManagerPercentCallback.onLessonRequestProcess(resourceMap.size() - unLoadList.size() + 1, downloadModel.lessonId);
                    // A database failure while saving is only printed; the queue still advances.
                    downloadModel.localFile = fileBasePath;
                    try {
                        downloadModel.status = 1;
                        downloadModel.saveOrUpdate();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    finishRequest(url, fileBasePath);
                }

                @Override
                public void onFailure(HttpException e, String s)
                {
                    long fileLength = 0;
                    String msg = null;
                    if (e.getExceptionCode() == 404)
                    {
                        msg = ResourceUtils.getString(R.string.warning_download_fail);
                        ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(), msg);
                    }
                    else if (e.getExceptionCode() == 0 && s != null && s.contains("space left on"))
                    {
                        // Exception code 0 with a no-space message; showDialog shows the dialog
                        // only when no network connection is reported.
                        msg = ResourceUtils.getString(R.string.warning_storage_short_and_release_redownload);
                        showDialog();
                    }
                    else if (e.getExceptionCode() == 416)
                    {
                        // HTTP 416 means the requested range cannot be served; here it is treated
                        // as the file already being complete on disk, so the sizes come from the
                        // local file and the model is saved as done.
                        File rqtFile = new File(fileBasePath);
                        if (rqtFile.exists())
                        {
                            fileLength = rqtFile.length();
                            downloadModel.totalFileSize = fileLength;
                            downloadModel.writeFileSize = fileLength;
                        }
                        downloadModel.localFile = fileBasePath;
                        try {
                            downloadModel.status = 1;
                            downloadModel.saveOrUpdate();
                        } catch (DbException e1) {
                            e1.printStackTrace();
                        }
                        if (mLessonManagerCallback != null)
                        {
                            // Same formula as onLoading with the current file counted at 100%: 4
                            // resources and 2 left give 0.5 + (1/2) * 0.5 = 0.75, reported as 75.
                            float nowPercent = ((float) unLoadList.size()) / ((float) resourceMap.size());
                            float newNowPercent = 1 - nowPercent;
                            float fer = 100 * (1f / unLoadList.size()) / 100f;
                            newNowPercent += (fer * nowPercent);
                            mLessonManagerCallback.onLessonRequestProcess((int) (newNowPercent * 100));
                        }

                        if (mLessonPageManagerPercentCallback != null)
                            mLessonPageManagerPercentCallback.onLessonRequestProcess(resourceMap.size() - unLoadList.size() + 1, downloadModel.lessonId);

                        finishRequest(url, fileBasePath);
                        return;
                    }
                    else if (s != null && s.contains("EACCES (Permission denied)"))
                    {
                        // Permission-denied errors use an empty message, so the toast and the fail
                        // callbacks get "".
                        msg = "";
                    }
                    else
                    {
                        msg = ResourceUtils.getString(R.string.warning_download_fail);
                    }
                    // Runs for every branch except 416, including 404.
                    ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(), msg);
                    LogUtil.err("managerfail" + e.getExceptionCode() + "==" + msg);
                    if (mLessonManagerCallback != null)
                        mLessonManagerCallback.onLessonRequestFail(msg);
                    if (mLessonPageManagerPercentCallback != null)
                        mLessonPageManagerPercentCallback.onLessonRequestFail(msg);
                    // The pool clears its active manager and starts its next page a second later;
                    // the model is then saved with status -1.
                    lessonPageManagerPool.removeLessonPageManager();
                    downloadModel.status = -1;
                    try {
                        downloadModel.saveOrUpdate();
                    } catch (DbException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading)
                {
                    // Progress of the current file only, capped at 100.
                    int percent = (int) (current / (float) total * 100);
                    if (percent > 100)
                        percent = 100;
                    downloadModel.totalFileSize = total;
                    downloadModel.writeFileSize = current;

                    // Overall page progress is done/total plus this file's share. With 4
                    // resources, 2 left and the file at 50%: nowPercent 0.5, base 0.5, fer 0.5 *
                    // 1/2 = 0.25, plus 0.25 * 0.5 gives 0.625, reported as 62.
                    float nowPercent = ((float) unLoadList.size()) / ((float) resourceMap.size());
                    float newNowPercent = 1 - nowPercent;
                    float fer = percent * (1f / unLoadList.size()) / 100f;
                    newNowPercent += (fer * nowPercent);
                    newNowPercent = newNowPercent * 100;
                    LogUtil.err("managerPercent" + newNowPercent);
                    if (mLessonManagerCallback != null)
                        mLessonManagerCallback.onLessonRequestProcess((int) newNowPercent);
                }


            });
        }
    }

    /**
     * Keeps the application context, so the manager holds no Activity reference.
     */
    public LessonPageManager(Context context)
    {
        this.mContext = context.getApplicationContext();

    }

    public void setmLessonManagerCallback(LessonPageManagerCallback mLessonManagerCallback)
    {
        this.mLessonManagerCallback = mLessonManagerCallback;
    }

    /**
     * Only sets up state; downloading begins with startDownload. A null map leaves unLoadList
     * empty.
     */
    public void requestLesson(HashMap<String, CoursePageDownloadModel> resourceMap, LessonPageManagerCallback callback)
    {
        this.mLessonManagerCallback = callback;
        if (resourceMap == null)
            resourceMap = new HashMap<String, CoursePageDownloadModel>();

        lessonPageManagerPool = ManagerFactory.managerFactory().lessonPageManagerPool();
        Iterator<CoursePageDownloadModel> iterator = resourceMap.values().iterator();
        while (iterator.hasNext())
        {
            CoursePageDownloadModel downloadModel = iterator.next();
            // courseId, chapterId and managerKey come from the first value the iterator returns,
            // so all entries are taken to belong to one lesson page.
            this.courseId = downloadModel.courseId;
            this.chapterId = downloadModel.lessonId;
            // The key has the form "chapterId-pageId", for example "12-345"; the pool indexes
            // managers and queued pages by it.
            this.managerKey = String.format("%s-%s", chapterId, downloadModel.pageId);
            break;
        }

        this.resourceMap = resourceMap;
        unLoadList = new ArrayList<CoursePageDownloadModel>();
        Iterator<CoursePageDownloadModel> unLoadIterator = resourceMap.values().iterator();
        while (unLoadIterator.hasNext())
        {
            CoursePageDownloadModel coursePageDownloadModel = unLoadIterator.next();
            // Resources already saved with status 1 are not downloaded again.
            if (coursePageDownloadModel.status != 1)
                unLoadList.add(coursePageDownloadModel);
        }
    }


    /**
     * Starts only the first resource not yet done; the rest follow one by one through
     * finishRequest. An empty list starts nothing and fires no callback.
     */
    public void startDownload()
    {
        Iterator<CoursePageDownloadModel> unLoadIterator = unLoadList.iterator();
        while (unLoadIterator.hasNext())
        {
            CoursePageDownloadModel coursePageDownloadModel = unLoadIterator.next();
            if (coursePageDownloadModel.status == 1)
                continue;
            status = 2;
            model = coursePageDownloadModel;
            resourceManager = new ResourceManager(model);
            resourceManager.download();
            break;
        }
    }

    private ResourceManager resourceManager;

    /**
     * Shows the storage warning on the app's last Activity, and only when no network connection is
     * reported.
     */
    private void showDialog()
    {
        Activity mActivity = LEIApplication.getInstance().getLastActivity();
        if (!NetWorkUtil.isNetWorkConnected(mActivity))
        {
            DialogUtil.showSingleDialog(mActivity,
                    R.string.warning_storage_short_and_release_redownload);
        }
    }

    /**
     * Called after a file succeeds or hits 416; removes the head of unLoadList, which is the file
     * just fetched, then either finishes the page or starts the next file.
     */
    private void finishRequest(String url, String path)
    {
        LogUtil.err("finishRequest========url:" + url + " path:" + path);
        unLoadList.remove(0);
        if (unLoadList.size() == 0)
        {
            // Frees the pool's active slot so it can schedule the next queued page.
            ManagerFactory.managerFactory().lessonPageManagerPool().removeLessonPageManager();
            if (mLessonManagerCallback != null)
                mLessonManagerCallback.onLessonRequestFinish();
            if (mLessonPageManagerPercentCallback != null)
                mLessonPageManagerPercentCallback.onLessonRequestFinish();
            status = 1;
        }
        else
        {
            startDownload();
        }
    }

    /**
     * Marks the pool as not loading and this manager as paused, then cancels the transfer;
     * unLoadList is kept, so startDownload can resume from the same head.
     */
    public void pause()
    {
        ManagerFactory.managerFactory().lessonPageManagerPool().setLoading(false);
        status = 3;
        if (mHandler != null)
            mHandler.cancel();
    }

    /**
     * Cancels the transfer and detaches the progress callback so no more events reach it; the
     * percent callback stays set.
     */
    public void cancelPackageRequest()
    {
        if (mHandler != null)
            mHandler.cancel();
        mLessonManagerCallback = null;
    }

    public int getCourseId()
    {
        return courseId;
    }

    /**
     * Progress here is a whole-page percentage from 0 to 100.
     */
    public static interface LessonPageManagerCallback
    {
        public void onLessonRequestProcess(int process);

        public void onLessonRequestFinish();

        void onLessonRequestFail(String errMsg);

    }

    /**
     * Progress here is the 1-based position of the file being fetched, together with the lesson
     * id.
     */
    public static interface LessonPageManagerPercentCallback
    {
        public void onLessonRequestProcess(int process, int id);

        public void onLessonRequestFinish();

        void onLessonRequestFail(String errMsg);

    }
}
