/*
 * Plays audio inside the plugin and hands video off to a separate activity, reporting both back to
 * the page through JavaScript calls. Audio setup runs on a worker thread that builds one shared
 * MediaPlayer, and prepare, start, completion and stop all act on that single mPlayer field. Once
 * playback starts, a main-looper handler re-posts itself every 500 ms to push position and
 * duration to the page until the player stops or is cleared. Video goes through VideoPlayActivity
 * with request code 10, and the matching result triggers the page's completion call.
 */
package cn.syrarel.cordova.listener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.activity.VideoPlayActivity;
import cn.syrarel.yxy.util.StringUtil;

import com.umeng.analytics.MobclickAgent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import java.io.File;

import org.json.JSONException;

/**
 * 播放音视频的插件
 */
public class UMediaPlugin extends BaseCordovaListener {
    private final String ACTION_PLAY_VIDEO = "playVideo";
    private final String ACTION_PLAY_AUDIO = "playAudio";
    private final String ACTION_STOP_AUDIO = "stopAudio";

    private final String JS_VIDEO_COMPLETION = "javascript:videoCompletion();";
    private final String JS_AUDIO_COMPLETION = "javascript:audioCompletion();";
    /**
     * Filled with the current position and the total duration in milliseconds, then the integer
     * quotient of the two.
     */
    private final String JS_AUDIO_PLAYING = "javascript:yxyAudioPlaying(%s, %s, %s);";
    private Handler mHandler;
    private Thread mMediaThread;
    private MediaPlayer mPlayer;


    public UMediaPlugin() {
        // Bound to the main looper, so every progress tick runs on the UI thread; only messages
        // with what 0 are ever posted to it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The poll ends by itself: once the player is gone or no longer playing, no
                // further message is posted, so the chain stops without any removeMessages call.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    int totalDura = mPlayer.getDuration();
                    int currentPosition = mPlayer.getCurrentPosition();
                    int progress = currentPosition / totalDura;
                    String result = String.format(JS_AUDIO_PLAYING, currentPosition, totalDura, progress);
                    sendJsMethod(result);
                    // Re-posting here keeps one tick pending about every 500 ms for as long as
                    // playback lasts.
                    sendEmptyMessageDelayed(0, 500);
                }
            }
        };
    }

    @Override
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        // The first argument is the media path or URL; a missing or JSON-null argument leaves the
        // empty string, which playAudioFile checks with StringUtil.valid.
        String path = "";
        if (args != null && !args.isNull(0)) {
            path = args.getString(0);
        }
        if (ACTION_PLAY_AUDIO.equals(action)) {
            playAudioFile(path, callbackContext);
        } else if (ACTION_STOP_AUDIO.equals(action)) {
            // Stop order is: interrupt the setup thread, stop if playing, then reset and release
            // before dropping the field, so a later playAudio builds a fresh player.
            if (mMediaThread != null && mMediaThread.isAlive()) {
                mMediaThread.interrupt();
            }
            mMediaThread = null;
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.release();
            }
            mPlayer = null;
        } else if (ACTION_PLAY_VIDEO.equals(action)) {
            // Request code 10 ties this launch to the check in onActivityResult, and registering
            // this plugin as the result callback is what routes the result back here.
            Intent intent = new Intent(cordova.getActivity(), VideoPlayActivity.class);
            intent.putExtra("filePath", path);
            cordova.setActivityResultCallback(this);
            cordova.getActivity().startActivityForResult(intent, 10);
        }

        // Every action, unknown ones included, ends by returning whatever the base listener's
        // execute returns.
        return super.execute(action, args, callbackContext);
    }

    /**
     * Returns without doing anything for a path that StringUtil.valid refuses; otherwise starts a
     * new thread on each call and keeps it in mMediaThread for stopAudio and onDestroy.
     */
    private void playAudioFile(final String audioFile, final CallbackContext callbackContext) {
        if (!StringUtil.valid(audioFile)) {
            return;
        }
        mMediaThread = new Thread() {
            @Override
            public void run() {
                // A player is created only when none exists, so a play request made while one is
                // already set up does nothing.
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    try {
                        // Paths beginning with http are parsed as URIs; anything else is treated
                        // as a local file path.
                        if (audioFile.startsWith("http")) {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.parse(audioFile));
                        } else {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.fromFile(new File(audioFile)));
                        }
                        // Preparation is asynchronous, and playback starts only in the prepared
                        // listener below.
                        mPlayer.prepareAsync();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // Pending ticks are cleared before the release, so no poll runs
                                // against this player afterwards.
                                mHandler.removeMessages(0);
                                mediaPlayer.release();
                                // The field is cleared only if it still points at this player, so
                                // a newer player created after a stop is left alone.
                                if (mPlayer == mediaPlayer) {
                                    mPlayer = null;
                                }
                                sendJsMethod(JS_AUDIO_COMPLETION);
                            }
                        });
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // If the host activity is closing when preparation ends, playback
                                // never starts.
                                if (cordova.getActivity().isFinishing()) {
                                    return;
                                }
                                // mPlayer may have been cleared by stopAudio or onDestroy during
                                // preparation, and in that case nothing starts.
                                if (mPlayer != null) {
                                    mPlayer.start();
                                    mHandler.sendEmptyMessageDelayed(0, 500);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Setup failures are sent to the analytics error report and to the page
                        // rather than thrown; the failed player is dropped so a later request
                        // makes a new one.
                        MobclickAgent.reportError(LEIApplication.getInstance(), e);
                        mPlayer.release();
                        mPlayer = null;
                        // The page's error callback receives the exception message, which can be
                        // null.
                        callbackContext.error(e.getMessage());
                    }
                }
            }
        };
        mMediaThread.start();
    }

    @Override
    public void onDestroy() {
        // When the plugin is destroyed, any playing audio is stopped and both the thread and
        // player references are dropped.
        super.onDestroy();
        if (mMediaThread != null && mMediaThread.isAlive()) {
            mMediaThread.interrupt();
        }
        mMediaThread = null;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code is not checked: any return from the video activity launched with request
        // 10 fires videoCompletion.
        if (requestCode == 10) {
            sendJsMethod(JS_VIDEO_COMPLETION);
        }
    }
}
