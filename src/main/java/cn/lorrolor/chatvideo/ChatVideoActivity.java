package cn.lorrolor.chatvideo;

import android.content.Context;

/**
 * Stand-in for the screen of a running video call (the video engine is not part of this build,
 * see VideoChatProxy): there is no call to show, so nothing opens.
 */
public class ChatVideoActivity {
    /**
     * Does nothing; no screen is started for any context.
     */
    public static void startActivity(Context context) {
    }
}
