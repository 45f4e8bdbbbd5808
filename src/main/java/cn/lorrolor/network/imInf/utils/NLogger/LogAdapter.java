package cn.lorrolor.network.imInf.utils.NLogger;

/** Where the module's log lines go. */
public interface LogAdapter {
    /**
     * Called by NLogger under its class lock. message is never null there.
     */
    void log(int priority, String tag, String message);
}
