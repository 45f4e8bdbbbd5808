package cn.lorrolor.network.imInf.utils.NLogger;

/** Writes the module's log lines to a file, through a format strategy. */
public class DiskLogAdapter implements LogAdapter {
    private final FormatStrategy formatStrategy;

    private DiskLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    /**
     * Each call makes a new adapter. Adding two of them to NLogger writes every line twice.
     */
    public static DiskLogAdapter getInstance(FormatStrategy formatStrategy) {
        return new DiskLogAdapter(formatStrategy);
    }

    @Override
    public void log(int priority, String tag, String message) {
        // Passes the line on unchanged; the strategy decides the tag, the layout and where it
        // goes.
        formatStrategy.log(priority, tag, message);
    }
}
