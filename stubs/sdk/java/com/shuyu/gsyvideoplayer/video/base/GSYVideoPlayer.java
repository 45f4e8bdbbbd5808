/*
 * Stand-in for the GSYVideoPlayer library, which can't be had here (its playback runs on native
 * ijkplayer code): a video view that holds its source, start position and callbacks and reports
 * "prepared" when started; it renders no video.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoPlayer extends FrameLayout {
    private static final List<GSYVideoPlayer> players = new ArrayList<>();

    protected String url;
    protected long seekOnStart;
    protected boolean playing;
    protected StandardVideoAllCallBack callBack;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startVideo() {
        playing = true;
        synchronized (players) {
            players.add(this);
        }
        if (callBack != null) {
            // Prepared is reported at once here; the library reports it once the media has loaded.
            callBack.onPrepared(url);
        }
    }

    public static void releaseAllVideos() {
        synchronized (players) {
            for (GSYVideoPlayer player : players) {
                player.playing = false;
            }
            players.clear();
        }
    }
}
