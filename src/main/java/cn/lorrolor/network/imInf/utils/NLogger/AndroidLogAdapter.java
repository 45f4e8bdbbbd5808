package cn.lorrolor.network.imInf.utils.NLogger;

/** Writes the module's log lines to the platform log, through a format strategy. */
public class AndroidLogAdapter implements LogAdapter {
    private final FormatStrategy formatStrategy;

    private AndroidLogAdapter(FormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public static AndroidLogAdapter getInstance(FormatStrategy formatStrategy) {
        return new AndroidLogAdapter(formatStrategy);
    }

    @Override
    public void log(int priority, String tag, String message) {
        // Every line is passed on. No priority is filtered here.
        formatStrategy.log(priority, tag, message);
    }
}
