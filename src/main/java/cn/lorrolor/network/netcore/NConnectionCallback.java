package cn.lorrolor.network.netcore;

/** The end of a connect attempt. */
public interface NConnectionCallback {
    void onSuccessed();

    /**
     * Called when the attempt ended without a connection.
     */
    void onFailed();
}
