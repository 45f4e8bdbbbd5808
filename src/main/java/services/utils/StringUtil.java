package services.utils;

/**
 * Checks on strings from the server.
 */
public class StringUtil {

    /** Not null, not blank and not the text "null". */
    public static boolean valid(String s) {
        // For example, " NULL " is not valid. Surrounding spaces are allowed around real text.
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    /** An http(s) address. */
    public static boolean validUrl(String s) {
        return valid(s) && (s.trim().startsWith("http://") || s.trim().startsWith("https://"));
    }

    /** "" for what is not {@link #valid}, else the string. */
    public static String replaceNull(String s) {
        return valid(s) ? s : "";
    }
}
