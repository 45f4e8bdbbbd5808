package services.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the dates that lists and detail pages show.
 */
public class DateUtil {
    /**
     * Tried in order, longest first. "yyyy-MM-dd" would read "2026-12-14 09:30" as midnight,
     * because parse(String) ignores trailing text.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Whether the moment has passed. */
    public static boolean isExpire(Date date) {
        // A null date throws a NullPointerException.
        return date.getTime() < System.currentTimeMillis();
    }

    /** Milliseconds formatted with the pattern, e.g. "MM-dd". */
    public static String parseDateLong(long time, String pattern) {
        // A new SimpleDateFormat per call, because that class is not safe to share across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** A date of the form yyyy-MM-dd HH:mm:ss (or without seconds or time), or null when it is none. */
    public static Date parse(String text) {
        for (String pattern : PARSE_PATTERNS) {
            try {
                // Lenient by default, so "2026-13-01" rolls over into January of the next year
                // instead of failing.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    /** e.g. 2026-12-14 09:30 */
    public static String toDateString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** e.g. 2026-12-14 09:30:05 */
    public static String toLongDateString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** e.g. 2026-12-14 */
    public static String toLongDayString(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** e.g. 12-14 */
    public static String toSimpleDateString(Date date) {
        return format(date, "MM-dd");
    }

    /** A file name made of the current time, e.g. 20261214093005 */
    public static String getTempFileName() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
