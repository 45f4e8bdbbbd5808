package cn.lorrolor.api.inf.outer;

/**
 * Told of a service message that came while no chat window was open.
 */
public interface OnUnreadMsgListener {
    void onUnReadMsg(String unreadId, String title, String content, long unreadTime, int unreadCount);
}
