package cn.lorrolor.utils.common;

import java.util.Locale;

/** Durations as text. */
public class TimeTool {
    /** Seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String getTimeStrBySecond(int seconds) {
        // For example, 3725 gives 1:02:05 and 65 gives 01:05. Locale.US keeps the digits ASCII.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
