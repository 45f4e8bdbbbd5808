/*
 * Stand-in for the GSYVideoPlayer library, which can't be had here (its playback runs on native
 * ijkplayer code): the player's cache, kept in the app's cache folder.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import java.io.File;

public class GSYVideoManager {

    /** Deletes the files of the default video cache folder. */
    public static void clearAllDefaultCache(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
