package services.utils;

/**
 * JavaScript's escape(): ASCII letters, digits and @*_+-./ stay, other characters below 256
 * become %XX and the rest %uXXXX, so the H5 pages can unescape() the text.
 */
public class EscapeUtils {

    public static String escape(String src) {
        // Sized for the worst case, where each char becomes six chars (%uXXXX).
        StringBuilder out = new StringBuilder(src.length() * 6);
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            // c < 128 keeps non-ASCII letters such as é out of the pass-through branch. A null src
            // throws.
            if (Character.isLetterOrDigit(c) && c < 128 || "@*_+-./".indexOf(c) >= 0) {
                out.append(c);
            } else if (c < 256) {
                out.append('%');
                // Pads to two digits, so '\n' (10) becomes %0A.
                if (c < 16) {
                    out.append('0');
                }
                out.append(Integer.toHexString(c).toUpperCase());
            } else {
                out.append("%u");
                String hex = Integer.toHexString(c).toUpperCase();
                // Pads to four digits, so char 0x3A9 becomes %u03A9.
                for (int k = hex.length(); k < 4; k++) {
                    out.append('0');
                }
                out.append(hex);
            }
        }
        return out.toString();
    }
}
