/*
 * Formats each log call into one line and one tag, then passes both to the LogStrategy when the
 * builder set one, or straight to the platform log when it did not. Instances are made only
 * through the Builder, and the constructor copies its settings into final fields, so changing a
 * builder after build() does not alter a strategy it already built.
 */
package cn.lorrolor.network.imInf.utils.NLogger;

import android.util.Log;

/** Lays a log line out for the platform log: the thread in front when asked, under one tag. */
public class PrettyFormatStrategy implements FormatStrategy {
    private final boolean showThreadInfo;
    private final LogStrategy logStrategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceTag, String message) {
        // The thread is read at call time, so it names the thread doing the logging; for example,
        // "hi" logged on thread "main" becomes "[main] hi".
        String line = showThreadInfo ? "[" + Thread.currentThread().getName() + "] " + message : message;
        // A per-call tag is joined to the base tag with a dash, so "NLogger" and "net" give
        // "NLogger-net"; a null onceTag leaves the base tag alone.
        String fullTag = onceTag == null ? tag : tag + "-" + onceTag;
        if (logStrategy != null) {
            logStrategy.log(priority, fullTag, line);
        } else {
            Log.println(priority, fullTag, line);
        }
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private LogStrategy logStrategy;
        private String tag = "NLogger";

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        /** How many calling methods a line names; lines here name none. */
        public Builder methodCount(int count) {
            return this;
        }

        public Builder logStrategy(LogStrategy strategy) {
            logStrategy = strategy;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
