package cn.syrarel.core.utils;

import java.util.regex.Pattern;

/**
 * Checks of what users type as e-mail address and phone number.
 */
public class PatternUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern TEL = Pattern.compile("^1\\d{10}$");

    public static boolean validEmail(String email) {
        // Null gives false. Spaces around the address are trimmed before matching.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validTel(String tel) {
        // " 13812345678 " passes after the trim. "23812345678" and ten-digit numbers fail.
        return tel != null && TEL.matcher(tel.trim()).matches();
    }
}
