package cn.lorrolor.chatvideo;

import android.content.Context;

import cn.lorrolor.chatuicore.NSDKMsgUtils;

/**
 * Stand-in for the screen where the visitor answers an agent's video call: with no video engine
 * in this build (VideoChatProxy) the call is refused at once.
 */
public class VideoWaitingActivity {
    public static void startActivity(Context context, int type, String converId, String url) {
        // Every call refuses the agent's video call at once, whatever the arguments.
        NSDKMsgUtils.getInstance().refuseVideoChat();
    }
}
