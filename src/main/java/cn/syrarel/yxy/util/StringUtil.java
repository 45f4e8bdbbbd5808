package cn.syrarel.yxy.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Checks and joins of strings the screens use.
 */
public class StringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** Not null and not blank. */
    public static boolean valid(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** Equal, null counting as equal to null. */
    public static boolean eqStr(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmail(String s) {
        // Surrounding spaces are trimmed before matching.
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    /** The items joined with commas, e.g. "3,5,8". */
    public static String List2S(ArrayList<String> list) {
        // Both a null list and an empty list give "".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** How many course ids are selected, as text: "2" for {"3", "5"}; blank ids are not counted. */
    public static String getCourse(String[] ids) {
        int count = 0;
        // ids must not be null. {"3", " ", null} gives "1".
        for (String id : ids) {
            if (valid(id)) {
                count++;
            }
        }
        return String.valueOf(count);
    }
}
