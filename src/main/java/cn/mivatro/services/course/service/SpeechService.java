/*
 * Checks the server's speech resource version against the version stored in ACache and the file on
 * disk, and downloads a newer native.res when one is needed. getSpeechInfo stores the callback and
 * paths, fetches the version JSON and decides whether to update. downloadPlayer writes into a copy
 * directory, and succeed moves that file over the real one before recording the new version in
 * ACache. Results reach the callback as what 1 after a successful move, or as what 0 otherwise,
 * including when no update is needed.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.SpeechVersionDto;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.FileUtils;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;

/**
 * 语音组件更新要好几步
 * 1、请求最新的版本信息 得知是否要更新
 * 2、下载成功后更新 speech-version 最新数据 存在ACache 中
 */
public class SpeechService extends BaseService {
    private Context mContext;
    /**
     * ACache key holding the serialized SpeechVersionDto of the resource now on disk; succeed
     * writes it and reset overwrites it.
     */
    private String key = "speech_component_version";
    /**
     * Server version from the latest check; succeed serializes this field, so it must be set
     * before a download completes. An invalid response body leaves the previous value in place.
     */
    private SpeechVersionDto versionDto;
    private Handler.Callback callback;
    private String copyPath;
    private String realPath;
    private String url;

    public SpeechService(Context context) {
        this.mContext = context;
    }

    // 清除本地资源文件和ACache中的版本信息
    public void reset() {
        FileUtils.delete(getRealFile());
        FileUtils.delete(getCopyFile());
        ACache.get(mContext).put(key, "");
    }

    public void getSpeechInfo(Handler.Callback callback) {
        this.callback = callback;
        // The url field is also what cancelRequestCall targets; downloadPlayer replaces it so a
        // cancel hits the current request.
        url = String.format("%s/oralresource/version", GlobalConfig.host_new);
        realPath = getRealPath();
        copyPath = getCopyPath();
        syncExecute(getCall(url), new RequestCallback() {

            @Override
            public void onFailed(RequestException ex) {
                fail();
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                if(callback != null && result.isSuccessful()) {
                    try {
                        if (StringUtil.valid(result.getData())) {
                            versionDto = JSONObject.parseObject(result.getData(), SpeechVersionDto.class);
                        }
                        // 从cache中获取本地的版本号
                        String data = ACache.get(mContext).getAsString(key);
                        SpeechVersionDto currentVersionDto = null;
                        if (StringUtil.valid(data)) {
                            currentVersionDto = JSONObject.parseObject(data, SpeechVersionDto.class);
                        }
                        String filePath = getRealFile();
                        boolean exists = FileUtils.isFileExists(new File(filePath));
                        boolean needUpdate;
                        // An update is needed when no local version is stored, when the file is
                        // missing, or when the server version is higher. Example: stored 3, server
                        // 4, file present → true; stored 4, server 4, file present → false; file
                        // missing → true whatever the versions.
                        if (currentVersionDto == null || !exists || (versionDto != null && versionDto.getVersion() > currentVersionDto.getVersion())
                        ) {
                            needUpdate = true;
                        } else {
                            needUpdate = false;
                        }
                        // Override applied after the test above: a server version of 1 or lower
                        // never downloads, even with the file missing. Example: server 1 → no
                        // download, what 0.
                        if (versionDto != null && versionDto.getVersion() <= DEFAULT_VERSION_CODE) {
                            needUpdate = false;
                        }
                        // 最新的版本号比本地的版本号高才会更新
                        if (needUpdate) {
                            if (versionDto != null) {
                                String downloadUrl = versionDto.getDownloadUrl();
                                if (StringUtil.valid(downloadUrl)) {
                                    // Both directories must exist before the download, because the
                                    // file goes into the copy directory and is then moved into the
                                    // real one.
                                    boolean realDir = FileUtils.createOrExistsDir(realPath);
                                    boolean copyDir = FileUtils.createOrExistsDir(copyPath);
                                    if (realDir && copyDir) {
                                        downloadPlayer(downloadUrl);
                                    } else {
                                        fail();
                                    }
                                } else {
                                    fail();
                                }
                            } else {
                                fail();
                            }
                        } else {
                            // Having no update to do is also reported as what 0, the same as an
                            // error.
                            fail();
                        }
                    } catch (Exception e) {
                        fail();
                    }
                } else {
                    fail();
                }
            }
        });
    }

    private final int DEFAULT_VERSION_CODE = 1;

    private void fail() {
        if (callback != null) {
            Message message = Message.obtain();
            message.what = 0;
            callback.handleMessage(message);
        }
    }

    private void succeed() {
        // 下载完成后更新存储数据
        try {
            // 覆盖更新文件
            FileUtils.moveFile(getCopyFile(), getRealFile());
            // WriteMapNullValue keeps null fields in the stored JSON.
            String json_v = JSONObject.toJSONString(versionDto, SerializerFeature.WriteMapNullValue);
            ACache.get(mContext).put(key, json_v);
            if (callback != null) {
                Message message = Message.obtain();
                message.what = 1;
                callback.handleMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * 获取文件的主目录
     */
    private File getFilesDir(Context context) {
        // Uses external app storage when it is available and exists, and otherwise internal
        // storage. Every path below is built from this, so the location can change between calls
        // if external storage comes and goes.
        File file = context.getExternalFilesDir(null);
        if (file == null || !file.exists()) {
            file = context.getFilesDir();
        }
        return file;
    }

    private void downloadPlayer(String downloadUrl) {
        url = downloadUrl;
        syncExecute(downloadCall(downloadUrl, getCopyFile(), true), new RequestCallback() {

            @Override
            public void onFailed(RequestException ex) {
                if (ex != null && ex.getMessage() != null) {
                    Log.i("current_speech===", "onFailed===" + ex.getMessage());
                } else {
                    Log.i("current_speech===", "onFailed");
                }
                // 416: 请求的范围无法满足
                boolean range = ex != null && ex.code == 416;
                // A 416 response goes through succeed, which moves the existing copy file into
                // place.
                if (range) {
                    // 当前版本已经下载
                    succeed();
                } else {
                    fail();
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                succeed();
                Log.i("current_speech===", "onSuccessed");
            }

            @Override
            public void onLoading(long total, long current) {
                // Example: 512 of 2048 bytes gives 25. With a total of 0 the float division gives
                // NaN or infinity, and the cast turns that into 0 or Integer.MAX_VALUE; the value
                // is only logged.
                int pro = (int) (((float) current / total) * 100);
                Log.i("current_speech===", pro + "");
            }
        });
    }

    private String getCopyPath() {
        return getFilesDir(mContext).getPath() + "/" + "resupdate_copy";
    }

    private String getRealPath() {
        return getFilesDir(mContext).getPath() + "/" + "resupdate";
    }

    private String getCopyFile() {
        return getFilesDir(mContext).getPath() + "/" + "resupdate_copy" + "/" + "native.res";
    }

    private String getRealFile() {
        return getFilesDir(mContext).getPath() + "/" + "resupdate" + "/" + "native.res";
    }

    /**
     * Cancels whichever URL was set last, either the version check or the download.
     */
    public void cancelRequestCall() {
        cancelRequestCall(url);
    }
}
