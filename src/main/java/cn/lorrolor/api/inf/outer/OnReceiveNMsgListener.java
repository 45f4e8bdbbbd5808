package cn.lorrolor.api.inf.outer;

/** Told of every message that comes from the desk. */
public interface OnReceiveNMsgListener {
    void onReceiveNMsg(String msg);
}
