package cn.lorrolor.network.imInf;

/** Told whether each connect attempt of the IM connection succeeded. */
public interface NClientCallback {
    /**
     * Called for each attempt, so a reconnecting connection reports more than once.
     */
    void onLoginStatus(boolean success);
}
