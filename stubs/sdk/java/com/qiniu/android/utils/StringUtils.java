// Stand-in for the Qiniu cloud-storage SDK, which can't be had here: its string helper.
package com.qiniu.android.utils;

public final class StringUtils {
    public static String join(String[] array, String sep) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(sep);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }
}
