/*
 * Keeps a locally unpacked course player up to date. It asks GlobalConfig.course_host for the
 * latest player info, compares its version with the copy cached in ACache, and when newer
 * downloads the zip into the app directory, then unpacks it on a one-thread executor into
 * h5/coursePlayer and caches the new info. getPlayerInfo must run first, as it sets the callback,
 * context and playerInfo that downloadPlayer and initExtractZip read later. The callback receives
 * what 0 for an error with a message, 2 when the download starts, 4 with a percent, 3 when the
 * download is done, and 1 when the player is current or unpacking has finished. The cache is
 * written only after a successful unzip, so a failed extraction is retried on the next check.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.PlayerInfo;
import cn.mivatro.services.course.utils.AppUtils;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.StringUtil;
import cn.mivatro.services.utils.ZipUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自动更新课程播放器业务逻辑服务
 */
public class PlayerInfoService extends BaseService {
    /**
     * ACache key under which the installed player's info is stored as JSON.
     */
    private String key = "course_player_info";
    private String url = "";
    /**
     * Latest info from the server. It is kept across calls and read again by initExtractZip when
     * it writes the cache.
     */
    private PlayerInfo playerInfo = null;
    private Context mContext;
    private Handler.Callback callback;
    private ThreadFactory namedThreadFactory;
    private ExecutorService executorService;

    public void getPlayerInfo(Context context, final Handler.Callback callback) {
        this.callback = callback;
        // A local variable that shadows the field, so this metadata request is not the one
        // cancelRequestCall targets.
        String url = String.format("%s/app/latestCoursePlayer", GlobalConfig.course_host);
        this.mContext = context;
        syncExecute(this.getCall(url), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = e.getMessage();
                callback.handleMessage(msg);
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                // With a null callback or an unsuccessful status, nothing is reported at all.
                if (callback != null && result.isSuccessful()) {
                    try {
                        // If the body is empty, playerInfo keeps whatever an earlier call left,
                        // which is null the first time.
                        if (StringUtil.valid(result.getData()))
                            playerInfo = JSONObject.parseObject(result.getData(), PlayerInfo.class);
                        String infoStr = ACache.get(mContext).getAsString(key);
                        boolean isNew = false;
                        PlayerInfo tempInfo = null;
                        if (StringUtil.valid(infoStr)) {
                            tempInfo = JSONObject.parseObject(infoStr, PlayerInfo.class);
                        }
                        // Newer means strictly greater, e.g. cached version 3 against server
                        // version 4; equal versions count as current. With nothing cached, any
                        // reply counts as new.
                        if (tempInfo == null || (playerInfo != null && (playerInfo.getVersion() > tempInfo.getVersion())))
                            isNew = true;
                        // If isNew holds but playerInfo is null, control falls to the else and
                        // reports what 1. If the info is new but its URL is empty or the directory
                        // cannot be resolved, no message is sent.
                        if (isNew && playerInfo != null) {
                            if (StringUtil.valid(playerInfo.getUrl())) {
                                File audioDir = null;
                                try {
                                    audioDir = new File(AppUtils.appDirectory(mContext));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (audioDir != null) {
                                    if (!audioDir.exists()) {
                                        audioDir.mkdirs();
                                    }
                                    // Must match zipPath in initExtractZip, which reads the
                                    // archive back from this location.
                                    String savePath = audioDir.getAbsolutePath() + "/coursePlayer.zip";
                                    downloadPlayer(playerInfo.getUrl(), savePath);
                                }
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            callback.handleMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e.getMessage();
                        callback.handleMessage(msg);
                    }
                }
            }
        });
    }

    private void downloadPlayer(String estimatePath, final String savePath) {
        url = estimatePath;
        // Cancels any earlier request to this URL and shuts down an executor left by a previous
        // download before starting.
        cancelRequestCall();
        Message msg = Message.obtain();
        msg.what = 2;
        callback.handleMessage(msg);
        syncExecute(this.downloadCall(url, savePath, false), new BaseService.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                Message msg0 = Message.obtain();
                msg0.what = 0;
                msg0.obj = e.getMessage();
                callback.handleMessage(msg0);
                Log.i("current_player", "onFailed");
            }

            @Override
            public void onSuccessed(RequestCall.ResponseResult result) {
                Log.i("current_player", "onSuccessed");
                Message msg1 = Message.obtain();
                msg1.what = 3;
                callback.handleMessage(msg1);
                namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("courseplayer-pool-%s")
                        .build();
                // A new single-thread pool is built for each finished download. Its queue holds up
                // to 1024 tasks, and AbortPolicy rejects any beyond that.
                executorService = new ThreadPoolExecutor(1, 1, 0L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(1024), namedThreadFactory,
                        new ThreadPoolExecutor.AbortPolicy());
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        initExtractZip();
                    }
                });

            }

            @Override
            public void onLoading(long total, long current) {
                Message msg2 = Message.obtain();
                msg2.what = 4;
                // Percent comes from float division, e.g. 512 of 2048 bytes gives 25. A total of 0
                // makes the result non-finite, and the int cast then yields 0 for NaN or
                // Integer.MAX_VALUE for infinity.
                int progress = (int) (((float) current / (float) total) * 100);
                msg2.obj = progress;
                callback.handleMessage(msg2);
                Log.i("current_player_progress", "" + progress);
                Log.i("current_player", current + "==========" + total);
            }
        });
    }

    private void initExtractZip() {
        try {
            String zipPath = AppUtils.appDirectory(mContext) + "/coursePlayer.zip";
            String zipDestPath = AppUtils.appDirectory(mContext) + "/h5/coursePlayer";
            File zipDest = new File(zipDestPath);
            if (!zipDest.exists()) {
                zipDest.mkdirs();
            }
            ZipUtils.unZip(zipPath, zipDestPath);
            // WriteMapNullValue keeps null fields in the cached JSON, so the stored record lists
            // every property.
            String playerStr = JSONObject.toJSONString(playerInfo, SerializerFeature.WriteMapNullValue);
            ACache.get(mContext).put(key, playerStr);
            Message msg3 = Message.obtain();
            msg3.what = 1;
            callback.handleMessage(msg3);
            Log.i("current_player", "ZIP_Successed");
        } catch (Exception e) {
            // A failure while creating folders, unzipping or caching reports what 0 with the
            // exception message and leaves the old cached version in place.
            Message msg3 = Message.obtain();
            msg3.what = 0;
            msg3.obj = e.getMessage();
            callback.handleMessage(msg3);
        }
    }

    /**
     * shutdown lets an already queued extraction finish rather than interrupting it.
     */
    public void cancelRequestCall() {
        cancelRequestCall(url);
        if (executorService != null)
            executorService.shutdown();
    }
}
