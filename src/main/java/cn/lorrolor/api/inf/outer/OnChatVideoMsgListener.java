package cn.lorrolor.api.inf.outer;

/** Told of a video call of the conversation: the agent starts one, answers one, or leaves. */
public interface OnChatVideoMsgListener {
    void onStartChatVideo(int result, String url);

    void onChatVideoResult(int result, String url);

    void onUserLeave(String uid, String nickname);
}
