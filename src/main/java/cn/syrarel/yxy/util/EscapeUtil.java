/*
 * Walks the string once, copying plain characters and turning each valid escape into one char; a
 * percent sign without enough hex digits after it is copied as it is.
 */
package cn.syrarel.yxy.util;

/**
 * JavaScript's unescape(): %XX and %uXXXX sequences back to characters (what the H5 pages send
 * through escape()).
 */
public class EscapeUtil {

    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            // The %u form is tried first: "%u0041" gives 'A' and moves i by 6, while "%uZZ" fails
            // both checks and its '%' is copied.
            if (c == '%' && i + 1 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
                // Four hex digits fit in 16 bits, so the cast to char loses nothing.
                out.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                i += 6;
            } else if (c == '%' && isHex(src, i + 1, 2)) {
                // "%41" gives 'A' and moves i by 3; a '%' at the end of the string is copied.
                out.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String s, int from, int count) {
        // This bound keeps charAt and the caller's substring inside the string near its end.
        if (from + count > s.length()) {
            return false;
        }
        for (int k = from; k < from + count; k++) {
            if (Character.digit(s.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
