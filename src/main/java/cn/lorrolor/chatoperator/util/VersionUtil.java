/*
 * True when the device's API level is below sdk; for example, lowerThan(23) on API 22 is true.
 */
package cn.lorrolor.chatoperator.util;

import android.os.Build;

/** The device's Android version. */
public class VersionUtil {
    public static boolean lowerThan(int sdk) {
        return Build.VERSION.SDK_INT < sdk;
    }
}
