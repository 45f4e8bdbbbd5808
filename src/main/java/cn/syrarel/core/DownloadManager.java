/*
 * Keeps one app-wide set of Downloader objects. addDownloader stores a downloader and starts it,
 * downloader(url) finds one by its model's URL, and the remove methods cancel a download before
 * dropping it. Downloaders also remove themselves from this set when they succeed or fail.
 */
package cn.syrarel.core;

import java.util.HashSet;

import xutils.http.callback.RequestCallBack;

/**
 * 下载管理类
 *
 */
public class DownloadManager {

    /**
     * Created on the first call to downloadManager().
     */
    private static DownloadManager downloadManager = null;
    private HashSet<Downloader> downloaders = new HashSet<>();

    private DownloadManager() {

    }

    public static DownloadManager downloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }

        return downloadManager;
    }

    public void addDownloader(Downloader downloader) {
        addDownloader(downloader, null);
    }

    public void addDownloader(Downloader downloader,
                              RequestCallBack callback) {
        downloaders.add(downloader);
        // The downloader is added before it starts, so a download that finishes early can still
        // find and remove itself.
        downloader.download(callback);
    }

    /**
     * 得到downloader.
     *
     * @param downloadUrl
     */
    public Downloader downloader(String downloadUrl) {
        // Linear scan that returns the first match; downloadUrl must not be null, because equals
        // is called on it.
        for (Downloader downloader : downloaders) {
            if (downloadUrl.equals(downloader.getDownloadModel().downloadUrl)) {
                return downloader;
            }
        }

        return null;
    }

    /**
     * downloader的数量
     */
    public int downloaderSize() {
        return downloaders.size();
    }

    /**
     * 删除downloader.
     * @param downloadUrl
     */
    public void removeDownload(String downloadUrl) {
        Downloader downloader = downloader(downloadUrl);
        if (downloader != null) {
            // The transfer is cancelled before the entry is dropped.
            downloader.cancel();
            downloaders.remove(downloader);
        }
    }

    /**
     * 删除downloader.
     */
    public void removeDownloader(Downloader downloader) {
        // cancel runs even when the downloader is not in the set; it does nothing if the download
        // never started.
        downloader.cancel();

        if (downloaders.contains(downloader)) {
            downloaders.remove(downloader);
        }
    }

    /**
     * 删除所有downloader
     */
    public void removeAllDownloader() {
        for (Downloader downloader : downloaders) {
            downloader.cancel();
        }
        downloaders.clear();
    }
}
