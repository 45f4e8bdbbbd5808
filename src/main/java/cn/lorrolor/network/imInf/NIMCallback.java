package cn.lorrolor.network.imInf;

import cn.lorrolor.network.message.NIMMessage;

/** Told what the IM connection does: login status, messages that arrive, sends confirmed or failed. */
public interface NIMCallback {
    void onLoginStatus(int status);

    void onMessageArrived(NIMMessage message);

    /**
     * messageId names the message the result is for.
     */
    void onMessageSendStatus(String messageId, boolean success);
}
