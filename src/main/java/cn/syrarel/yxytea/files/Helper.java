package cn.syrarel.yxytea.files;

import cn.syrarel.yxy.util.FileUtil;

/**
 * File helpers of the teacher screens.
 */
public class Helper {

    /**
     * A size in bytes as text with the largest fitting unit, e.g. 1536 gives "1.5KB".
     */
    public static String formatFromSize(long size) {
        // The units and the rounding are those of FileUtil.getFileSize.
        return FileUtil.getFileSize(size);
    }
}
