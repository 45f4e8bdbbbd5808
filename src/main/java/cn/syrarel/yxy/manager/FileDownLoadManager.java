/*
 * Downloads one lesson resource file over HTTP and keeps the lesson's bookkeeping in step with it.
 * downLoad stores the lesson, section, item, URL and target path in fields, marks the item as in
 * progress and starts an asynchronous download. The download's callback reports progress, turns
 * failures into a toast plus DOWNLOAD_NO, and sends success to finishRequest. finishRequest reads
 * those same fields to mark the item finished and record URL-to-path in both the lesson and
 * section resource maps. One instance tracks one download at a time, since each downLoad call
 * overwrites the fields and the handler that cancelRequest cancels.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.Lesson;
import cn.syrarel.yxy.courseparse.LessonSection;
import cn.syrarel.yxy.courseparse.LessonSectionItem;
import cn.syrarel.yxy.util.ToastUtil;

import java.io.File;

import xutils.HttpUtils;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class FileDownLoadManager {

    /**
     * Set by downLoad and read later by finishRequest and the failure branches, so they always
     * describe the most recent call.
     */
    private Lesson mLesson;
    private LessonSection mLessonSection;
    private LessonSectionItem mLessonSectionItem;
    private String fileName;
    private Context context;
    private String fileBasePath;
    private String url;

    /**
     * Replaces the listener that finishRequest reports to; the progress and failure reports of a
     * download already started keep using the listener passed to downLoad.
     */
    public void setFileDownLoadCallBack(FileDownLoadCallBack callBack) {
        this.callBack = callBack;
    }

    private FileDownLoadCallBack callBack;
    /**
     * Handle to the running download, kept so cancelRequest can stop it; null until the first
     * downLoad.
     */
    private HttpHandler<File> mHandler;
    /**
     * Created lazily on the first download and reused by later calls on this instance.
     */
    private HttpUtils mHttpUtils;

    public FileDownLoadManager(Context context){
        this.context=context;
    }

    public void downLoad(String url, String path, Lesson lesson, LessonSection lessonSection,
                         LessonSectionItem lessonSectionItem, FileDownLoadCallBack callBack) {

        this.callBack = callBack;
        this.fileBasePath=path;
        this.url=url;
        this.mLesson=lesson;
        this.mLessonSection=lessonSection;
        this.mLessonSectionItem=lessonSectionItem;

        if (null != url && !url.equals("")) {
            int bestName = url.lastIndexOf("/");
            if (bestName > 0)
                fileName = url.substring(bestName,url.length());
            else {
                callBack.onFailure();
                mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_NO);
                return;
            }

        }

        if (null == mHttpUtils)
            mHttpUtils = new HttpUtils();

        // Marked in progress before the request starts; each callback path below ends by setting
        // the item to DOWNLOAD_FINISH or DOWNLOAD_NO.
        mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_PROCESS);

        // Downloads to path asynchronously and keeps the handler for cancelRequest. Inside this
        // callback, callBack names this method's parameter, not the field.
        mHandler = mHttpUtils.download(url, path, null,
                true, false, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {
                        finishRequest();
                    }

                    // Only 404, a zero code whose message mentions "space left on", and 416 are
                    // singled out; every other failure gets the same toast and outcome as 404.
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {

                        // 如果文件不存在
                        if (arg0.getExceptionCode() == 404) {

                            String tips = String
                                    .format(context
                                            .getString(R.string.toast_file_download_fail_format),
                                            fileName);
                            ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(),
                                    tips);
                            callBack.onFailure();
                            mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_NO);
                        } else if (arg0.getExceptionCode() == 0
                                && arg1 != null && arg1.contains("space left on")) {
                            ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(),
                                    R.string.warning_storage_short_and_release_redownload);
                            callBack.onFailure();
                            mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_NO);
                        } else if (arg0.getExceptionCode() == 416) { // 文件已经下载好了
                            // HTTP 416 (range not satisfiable) is taken as completion, so the item
                            // ends as DOWNLOAD_FINISH and the paths are recorded.
                            finishRequest();
                        } else {
                            String tips = String
                                    .format(context
                                            .getString(R.string.toast_file_download_fail_format),
                                            fileName);
                            ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(),
                                    tips);
                            callBack.onFailure();
                            mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_NO);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                        // Percentage of bytes received, clamped to 100: 512 of 2048 gives 25. With
                        // total 0 the float division yields NaN (cast to 0) or infinity (cast to
                        // Integer.MAX_VALUE, then clamped to 100).
                        int progress = (int) (((float) current / total) * 100);

                        if (progress > 100)
                            progress = 100;

                        callBack.onLoading(progress);
                    }

                });

    }

    /**
     * Public so it can serve both the success callback and the 416 case; relies on the fields set
     * by the last downLoad call.
     */
    public void finishRequest(){
        mLessonSectionItem.setStatus(LessonSectionItem.DOWNLOAD_FINISH);

        mLesson.getLessonResourceMap().put(
                url, fileBasePath);
        mLessonSection.getResourceMap().put(url,
                fileBasePath);

        String tips = String
                .format(context
                        .getString(R.string.text_file_downloaded_local_path),
                        fileBasePath);
        ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(), tips);

        callBack.onSuccess();
    }

    /**
     * Does nothing when no download has been started on this instance.
     */
    public void cancelRequest(){
        if (null != mHandler) {
            mHandler.cancel();
        }
    }

    /**
     * Progress arrives as a whole percentage; onFailure and onSuccess carry no details, so the
     * reason is shown to the user only through the toast.
     */
    public interface FileDownLoadCallBack {
        void onLoading(int progress);

        void onFailure();

        void onSuccess();
    }
}
