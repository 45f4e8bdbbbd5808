/*
 * Stand-in for the Bugly crash-report SDK, whose native handler and report server can't be had
 * here: caught exceptions that the app reports are written to the log (tag "CrashReport").
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    /**
     * Does nothing here; Bugly installs its crash handler at this point.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception", throwable);
    }
}
