package cn.lorrolor.uiview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji of the phone's keyboard in a text sent to the desk: each character outside the basic
 * plane is written as [e]hex[/e] (encode), and turned back (decode). Other text stays as it is.
 */
public class NPhoneEmoji {
    private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]+)\\[/e\\]");

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        // Walks by code point, so a surrogate pair becomes one code, never two halves.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                // Lower-case hex without padding, e.g. U+1F600 becomes [e]1f600[/e].
                out.append("[e]").append(Integer.toHexString(cp)).append("[/e]");
            } else {
                out.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps a decoded "$" or "\" literal. A value above 10FFFF makes
            // toChars throw, and one too long for an int makes parseInt throw.
            m.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1), 16)))));
        }
        m.appendTail(out);
        return out.toString();
    }
}
