package cn.lorrolor.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The MD5 digest of a text, as 32 hex digits (names files kept for a URL). */
public class MD5Util {
    public static String encode(String text) {
        try {
            // String.valueOf turns a null text into "null", so null still gets a digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask stops a negative byte from printing as ffffff.., so each of the 16
                // bytes gives exactly two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
