/*
 * Keeps a downloaded speech-evaluation resource file, "native.res", up to date. getSpeechInfo
 * reads the server's version info and compares it with the version JSON cached in ACache and with
 * whether the installed file exists. A download starts only when the server version is newer than
 * the local one, or nothing is installed, and is also above DEFAULT_VERSION_CODE. The download
 * goes into a copy directory; succeed() moves it into the real directory, caches the server
 * version and sends what=1, while fail() sends what=0. Files live under external app storage, or
 * under internal storage when that is unavailable.
 */
package services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.SpeechVersionDto;
import services.utils.ACache;
import services.utils.FileUtils;
import services.utils.StringUtil;

public class SpeechService extends BaseService {

    /**
     * Server version from the latest check; succeed() caches it as the installed version.
     */
    private SpeechVersionDto versionDto;
    /**
     * ACache key holding the installed version's JSON; reset() blanks it.
     */
    private String key = "speech_component_version";
    /**
     * Holds the version-check URL first, then the download URL, so cancelRequestCall cancels
     * whichever was started last.
     */
    private String url;
    private String realPath, copyPath;
    private Handler.Callback callback;
    private Context mContext;
    /**
     * Server versions at or below this value never trigger a download.
     */
    private final int DEFAULT_VERSION_CODE = 3;

    public SpeechService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     *
     * 删除已下载的文件并清除本地版本信息
     *
     */
    public void reset() {
        // Both the installed file and any partial copy are removed, so the next check sees no
        // local install.
        FileUtils.delete(getRealFile());
        FileUtils.delete(getCopyFile());
        ACache.get(mContext).put(key, "");
    }

    /**
     * 获取评测相关信息
     */
    public void getSpeechInfo(final Handler.Callback callback) {
        this.callback = callback;
        url = String.format("%s/oralresource/version", GlobalConfig.host_new);
        realPath = getRealPath();
        copyPath = getCopyPath();

        // An unsuccessful result and a null callback both end without any message.
        syncExecute(getCall(url), new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {

                if (callback == null) {
                    return;
                }

                if (result.isSuccessful()) {
                    try {
                        if (StringUtil.valid(result.getData())) {
                            versionDto = JSONObject.parseObject(result.getData(), SpeechVersionDto.class);
                        }

                        String localValue = ACache.get(mContext).getAsString(key);
                        SpeechVersionDto localVersionDto = null;

                        if (StringUtil.valid(localValue)) {
                            localVersionDto = JSONObject.parseObject(localValue, SpeechVersionDto.class);
                        }

                        // A cached version alone is not enough; the installed file must also be
                        // present to skip the download.
                        boolean exists = FileUtils.isFileExists(new File(getRealFile()));
                        boolean needDown = true;

                        // 根据服务器和本地和文件判断
                        if (localVersionDto != null && exists) {
                            // Keeps the installed file when the server reports nothing newer, or
                            // no version at all. For example, local 5 with the file present and
                            // server 5 leaves needDown false.
                            if (versionDto == null || versionDto.getVersion() <= localVersionDto.getVersion()){
                                needDown = false;
                            }
                        }

                        // 根据服务器进行判断
                        if (versionDto != null && versionDto.getVersion() <= DEFAULT_VERSION_CODE) {
                            // This check applies even with nothing installed: a server version of
                            // 3 never downloads.
                            needDown = false;
                        }

                        // Trace: server 6 over local 5 with the file present, or server 7 with no
                        // cache, keeps needDown true and downloads. Server 2 sets it false.
                        if (needDown) {
                            if (versionDto != null) {
                                String downloadPath = versionDto.getDownloadUrl();

                                if (StringUtil.valid(downloadPath)) {
                                    boolean flag = FileUtils.createOrExistsDir(realPath);
                                    // The non-short-circuit & makes sure both directories are
                                    // created before the result is tested.
                                    flag = flag & FileUtils.createOrExistsDir(copyPath);

                                    if (flag) {
                                        downloadSpeech(downloadPath);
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
                            // The already-up-to-date case is also reported with what=0, so callers
                            // cannot tell it from an error by what alone.
                            fail();
                        }
                    } catch (Exception e) {
                        fail();
                    }
                }
            }

            @Override
            public void onFailed(RequestException e) {
                fail();
            }
        });
    }

    /**
     * 版本更新失败
     */
    private void fail() {

        if (callback != null) {
            Message message = Message.obtain();
            message.what = 0;
            callback.handleMessage(message);
        }
    }

    /**
     *
     * 版本更新成功
     *
     */
    private void succeed() {
        try {
            // The version is cached only after the file is moved, so a failed move leaves the old
            // version recorded and reports what=0.
            FileUtils.moveFile(getCopyFile(), getRealFile());
            // WriteMapNullValue keeps null fields in the stored JSON.
            String value = JSONObject.toJSONString(versionDto, SerializerFeature.WriteMapNullValue);
            ACache.get(mContext).put(key, value);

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
     *
     * 文件夹，外部目录不可用时使用内部目录
     *
     */
    private File getFilesDir(Context context) {
        // Null or missing external storage falls back to the app's internal files directory.
        File file = context.getExternalFilesDir(null);

        if (file == null || !file.exists()) {
            file = context.getFilesDir();
        }
        return file;
    }

    /**
     * 下载
     */
    private void downloadSpeech(String url) {
        this.url = url;
        // Writes into the copy file; the real file is replaced only in succeed().
        syncExecute(downloadCall(url, getCopyFile(), true),
                new RequestCallback() {
                    @Override
                    public void onSuccessed(RequestCall.ResponseResult result) {
                        succeed();
                        Log.i("current_speech===", "onSuccessed");
                    }

                    @Override
                    public void onFailed(RequestException error) {

                        if (error != null && error.getMessage() != null) {
                            Log.i("current_speech===", "onFailed===" + error.getMessage());
                        } else {
                            Log.i("current_speech===", "onFailed");
                        }

                        // HTTP 416 (Range Not Satisfiable) counts as success, and the existing
                        // copy file is moved into place.
                        boolean flag = error != null && error.getCode() == 416;

                        if (flag) {
                            succeed();
                        } else {
                            fail();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // Logs the progress as a whole percentage, so 512 of 1024 bytes logs "50".
                        Log.i("current_speech===",
                                "" + (int) (((float) current / total) * 100));
                    }
                });
    }

    /**
     *
     * 目录
     *
     */
    private String getCopyPath() {
        // The download goes to this staging directory before it is moved.
        return getFilesDir(mContext).getPath() + "/resupdate_copy";
    }

    /**
     *
     * 目录
     *
     */
    private String getRealPath() {
        // The installed resource lives in this directory.
        return getFilesDir(mContext).getPath() + "/resupdate";
    }

    /**
     *
     * 文件路径
     *
     */
    private String getCopyFile() {
        return getFilesDir(mContext).getPath() + "/resupdate_copy/" + "native.res";
    }

    /**
     *
     * 文件路径
     *
     */
    private String getRealFile() {
        return getFilesDir(mContext).getPath() + "/resupdate/" + "native.res";
    }

    /**
     *
     * 取消请求
     *
     */
    public void cancelRequestCall() {
        // Cancels only the URL stored last: the download once it has begun, otherwise the version
        // check.
        cancelRequestCall(url);
    }

}
