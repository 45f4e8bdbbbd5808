/*
 * Routes log lines to a static list of adapters. Every entry point ends in write, which formats
 * the message once and hands the same text to each adapter in the order added. Printer objects
 * only carry a tag, and the static i, e and w use none. All adapter access is synchronized on the
 * class, so adding or clearing adapters is ordered with the writes.
 */
package cn.lorrolor.network.imInf.utils.NLogger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's log: lines go to every added adapter (none while debugging is off). A message
 * with arguments is formatted with String.format; {@link #t} names the line's topic.
 */
public final class NLogger {
    private static final List<LogAdapter> ADAPTERS = new ArrayList<>();

    private NLogger() {
    }

    public static synchronized void addLogAdapter(LogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static synchronized void clearLogAdapters() {
        ADAPTERS.clear();
    }

    /** The lines of one topic. */
    public static Printer t(String tag) {
        return new Printer(tag);
    }

    public static void i(String message, Object... args) {
        new Printer(null).i(message, args);
    }

    public static void e(String message, Object... args) {
        new Printer(null).e(message, args);
    }

    public static void w(String message, Object... args) {
        new Printer(null).w(message, args);
    }

    private static synchronized void write(int priority, String tag, String message, Object... args) {
        // With no adapters, formatting is skipped entirely.
        if (ADAPTERS.isEmpty()) {
            return;
        }
        String line = message;
        // Formatting happens only when arguments are given, so a message with % signs and no
        // arguments passes unchanged. A format that fails, such as "%d" with a string argument,
        // falls back to the raw message.
        if (message != null && args != null && args.length > 0) {
            try {
                line = String.format(message, args);
            } catch (RuntimeException e) {
                line = message;
            }
        }
        for (LogAdapter adapter : ADAPTERS) {
            // String.valueOf turns a null message into the text null, so adapters never receive
            // null.
            adapter.log(priority, tag, String.valueOf(line));
        }
    }

    /** Writes lines under one topic. */
    public static final class Printer {
        private final String tag;

        private Printer(String tag) {
            this.tag = tag;
        }

        public void i(String message, Object... args) {
            write(Log.INFO, tag, message, args);
        }

        public void d(String message, Object... args) {
            write(Log.DEBUG, tag, message, args);
        }

        public void w(String message, Object... args) {
            write(Log.WARN, tag, message, args);
        }

        public void e(String message, Object... args) {
            write(Log.ERROR, tag, message, args);
        }

        public void json(String json) {
            // No arguments are passed, so JSON text is never run through String.format.
            write(Log.DEBUG, tag, json);
        }
    }
}
