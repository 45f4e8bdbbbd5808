package cn.lorrolor.api.inf.outer;

/** Told whether a text reached the desk. */
public interface OnSendMsgResultListener {
    void onSendMsgResult(boolean success, String msg);
}
