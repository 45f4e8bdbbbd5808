package cn.lorrolor.network.imInf.utils.NLogger;

/** How a log line is laid out before it is written. */
public interface FormatStrategy {
    /**
     * priority is a platform log level such as Log.INFO. tag is null for a line without a topic.
     */
    void log(int priority, String tag, String message);
}
