/*
 * Stand-in for the GSYVideoPlayer library, which can't be had here (its playback runs on native
 * ijkplayer code): the callbacks a video view reports to.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
