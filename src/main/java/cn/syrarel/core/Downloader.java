/*
 * Runs one file download described by a DownloadModel: it starts an xutils HTTP download into the
 * model's local file and acts as that request's own callback. Each event saves the model's status
 * to the database (2 while loading, 1 on success, 0 on failure) and forwards the event to an
 * optional outer RequestCallBack. On success or failure it also removes itself from the
 * DownloadManager singleton.
 */
package cn.syrarel.core;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.util.FileUtil;

import java.io.File;

import services.resource.DownloadModel;

import xutils.DbUtils;
import xutils.HttpUtils;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class Downloader extends RequestCallBack<File> {
    private DownloadModel mDownloadModel;
    private HttpHandler httpHandler;
    private RequestCallBack mRequestCallBack;

    public Downloader(DownloadModel downloadModel) {
        mDownloadModel = downloadModel;
    }


    public void download(RequestCallBack callBack) {
        this.mRequestCallBack = callBack;

        HttpUtils httpUtils = new HttpUtils();

        // The handler is kept so cancel can stop the transfer; until download is called it stays
        // null and cancel does nothing.
        httpHandler = httpUtils.download(mDownloadModel.downloadUrl,
                mDownloadModel.localFile, true, this);
    }

    public void download() {
        download(null);
    }

    public HttpHandler getHttpHandler() {
        return httpHandler;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }


    /**
     * Replaces the forwarding target, and can be called while a download is running.
     */
    public void setRequestCallBack(RequestCallBack callback) {
        this.mRequestCallBack = callback;
    }

    public void cancel() {
        if (httpHandler != null) {
            httpHandler.cancel();

        }
    }

    /**
     * Sets the status on the shared model and then saves the whole model, including the sizes set
     * in onLoading; database errors are printed and ignored.
     */
    private void saveOrUpdateDownloadModel(int status) {
        try {
            mDownloadModel.status = status;
            DbUtils db = DbUtils.create(LEIApplication.getInstance());
            db.saveOrUpdate(mDownloadModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (mRequestCallBack != null) {
            // The outer callback hears of success before the database write and the removal from
            // the manager.
            mRequestCallBack.onSuccess(responseInfo);
        }

        saveOrUpdateDownloadModel(1);
        DownloadManager.downloadManager().removeDownloader(this);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (mRequestCallBack != null) {
            mRequestCallBack.onFailure(error, msg);
        }

        // The partial local file is deleted before status 0 is saved.
        FileUtil.deleteFile(mDownloadModel.localFile);
        saveOrUpdateDownloadModel(0);
        DownloadManager.downloadManager().removeDownloader(this);
    }


    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);

        mDownloadModel.totalFileSize = total;
        mDownloadModel.writeFileSize = current;
        // Every progress tick writes the model to the database.
        saveOrUpdateDownloadModel(2);

        if (mRequestCallBack != null) {
            mRequestCallBack.onLoading(total, current, isUploading);
        }
    }
}
