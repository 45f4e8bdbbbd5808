package cn.syrarel.yxy.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Storage checks and stream reading.
 */
public class ApplicationUtil {
    /** Space a course download needs at least. */
    private static final long MIN_FREE_SPACE = 50L * 1024 * 1024;

    /** The app's folder on the shared storage, or null (with a toast) when the storage is missing. */
    public static String getSpaceDirectory(Context context) {
        return services.utils.ApplicationUtil.getSpaceDirectory(context);
    }

    /** Whether the shared storage is there and has room for a download. */
    public static boolean checkSpaceAvailability(Context context) {
        // Without mounted shared storage the answer is false, before StatFs touches the path.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The comparison is strict: exactly 50 MiB free counts as too little.
        return stat.getAvailableBytes() > MIN_FREE_SPACE;
    }

    public static byte[] getBytesFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reading stops at end of stream (-1). The stream is left open for the caller to close.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
