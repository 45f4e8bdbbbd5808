package cn.lorrolor.manager.io;

/** Told whether a sent message reached the desk. */
public interface OnSendMsgStatusCallback {
    /**
     * msgId is the id the message was sent with. status is true if it reached the desk.
     */
    void onSendMsgStatus(String msgId, boolean status);
}
