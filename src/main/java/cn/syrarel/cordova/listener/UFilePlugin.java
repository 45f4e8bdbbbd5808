/*
 * Bridges a Cordova web page to local file work: picking files through SelectFileActivity,
 * uploading them on a background thread, queueing downloads that run one after another, a string
 * cache and small helpers for opening, sizing and saving files. Results go back through the
 * CallbackContext or as javascript: strings passed to sendJsMethod and callbackString.
 * onActivityResult fills mSelectedFiles, which upload, delete and sendOnSelectedFiles then read,
 * so selectFile must come before upload. Downloads share mDownloadList, whose head is the running
 * transfer, together with the cancelDownload flag and the mDownloadPro percentages. Finished
 * downloads are recorded as DownloadFile rows in a per-account database, and the lookup helpers
 * consult those rows.
 */
package cn.syrarel.cordova.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import cn.syrarel.cordova.model.DownloadFile;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.CourseLearnImageActivity;
import cn.syrarel.yxy.hw.ui.SelectFileActivity;
import cn.syrarel.yxy.util.Base64Util;
import cn.syrarel.yxy.util.FileTools;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.UploadUtil;
import cn.syrarel.yxy.widget.MyToast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import services.utils.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.resource.DownloadModel;

import xutils.DbUtils;
import xutils.HttpUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class UFilePlugin extends BaseCordovaListener {
    /**
     * These are format templates for String.format whose results go to sendJsMethod; each %d slot
     * takes an integer, either a percentage or an error code.
     */
    private final String JS_METHOD_UPLOAD_FILE_PROGRESS = "javascript:uploadFileProgress('%s', %d)";
    private final String JS_METHOD_UPLOAD_PROGRESS = "javascript:uploadProgress(%d)";
    private final String JS_METHOD_CLIENT_ERROR = "javascript:clientError(%d, '%s')";
    private final String JS_METHOD_ONUPLOAD_SUCCESS = "javascript:onUploadSuccessed('%s', '%s')";
    private final String JS_METHOD_DOWNLOAD = "javascript:download('%s', %d)";
    private final String JS_METHOD_DOWNLOAD_PRO = "javascript:download(%d)";
    private final String JS_METHOD_DOWNLOAD_ALL_SUCCESS = "javascript:onDownloadAllSuccessed()";

    /**
     * Queue of pending downloads. startDownload always runs the element at index 0, and entries
     * leave the queue on success, on failure or when cancelled.
     */
    private Vector<MyDownload> mDownloadList = new Vector<>();
    /**
     * Holds the paths returned by SelectFileActivity and is replaced as a whole in
     * onActivityResult; it stays null until the first selection arrives.
     */
    private HashSet<String> mSelectedFiles;

    private Thread mUploadThread;
    private UploadUtil mUploadUtil = new UploadUtil();
    /**
     * Size limit in megabytes that validFileSize checks, set from selectFile's second argument. If
     * selectFile gets fewer than two arguments, the previous value is kept, starting at 0.
     */
    private int mTotalFileSize;
    /**
     * Running sum of every upload progress percentage reported; uploadFile and the download action
     * reset it.
     */
    private int mTotalPro;
    /**
     * Queue length after the last enqueue; onLoading only checks whether it is non-zero.
     */
    private int mDownloadSize;
    /**
     * Set by cancel-all and cleared by the download action. While it is true, startDownload only
     * reports cancellation and onLoading reports nothing.
     */
    private boolean cancelDownload = false;
    private int maxCount = 1;

    /**
     * Maps each remote path to its last reported download percentage; it is cleared when the queue
     * empties or everything is cancelled.
     */
    private HashMap<String, Integer> mDownloadPro = new HashMap<>();

    private DbUtils mDbUtils;

    public UFilePlugin() {
        // The database is named after the session account's login name, so download records are
        // kept per account. A failure to create the table is only printed.
        this.mDbUtils = DbUtils.create(LEIApplication.getInstance().getBaseContext(), Session.session().getAccount().getLoginName());
        try {
            this.mDbUtils.createTableIfNotExist(DownloadFile.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        aCache = ACache.getCache();
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Takes the first argument as a string, or an empty string when the argument is missing or
        // JSON null.
        String jsonStr = "";
        if (args != null && !args.isNull(0)) {
            jsonStr = args.getString(0);
        }
        Log.d("UFilePlugin", "UFilePlugin execute action=" + action + ",args=" + args.toString());
        // Each case breaks into the call to super.execute, whose return value Cordova receives.
        // The only exception is the early return in openFileInOtherApp.
        switch (action) {
            case "upload":
                // Uploading needs a selection made earlier through selectFile. The cancel flag
                // that stopUpload may have left set is cleared before a new thread starts.
                if (this.mSelectedFiles == null || this.mSelectedFiles.size() == 0) {
                    callbackContext.error(ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_file_not_select));
                } else {
                    if (mUploadUtil != null)
                        mUploadUtil.cancel = false;
                    uploadFile();
                }
                break;
            case "stopUpload":
                // The cancel flag makes the upload loop stop before its next file. Nulling
                // mUploadThread makes any onUploading callback still in flight return without
                // sending progress.
                if (this.mUploadUtil != null) {
                    this.mUploadUtil.cancel = true;
                }
                if (this.mUploadThread != null && this.mUploadThread.isAlive()) {
                    this.mUploadThread.interrupt();
                    this.mUploadThread = null;
                }
                callbackContext.success();
                break;
            case "cancelDownload":
                // With an array of remote paths, only the matching queue entries are cancelled. An
                // empty array, or no argument at all, cancels everything and sets cancelDownload.
                JSONArray array;
                if (args.isNull(0)) {
                    array = null;
                } else {
                    array = args.getJSONArray(0);
                }
                if (array != null) {
                    if (array.length() > 0) {
                        boolean restart = false;
                        for (int i = 0; i < array.length(); i++) {
                            String remoteFilePath = array.getString(i);
                            Iterator<MyDownload> iterator = mDownloadList.iterator();
                            while (iterator.hasNext()) {
                                MyDownload downloader = iterator.next();
                                if (downloader.remoteFilePath.equals(remoteFilePath)) {
                                    // Only startDownload assigns handler, so a non-null handler
                                    // marks a transfer that has started; cancelling it leaves
                                    // nothing running. For example, with the queue [A running, B,
                                    // C], cancelling A sets restart, and B is started afterwards.
                                    if (downloader.handler != null) {
                                        restart = true;
                                    }
                                    downloader.cancel();
                                    iterator.remove();
                                    this.mDownloadPro.remove(remoteFilePath);
                                }
                            }
                        }
                        if (restart && this.mDownloadList.size() > 0) {
                            startDownload();
                        }
                    } else {
                        // With cancelDownload set, any later startDownload call only sends
                        // cancelDownloadSuccessed until a new download action clears the flag.
                        for (MyDownload downloader2 : mDownloadList) {
                            downloader2.cancel();
                        }
                        this.cancelDownload = true;
                        this.mDownloadList.clear();
                        this.mDownloadPro.clear();
                    }
                } else {
                    for (MyDownload downloader2 : mDownloadList) {
                        downloader2.cancel();
                    }
                    this.cancelDownload = true;
                    this.mDownloadList.clear();
                    this.mDownloadPro.clear();
                }
                break;
            case "delete":
                // Removing a path sends the whole remaining selection back to the page. A path
                // that is not in the selection gets no callback at all.
                if (this.mSelectedFiles != null && this.mSelectedFiles.contains(jsonStr)) {
                    this.mSelectedFiles.remove(jsonStr);
                    sendOnSelectedFiles();
                    callbackContext.success();
                }
                break;
            case "fileDetail":
                // File.length and lastModified return 0 for a missing file, so this action still
                // succeeds and reports zeros.
                File f = new File(jsonStr);
                JSONObject json = new JSONObject();
                try {
                    json.put("filename", f.getName());
                    json.put("filesize", f.length());
                    json.put("lastModified", f.lastModified());
                    json.put("filepath", f.getAbsolutePath());
                    callbackContext.success(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackContext.error(e.getMessage());
                }
                break;
            case "clearSelectFiles":
                if (this.mSelectedFiles != null) {
                    this.mSelectedFiles.clear();
                }
                break;
            case "getDownloadFilePath":
                // The path is reported only when a record exists and its file is still on disk;
                // otherwise no callback is sent.
                DownloadFile downloadFile = checkDownloadFile(jsonStr);
                if (downloadFile != null) {
                    callbackContext.success(downloadFile.getFilePath());
                }
                break;
            case "openFileInOtherApp":
                try {
                    if (jsonStr != null) {
                        if (jsonStr.startsWith("cdvfile://umooc_cordova")) {
                            jsonStr = jsonStr.replace("cdvfile://umooc_cordova", "");
                        }
                        if (jsonStr.startsWith("file://")) {
                            jsonStr = jsonStr.replace("file://", "");
                        }
                        if(FileUtil.isWordFile(jsonStr)){
                            DownloadModel model = new DownloadModel();
                            model.localFile = jsonStr;
                            model.downloadUrl = jsonStr;
                            model.status = 1;
                            Intent intent = FileUtil.openFile(jsonStr);
                            try {
                                cordova.getActivity().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                showNotOpenFileToast();
                            }
                        }else{
                            try {
                                Intent intent = FileUtil.openFile(jsonStr);
                                cordova.getActivity().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                showNotOpenFileToast();
                            }
                        }

                        // This returns true directly, so neither callbackContext.success nor
                        // super.execute runs for this action.
                        return true;
                    }
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            case "isExist":
                // Looks the file up by its remote path and succeeds with the local path only when
                // the downloaded file still exists.
                String filePath = checkFileDownload(jsonStr);
                if (filePath != null) {
                    callbackContext.success(filePath);
                } else {
                    callbackContext.error(ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_resource_not_download));
                }
                break;
            case "imgPreview":
                // The argument string is passed unchanged as an extra to the image activity.
                Intent intent = new Intent(cordova.getActivity(), CourseLearnImageActivity.class);
                intent.putExtra("CourseLearnImageActivityImageString", jsonStr);
                cordova.getActivity().startActivity(intent);
                break;
            case "deleteFile":
                this.deleteFileDownload(jsonStr);
                callbackContext.success();
                break;
            case "fileSize":
                // Succeeds with the file length as a decimal string; a missing path or a directory
                // gives the error instead.
                if (jsonStr.startsWith("file://")) {
                    jsonStr = jsonStr.replace("file://", "");
                }
                File file = new File(jsonStr);
                if (file.exists() && file.isFile()) {
                    callbackContext.success("" + file.length());
                } else {
                    callbackContext.error("file doesn't exist or is not a file");
                }
                break;
            case "imageWithBase64String":
                // The image is saved as <current millis>.jpg under fileDir/Camera/, and the
                // directory is created first if it is missing. Before decoding, the data-URI
                // prefix is stripped from the argument.
                String fileName = System.currentTimeMillis() + ".jpg";
                String path = LEIApplication.getInstance().fileDir + "Camera/";
                File mediaFile = new File(path);
                if (!mediaFile.exists()) {
                    mediaFile.mkdirs();
                }
                path = path + fileName;
                Bitmap bitmap = Base64Util.base64ToBitmap(jsonStr.replace("data:image/png;base64", ""));
                saveBitmap(bitmap, path, fileName);
                callbackContext.success(path);
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * The toast is posted to the front activity's UI thread, because execute may run on a thread
     * other than the UI thread.
     */
    private void showNotOpenFileToast() {
        LEIApplication.getInstance().frontActivity.runOnUiThread(() -> {
            ToastUtil.showToast(LEIApplication.getInstance().frontActivity, R.string.warning_file_could_not_open);
        });
    }

    /* 保存文件 */
    private void saveBitmap(Bitmap bm, final String path, final String fileName) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(this.cordova.getActivity().getContentResolver(), f.getAbsolutePath(), fileName, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + path));
        LEIApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * The cache is obtained in the constructor and backs the get and cache actions.
     */
    private ACache aCache;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("UFilePlugin", "UFilePlugin execute2 action=" + action + ",args=" + args.toString());
        switch (action) {
            case "selectFile":
                String type = "*";
                // The arguments are [type, maxSizeMB, maxCount], and a type of "null" or empty
                // becomes "*". For example, ["", 20, 3] gives type "*", a 20 MB limit and up to 3
                // files. With a single argument, the type stays "*" and the limit is unchanged.
                if (args.length() > 1) {
                    type = args.getString(0);
                    if ("null".equals(type) || "".equals(type)) {
                        type = "*";
                    }
                    this.mTotalFileSize = args.getInt(1);
                }
                if (args.length() > 2) {
                    maxCount = args.optInt(2, 1);
                }
                Intent intent = new Intent(this.webView.getContext(), SelectFileActivity.class);
                intent.putExtra("selectFiles", this.mSelectedFiles);
                intent.putExtra("type", type);
                intent.putExtra("maxCount", maxCount);
                // Registering this plugin as the result callback makes Cordova deliver the
                // picker's request code 10 result to onActivityResult.
                this.cordova.setActivityResultCallback(this);
                this.cordova.getActivity().startActivityForResult(intent, 10);
                break;
            case "download":
                // Success returns the download directory straight away. Completion, progress and
                // errors arrive later as JavaScript calls from startDownload's callbacks.
                cancelDownload = false;
                this.mTotalPro = 0;
                downloadFile(args);
                callbackContext.success(LEIApplication.getInstance().fileDir + "download");
                break;
            case "get":
                String gUrl = args.getString(0);
                // Succeeds with the string cached under the URL key, or sends an error when
                // nothing is stored for it.
                if (gUrl != null) {
                    String gData = aCache.getAsString(gUrl);
                    if (gData != null) {
                        callbackContext.success(gData);
                    } else {
                        callbackContext.error(LEIApplication.getInstance().getBaseContext().getResources().getString(R.string.cache_data_null));
                    }
                }
                break;
            case "cache":
                try {
                    // Each element must be an object of the form {url, data}. A malformed element
                    // ends the loop with an error, but the entries stored before it remain in the
                    // cache.
                    for (int i = 0; i < args.length(); i++) {
                        JSONObject o = args.getJSONObject(i);
                        String pUrl = o.getString("url");
                        String pData = o.getString("data");
                        this.aCache.put(pUrl, pData);
                    }
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(LEIApplication.getInstance().getBaseContext().getResources().getString(R.string.cache_data_failed));
                }
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Copies the selection so that changes made during the upload do not affect the loop. Files
     * are uploaded one at a time on a new thread, and the loop stops at the first invalid path or
     * once cancel is set.
     */
    private void uploadFile() {
        this.mTotalPro = 0;
        final ArrayList<String> files = new ArrayList<>(this.mSelectedFiles);
        this.mUploadThread = new Thread() {

            @Override
            public void run() {
                for (String file : files) {
                    if (!StringUtil.valid(file)) {
                        break;
                    }
                    if (mUploadUtil.cancel) {
                        break;
                    }
                    // The onFailed and onSucceed callbacks are empty. Success or failure is
                    // decided by the string this call returns.
                    String result = mUploadUtil.upload2Qiniu(new File(file), 2, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onFailed(String arg0, int arg1) {
                        }

                        @Override
                        public void onSucceed(String arg0) {
                        }

                        @Override
                        public void onUploading(String path, double percent) {
                            if (mUploadThread == null) {
                                return;
                            }
                            // percent is a fraction, so 0.5 becomes 50. mTotalPro adds up every
                            // callback, not just each file's final value. With two files,
                            // callbacks of 0.5 and then 1.0 give totals of 50 and 150, and the
                            // page sees 25 and then 75.
                            int pro = (int) (percent * 100);
                            mTotalPro += pro;
                            sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, UCoursePlugin.jsString(file), pro));
                            sendJsMethod(String.format(JS_METHOD_UPLOAD_PROGRESS, mTotalPro / files.size()));
                        }
                    });

                    if (mUploadUtil == null) {
                        return;
                    }
                    // A returned "error" is reported through clientError with code 1. Any other
                    // result is passed to onUploadSuccessed together with the file path.
                    if ("error".equals(result)) {
                        sendJsMethod(String.format(JS_METHOD_CLIENT_ERROR, 1, ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_file_upload_fail) ));
                    } else {
                        sendJsMethod(String.format(JS_METHOD_ONUPLOAD_SUCCESS, UCoursePlugin.jsString(file), result));
                    }
                }
            }
        };
        this.mUploadThread.start();
    }

    /**
     * Works out each local file name, skips URLs that already have a record with an existing file,
     * and queues the rest. Downloading is started only if the queue was empty beforehand, because
     * a running chain picks up new entries when it reaches them.
     */
    private void downloadFile(JSONArray array) {
        if (array != null) {
            if (array.length() > 0) {
                boolean idle = this.mDownloadList.isEmpty();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        String remoteFilePath = array.getString(i);
                        String fileName = null;

                        if (remoteFilePath.contains("?name=")) {
                            String name = remoteFilePath.substring(remoteFilePath.lastIndexOf("?name=") + 6);
                            if (StringUtil.valid(name)) {
                                remoteFilePath = remoteFilePath.substring(0, remoteFilePath.lastIndexOf("?"));
                                fileName = name + remoteFilePath.substring(remoteFilePath.lastIndexOf("."), remoteFilePath.length()).toLowerCase();
                            }
                        } else {
                            fileName = remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1);
                        }

                        DownloadFile downloadFile = checkDownloadFile(remoteFilePath);
                        if (downloadFile == null) {
                            File downloadFileDir = new File(LEIApplication.getInstance().fileDir + "download");
                            if (!downloadFileDir.exists()) {
                                downloadFileDir.mkdirs();
                            }
                            String filePath = downloadFileDir.getAbsolutePath() + "/" + fileName;
                            // Names that resolve outside the download directory, for example
                            // through "../", are skipped without any report.
                            if (!isInsideDir(downloadFileDir, filePath)) {
                                continue;
                            }
                            MyDownload downloader = new MyDownload();
                            downloader.remoteFilePath = remoteFilePath;
                            downloader.filePath = filePath;
                            this.mDownloadList.add(downloader);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                this.mDownloadSize = this.mDownloadList.size();
                if (idle) {
                    startDownload();
                }
            }
        }
    }

    /**
     * Adding the separator stops a sibling such as "download2" from matching the "download"
     * prefix. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String filePath) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the head of the queue. Its success and failure callbacks remove that entry and call
     * this method again, so downloads form a chain with only the head active.
     */
    private void startDownload() {
        if (cancelDownload) {
            sendJsMethod("javascript:cancelDownloadSuccessed()");
            return;
        }
        if (this.mDownloadList.size() > 0) {
            final MyDownload downloader = this.mDownloadList.get(0);
            // Storing the handler lets cancel abort the transfer, and it lets the cancelDownload
            // action tell that this entry had started.
            downloader.handler = downloader.download(downloader.remoteFilePath, downloader.filePath, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.setRemoteFilePath(downloader.remoteFilePath);
                    downloadFile.setFilePath(downloader.filePath);
                    // The record is saved before the entry leaves the queue, so checkDownloadFile
                    // finds it from then on. onDownloadAllSuccessed is sent before the per-file
                    // onDownloadSuccessed callback.
                    saveDownloadFile(downloadFile);
                    mDownloadList.remove(downloader);
                    if (mDownloadList.size() == 0) {
                        mDownloadPro.clear();
                        sendJsMethod(JS_METHOD_DOWNLOAD_ALL_SUCCESS);
                    }
                    callbackString("onDownloadSuccessed", downloader.remoteFilePath, responseInfo.result.getAbsolutePath());
                    startDownload();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    String errorMsg = "";
                    // A 404 code gets the not-found message and any other code gets the generic
                    // failure message. Both clientError and onDownloadError are sent, and the
                    // chain continues only if entries remain.
                    if (error.getExceptionCode() == 404) {
                        errorMsg = ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_file_not_found);
                    } else {
                        errorMsg = ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_file_download_fail);
                    }
                    sendJsMethod(String.format(JS_METHOD_CLIENT_ERROR, 1, (errorMsg + " " + error.getMessage())));
                    callbackString("onDownloadError", downloader.remoteFilePath, errorMsg);
                    mDownloadList.remove(downloader);
                    if (mDownloadList.size() != 0) {
                        startDownload();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    if (cancelDownload) {
                        return;
                    }
                    // current 250 of total 1000 gives 25. The value is stored per remote path and
                    // sent to download(path, pro).
                    int pro = (int) (((float) current / (float) total) * 100);
                    mDownloadPro.put(downloader.remoteFilePath, pro);
                    sendJsMethod(String.format(JS_METHOD_DOWNLOAD, downloader.remoteFilePath, pro));
                    if (mDownloadSize != 0) {
                        int totalPro = 0;
                        Iterator<Integer> iterator = mDownloadPro.values().iterator();
                        while (iterator.hasNext()) {
                            totalPro += iterator.next();
                        }
                    }
                }
            });
        } else {
            sendJsMethod(JS_METHOD_DOWNLOAD_ALL_SUCCESS);
        }
    }

    /**
     * A record counts only if its file still exists, so a record whose file was deleted is treated
     * as not downloaded, and downloadFile queues that URL again.
     */
    private DownloadFile checkDownloadFile(String remoteFilePath) {
        try {
            DownloadFile f = mDbUtils.findFirst(Selector.from(DownloadFile.class).where("remoteFilePath", "=", remoteFilePath));
            if (f != null && FileUtil.existFile(f.getFilePath())) {
                return f;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same lookup as checkDownloadFile but returns only the local path, and returns null
     * for null input or a database error.
     */
    private String checkFileDownload(String filepath) {
        if (filepath == null) return null;
        try {
            DownloadFile f = mDbUtils.findFirst(Selector.from(DownloadFile.class).where("remoteFilePath", "=", filepath));
            if (f != null && FileUtil.existFile(f.getFilePath())) {
                return f.getFilePath();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes both the file and its record. It returns false when there is no record or a database
     * error occurs, and the deleteFile action ignores that result.
     */
    private boolean deleteFileDownload(String filepath) {
        if (filepath == null) return false;
        try {
            DownloadFile f = mDbUtils.findFirst(Selector.from(DownloadFile.class).where("remoteFilePath", "=", filepath));
            if (f != null) {
                FileUtil.deleteFile(f.getFilePath());
                mDbUtils.delete(f);
                return true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * saveOrUpdate is used so that saving a URL that already has a row does not fail; errors are
     * only printed.
     */
    private void saveDownloadFile(DownloadFile downloadFile) {
        try {
            mDbUtils.saveOrUpdate(downloadFile);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paths containing the app's package name are reported as they are. Other paths are copied
     * into fileDir/tmp/ through a URI, from FileTools on Android N and later, and reported with
     * the copy's path. The size total covers every selected file, and the count is the size of the
     * selection, even for files that were left out.
     */
    private void sendOnSelectedFiles() {
        if (this.mSelectedFiles != null) {
            long fileLength = 0;
            JSONArray fileArray = new JSONArray();
            for (String filePath : this.mSelectedFiles) {
                File f = new File(filePath);
                fileLength += f.length();
                try {
                    JSONObject jsonObject = new JSONObject();
                    if(filePath.contains(this.cordova.getActivity().getPackageName())) {
                        jsonObject.put("filepath", filePath);
                        jsonObject.put("filename", f.getName());
                        jsonObject.put("length", f.length());
                        fileArray.put(jsonObject);
                    }else {
                        Uri fileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileUri = FileTools.getFileUri(this.cordova.getActivity(), filePath);
                        } else {
                            fileUri = Uri.fromFile(f);
                        }
                        if (fileUri != null) {
                            String newFilePath = LEIApplication.getInstance().fileDir + "tmp/" + f.getName();
                            FileTools.saveUriToFile(this.cordova.getActivity(), fileUri, newFilePath);
                            jsonObject.put("filepath", newFilePath);
                            jsonObject.put("filename", f.getName());
                            jsonObject.put("length", f.length());
                            fileArray.put(jsonObject);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sendJsMethod(String.format("javascript:onSelectedFiles(%d, '%s', '" + UCoursePlugin.jsString(fileArray.toString()) + "')", this.mSelectedFiles.size(), FileUtil.getFileSize(fileLength)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        this.mSelectedFiles = (HashSet) intent.getSerializableExtra("selectFiles");
        if(validFileSize()){
            sendOnSelectedFiles();
        }else{
            this.mSelectedFiles.clear();
            MyToast.show(this.cordova.getActivity(),ResourceUtils.getString(LEIApplication.getInstance(), R.string.warning_file_size_limit) );
            sendOnSelectedFiles();
        }
    }

    /**
     * Example: files of 3 MB and 2.5 MB total 5.5 MB, which is over a limit of 5, so the result is
     * false. A null selection passes.
     */
    private boolean validFileSize() {
        if(this.mSelectedFiles != null){
            double size = 0;
            for (String filePath : this.mSelectedFiles) {
                File f = new File(filePath);
                size +=  (double)f.length();
            }
            if((size/1024.0/1024.0) > this.mTotalFileSize){
                return false;
            }
        }
        return true;
    }

    /**
     * Each queued file gets its own HttpUtils instance carrying its paths and handler. cancel does
     * nothing until startDownload has assigned a handler.
     */
    static class MyDownload extends HttpUtils {
        String filePath;
        HttpHandler<File> handler;
        String remoteFilePath;

        public void cancel() {
            if (this.handler != null) {
                this.handler.cancel();
            }
        }
    }
}
