/*
 * Keeps a local copy of the course player package up to date. getPlayerInfo fetches the latest
 * player description from GlobalConfig.course_host and compares its version with the description
 * cached in ACache under key. It then either reports the player is ready or downloads the zip into
 * the app directory and unzips it on a single-thread executor into h5/coursePlayer, caching the
 * new description afterwards. One stored Handler.Callback receives what codes 0 failure, 1 ready,
 * 2 download started, 3 download finished, 4 progress percent. A second getPlayerInfo call
 * replaces the callback, context and playerInfo used by any update still running.
 */
package services.course.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.PlayerInfo;
import services.course.utils.AppUtils;
import services.utils.ACache;
import services.utils.StringUtil;
import services.utils.ZipUtils;

public class PlayerInfoService extends BaseService {

    /**
     * ACache key for the JSON of the last successfully extracted PlayerInfo, whose version each
     * new server version is compared against.
     */
    private String key = "course_player_info";
    /**
     * Set only in downloadPlayer and read by cancelRequestCall; the info request's URL is a local
     * variable and is never stored here.
     */
    private String url = "";
    private Handler.Callback callback;
    private Context mContext;
    /**
     * Kept in a field because initExtractZip later serialises it into the cache from the executor
     * thread.
     */
    private PlayerInfo playerInfo = null;
    private ExecutorService executorService;
    private ThreadFactory namedThreadFactory;

    public void getPlayerInfo(Context context, Handler.Callback callback1){
        callback = callback1;
        String url = String.format("%s/app/latestCoursePlayer", GlobalConfig.course_host);
        mContext  = context;
        RequestCall call = getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                if(callback != null){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = exception.getMessage();
                    callback.handleMessage(msg);
                }
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // An unsuccessful response, or a null callback, produces no message at all; only a
                // successful response continues.
                if(callback != null && result.isSuccessful()){
                    try {
                        if(StringUtil.valid(result.getData())){
                            // With an empty body, playerInfo keeps whatever an earlier call left
                            // in it, initially null.
                            playerInfo = JSONObject.parseObject(result.getData(), PlayerInfo.class);
                        }
                        String resultString = ACache.get(mContext).getAsString(key);
                        PlayerInfo resultData = null;
                        if(StringUtil.valid(resultString)){
                            resultData = JSONObject.parseObject(resultString, PlayerInfo.class);
                        }

                        // download when nothing is cached yet or the server offers a newer version
                        boolean needDown = false;
                        // Example: cached version 3 and server version 4 triggers a download,
                        // while server version 3 reports what=1 without downloading. With no
                        // cache, a download happens only if the server description was parsed;
                        // otherwise what=1 is sent.
                        if(resultData == null){
                            needDown = true;
                        }else if(playerInfo != null){
                            if(playerInfo.getVersion() > resultData.getVersion()){
                                needDown = true;
                            }
                        }

                        if(needDown && playerInfo != null){
                            String urlPlayer = playerInfo.getUrl();
                            // If the player URL is empty or the app directory cannot be resolved,
                            // no message is sent for this update.
                            if(StringUtil.valid(urlPlayer)){
                                File file = null;
                                try {
                                    file = new File(AppUtils.appDirectory(mContext));
                                }catch (PackageManager.NameNotFoundException ex){
                                    ex.printStackTrace();
                                }
                                if (file != null) {
                                    if(!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // The zip is written to coursePlayer.zip in the app directory,
                                    // the same path initExtractZip reads back.
                                    downloadPlayer(playerInfo.getUrl(), file.getAbsolutePath() + "/" + "coursePlayer.zip");
                                }
                            }
                        }else{
                            Message msg = Message.obtain();
                            msg.what = 1;
                            callback.handleMessage(msg);
                        }

                    }catch (Exception ex){
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = ex.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Because this.url is assigned before cancelRequestCall, the cancel targets requests for this
     * same download URL and shuts down any earlier extraction executor. It then sends what=2 and
     * starts the download to path.
     */
    private void downloadPlayer(String url, String path) {
        this.url = url;
        cancelRequestCall();
        Message msg = Message.obtain();
        msg.what = 2;
        callback.handleMessage(msg);
        RequestCall call = this.downloadCall(url, path,false);
        syncExecute(call, new RequestCallback() {

            @Override
            public void onLoading(long totalSize, long downloadedSize) {
                Message m = Message.obtain();
                m.what = 4;
                // Computed in float so the division does not truncate to 0. Example: 512 of 2048
                // bytes gives 0.25 × 100 = 25. If totalSize is 0, the float result is Infinity or
                // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                int progress = (int) (((float) downloadedSize / totalSize) * 100.0f);
                m.obj = progress;
                callback.handleMessage(m);
                Log.i("current_player_progress", progress + "");
                Log.i("current_player", downloadedSize + "==========" + totalSize);
            }

            @Override
            public void onFailed(RequestException exception) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = exception.getMessage();
                callback.handleMessage(msg);
                Log.i("current_player", "onFailed");
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                Log.i("current_player", "onSuccessed");
                Message msg = Message.obtain();
                msg.what = 3;
                callback.handleMessage(msg);
                // Each finished download builds a new one-thread executor with a queue bound of
                // 1024 and AbortPolicy. The field keeps only the newest so cancelRequestCall can
                // shut it down.
                namedThreadFactory = new ThreadFactoryBuilder()
                        .setNameFormat("courseplayer-pool-%s")
                        .build();
                executorService = new ThreadPoolExecutor(1, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingDeque<>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());

                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        initExtractZip();
                    }
                });
            }
        });
    }

    /**
     * The cache is written only after unzipping succeeds, so a failed extraction leaves the older
     * version, or none, recorded and the next check downloads again. The JSON includes null
     * fields. Both the what=1 and what=0 messages are sent from the executor thread.
     */
    private void initExtractZip() {
        try {
            String zip = AppUtils.appDirectory(mContext) + "/" + "coursePlayer.zip";
            String extractDir = AppUtils.appDirectory(mContext) + "/h5/" + "coursePlayer";
            File file = new File(extractDir);
            if(!file.exists()){
                file.mkdirs();
            }
            ZipUtils.unZip(zip, extractDir);
            String json = JSONObject.toJSONString(playerInfo, SerializerFeature.WriteMapNullValue);
            ACache.get(mContext).put(key, json);
            Message m = Message.obtain();
            m.what = 1;
            callback.handleMessage(m);
            Log.i("current_player", "ZIP_Successed");
        }catch (Exception ex){
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = ex.getMessage();
            callback.handleMessage(msg);
        }
    }

    /**
     * shutdown lets an extraction already queued or running finish; it only stops new tasks from
     * being accepted.
     */
    public void cancelRequestCall(){
        cancelRequestCall(url);
        if(executorService != null){
            executorService.shutdown();
        }
    }
}
