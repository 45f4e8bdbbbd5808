package cn.lorrolor.network.imInf.utils.NLogger;

/** Writes one formatted log line. */
public interface LogStrategy {
    /**
     * Gets the tag already joined and the line already laid out.
     */
    void log(int priority, String tag, String message);
}
