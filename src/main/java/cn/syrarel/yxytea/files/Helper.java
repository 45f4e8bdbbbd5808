package cn.syrarel.yxytea.files;

import java.text.DecimalFormat;

/**
 * File helpers of the teacher screens.
 */
public class Helper {

    /**
     * A size in bytes as text with the largest fitting unit, e.g. 1536 gives "1.5KB".
     */
    public static String formatFromSize(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
