package cn.lorrolor.manager.io;

/** A desk agent's app: told of the IM connection and of every raw message. */
public interface NWaiterListener {
    void onIMConnectStatus(boolean available, int status);

    /**
     * Each message is given as raw text, before any parsing.
     */
    void onReceiveMsg(String msg);
}
