package cn.syrarel.core.utils;

import android.content.Context;
import android.os.Environment;

import cn.syrarel.common.utils.RecordAudioPermissionDetect;

/**
 * Checks before recording and before writing downloads.
 */
public class PermissionCheckUtils {

    /**
     * Only hands the check on to PermissionUtils.record.
     */
    public static void record(Context context, RecordAudioPermissionDetect.OnPermitRecordListener listener) {
        PermissionUtils.record(context, listener);
    }

    /** Whether the shared storage is mounted and writable. */
    public static boolean storageValid() {
        // The constant comes first, so a null state gives false. MEDIA_MOUNTED_READ_ONLY also
        // gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
