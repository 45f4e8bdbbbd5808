/*
 * Downloads the resource of one course page to a local file and reports progress both to an
 * optional callback and over EventBus. requestLesson stores the model and looks up the shared
 * pool, so it must run before startDownload, which creates an inner ResourceManager that builds
 * the target path and starts an xUtils HTTP download. The download callbacks set the model's
 * status (2 on start, 1 on success or a 416 reply, 0 on other failures), persist it with
 * saveOrUpdate and post the shared event object. On finish or failure they tell the pool to
 * release its active manager so the next queued page can start. pause and cancelPackageRequest
 * cancel the HTTP handler.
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

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class LessonClearManager {

    private int courseId;
    private int chapterId;
    /**
     * Manager state: -1 at first and after pause, 2 once startDownload runs, and 1 after
     * finishRequest.
     */
    private int status = -1;

    /**
     * Same format as the pool's keyFormat, so keys built here and in LessonClearManagerPool are
     * equal. For example, course 3, lesson 5, section 7, page 9 with URL u gives
     * courseId=3_chapterId=5_sectionId=7_pageId=9_url=u.
     */
    private static String keyFormat = "courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s";

    public CoursePageDownloadModel getModel() {
        return model;
    }

    public String getModelKey() {
        return getKey(model);
    }

    /**
     * The model must be non-null; a null downloadUrl is formatted as the text null.
     */
    public static String getKey(CoursePageDownloadModel model) {
        return String.format(keyFormat, model.courseId
                , model.lessonId, model.sectionId, model.pageId, model.downloadUrl);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecourseUrl() {
        if (model == null) {
            return "";
        }
        if (model.downloadUrl == null) {
            return "";
        }
        return model.downloadUrl;
    }


    public interface LessonClearManagerCallback {
        void onLessonRequestFinish();

        void onLessonRequestFail(String err);

        void onLessonRequestProcess(int process);
    }

    private CoursePageDownloadModel model;
    private LessonClearManagerCallback mLessonManagerCallback;
    private ResourceManager resourceManager;
    private LessonClearManagerPool lessonClearManagerPool;
    private HttpUtils mHttpUtils;
    private HttpHandler<File> mHandler;
    private String fileBasePath;
    private LessonClearManagerEvent event = new LessonClearManagerEvent();
    private Context mContext;

    /**
     * Keeps only the application context, so the manager holds no reference to an activity.
     */
    public LessonClearManager(Context mContext) {
        this.mContext = mContext.getApplicationContext();
    }

    public void setmLessonManagerCallback(LessonClearManagerCallback mLessonManagerCallback) {
        this.mLessonManagerCallback = mLessonManagerCallback;
    }


    /**
     * Starts nothing itself. It caches the pool that finishRequest and the failure paths later
     * call, so it must run before startDownload.
     */
    public void requestLesson(CoursePageDownloadModel model, LessonClearManagerCallback callBack) {
        this.model = model;
        mLessonManagerCallback = callBack;
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        courseId = model.courseId;
        chapterId = model.lessonId;
    }


    public void startDownload() {
        // A model already at status 1 is skipped; then no callback fires and the pool is not
        // released.
        if (model.status != 1) {
            status = 2;
            resourceManager = new ResourceManager(model);
            // 开始请求资源
            resourceManager.download();
        }
    }


    private void showDialog() {
        Activity activity = LEIApplication.getInstance().getLastActivity();
        // The storage warning is shown on the last activity only when no network connection is
        // reported.
        if (!NetWorkUtil.isNetWorkConnected(activity)) {
            DialogUtil.showSingleDialog(activity, R.string.warning_storage_short_and_release_redownload);
        }
    }

    private void finishRequest(String url, String path) {
        LogUtil.err("finishRequest========url:" + url + " path:" + path);
        lessonClearManagerPool.removeLessonPageManager();
        if (mLessonManagerCallback != null) {
            mLessonManagerCallback.onLessonRequestFinish();
        }
        status = 1;
    }


    /**
     * 用于设置下载对象的信息
     */
    class ResourceManager {
        CoursePageDownloadModel downloadModel;
        String url;

        private ResourceManager(CoursePageDownloadModel model) {
            this.downloadModel = model;
            this.url = model.downloadUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void download() {
            // A null or empty url skips building the path and leaves fileBasePath as it was (null
            // on first use), yet the download is still started below.
            if (url != null && !"".equals(url)) {
                // A slash at index 0, or no slash at all, leaves no file name to cut out. The
                // model is marked -1, the pool is released and the callback gets an empty error.
                if (url.lastIndexOf("/") <= 0) {
                    lessonClearManagerPool.removeLessonPageManager();
                    downloadModel.status = -1;
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestFail("");
                    }
                    return;
                }
                String url2 = url;
                // 视频截帧地址改为对应的 jpg 文件名
                if (url2.contains(".mp4?vframe/jpg/offset")) {
                    // For example, .../a/clip.mp4?vframe/jpg/offset/1 becomes .../a/clip.jpg, so
                    // the name taken below is /clip.jpg.
                    url2 = url2.substring(0, url2.indexOf(".mp4?vframe/jpg/offset")) + ".jpg";
                }
                // The name keeps its leading slash, so it appends directly to the directory
                // returned by ChapterDTO.getExtract.
                String name = url2.substring(url2.lastIndexOf("/"), url2.length());
                String extract = ChapterDTO.getExtract(courseId, chapterId, downloadModel.sectionId, downloadModel.pageId);
                fileBasePath = extract + name;
            }
            downloadModel.status = 2;
            if (mHttpUtils == null) {
                mHttpUtils = new HttpUtils();
            }

            // The two boolean arguments ask xUtils to resume a partial file and not to rename it
            // from the response, so the file lands at fileBasePath.
            mHandler = mHttpUtils.download(url, fileBasePath, null, true, false, new RequestCallBack<File>() {
                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    // For example, 512 of 2048 bytes gives 25. With total 0, a positive current
                    // divides to infinity, casts to Integer.MAX_VALUE and is clamped to 100, while
                    // 0/0 is NaN and casts to 0.
                    int progress = (int) (((float) current / total) * 100);
                    if (progress > 100) {
                        progress = 100;
                    }
                    downloadModel.totalFileSize = total;
                    downloadModel.writeFileSize = current;
                    event.setModel(downloadModel);
                    EventBus.getDefault().post(event);
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestProcess(progress);
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    downloadModel.localFile = fileBasePath;
                    try {
                        downloadModel.status = 1;
                        // The status is saved before the event is posted. If the save throws, the
                        // event is skipped but finishRequest still runs.
                        downloadModel.saveOrUpdate();
                        event.setModel(downloadModel);
                        EventBus.getDefault().post(event);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    finishRequest(url, fileBasePath);
                }

                @Override
                public void onFailure(HttpException e, final String s) {
                    String msg = "";
                    // A 404 and any unmatched failure get the generic message. Code 0 with a
                    // no-space text gets the storage warning and the dialog, and a
                    // permission-denied text gets an empty message.
                    if (e.getExceptionCode() == 404) {
                        msg = ResourceUtils.getString(R.string.warning_download_fail);
                    } else if (e.getExceptionCode() == 0 && s != null && s.contains("space left on")) {
                        msg = ResourceUtils.getString(R.string.warning_storage_short_and_release_redownload);
                        LessonClearManager.this.showDialog();
                    } else if (e.getExceptionCode() == 416) {
                        //重置状态读取状态
                        File f = new File(fileBasePath);
                        // A 416 reply is handled as if the file were already complete: the size on
                        // disk becomes both the total and the written size, progress is reported
                        // as 100 and the page finishes as a success.
                        if (f.exists()) {
                            downloadModel.totalFileSize = f.length();
                            downloadModel.writeFileSize = f.length();
                        }
                        downloadModel.localFile = fileBasePath;
                        try {
                            downloadModel.status = 1;
                            downloadModel.saveOrUpdate();
                            event.setModel(downloadModel);
                            EventBus.getDefault().post(event);
                        } catch (DbException e1) {
                            e1.printStackTrace();
                        }
                        if (mLessonManagerCallback != null) {
                            mLessonManagerCallback.onLessonRequestProcess(100);
                        }
                        finishRequest(url, fileBasePath);
                        return;
                    } else if (s != null && s.contains("EACCES (Permission denied)")) {
                        msg = "";
                    } else {
                        msg = ResourceUtils.getString(R.string.warning_download_fail);
                    }
                    try {
                        // Other failures save status 0 together with the message before the
                        // callback is told and the pool is released.
                        downloadModel.status = 0;
                        downloadModel.saveOrUpdate();
                        event.setModel(downloadModel);
                        event.setErrorMsg(msg);
                        EventBus.getDefault().post(event);
                    } catch (DbException e1) {
                        e1.printStackTrace();
                    }
                    String err = msg;
                    LogUtil.err("managerfail" + e.getExceptionCode() + "==" + err);
                    if (mLessonManagerCallback != null) {
                        mLessonManagerCallback.onLessonRequestFail(err);
                    }
                    // Releasing the pool last lets it schedule the next queued page after this
                    // one's state is saved.
                    lessonClearManagerPool.removeLessonPageManager();
                }

            });
        }

    }

    /**
     * 停止下载
     */
    public void pause() {
        // Marks the pool as not loading and sets both the model and the manager to -1 before
        // cancelling. The pool's active map is left for the caller to clear.
        ManagerFactory.managerFactory().lessonClearManagerPool().setLoading(false);
        model.status = -1;
        status = -1;
        if (mHandler != null) {
            mHandler.cancel();
        }
    }

    /**
     * 停止请求包
     */
    public void cancelPackageRequest() {
        if (mHandler != null) {
            mHandler.cancel();
        }

        // Dropping the callback stops later progress or results from reaching the former listener.
        // The model status is left unchanged.
        mLessonManagerCallback = null;
    }


    /**
     * Payload posted on EventBus. One instance per manager is reused, so an errorMsg set by a
     * failure stays on any later posts from the same manager.
     */
    public class LessonClearManagerEvent {
        private String errorMsg;
        private CoursePageDownloadModel model;

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public CoursePageDownloadModel getModel() {
            return model;
        }

        public void setModel(CoursePageDownloadModel model) {
            this.model = model;
        }
    }

    public int getCourseId() {
        return courseId;
    }

}
