/*
 * Stand-in for the GSYVideoPlayer library, which can't be had here (its playback runs on native
 * ijkplayer code): the standard video view with its back and full-screen buttons; full screen
 * only marks the state, and leaving it reports to the callback.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private static StandardGSYVideoPlayer fullWindowPlayer;

    private ImageView backButton;
    private ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(backButton);
        addView(fullscreenButton);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * This view is returned and nothing is added to the window; the library builds a separate
     * full-screen player.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullWindowPlayer = this;
        return this;
    }

    /** Leaves full screen if a player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullWindowPlayer;
        if (player == null) {
            return false;
        }
        fullWindowPlayer = null;
        if (player.callBack != null) {
            player.callBack.onQuitFullscreen(player.url);
        }
        return true;
    }
}
