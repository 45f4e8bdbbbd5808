package cn.lorrolor.network.connect.mqtt;

/** Whether the broker took a published message. */
public interface NSendMessageCallback {
    /**
     * Called when the broker took the message. onFailed is called when it did not.
     */
    void onSuccessed();

    void onFailed();
}
