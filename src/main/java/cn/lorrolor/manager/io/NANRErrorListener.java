package cn.lorrolor.manager.io;

/** Told when the app's main thread stopped answering. */
public interface NANRErrorListener {
    /**
     * Called once the main thread is found not answering.
     */
    void handleAnrError();
}
