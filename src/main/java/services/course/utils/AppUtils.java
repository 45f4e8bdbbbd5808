/*
 * Reads device and package facts for the running app: build model and SDK, the installed version
 * code and name, manifest meta-data values, and a storage directory. Failed lookups fall back to
 * 0, an empty string, -1 or the cache directory instead of throwing, except in getPackage and
 * appDirectory, which declare NameNotFoundException.
 */
package services.course.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.syrarel.yxy.LEIApplication;

import java.io.File;

public class AppUtils {
    /**
     * These three values are captured once, when the class is loaded, from android.os.Build.
     */
    public static String phoneName = Build.MODEL;
    public static int phoneSDK = Build.VERSION.SDK_INT;
    public static String phoneVersion = Build.VERSION.RELEASE;


    public static PackageInfo getPackage(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int version(Context context) {
        int version = 0;
        try {
            PackageInfo pi = getPackage(context);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String versionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = getPackage(context);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Fetches the application info with GET_META_DATA so that the manifest's meta-data bundle is
     * filled; every lookup, including misses, is logged at error level.
     */
    private static Object getMeta(Context context, String name) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(getPackage(context).packageName, PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // metaData is null when the manifest declares no meta-data; that reads as no value.
            Object v = bundle == null ? null : bundle.get(name);
            Log.e("meta", name + ":" + v);
            return v;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getIntMeta(Context context, String name) {
        Object v = getMeta(context, name);
        // A missing key gives -1; the manifest value must be stored as an integer for the Integer
        // cast to succeed.
        return v != null ? (Integer) v : -1;
    }

    public static String getStringMeta(Context context, String name) {
        Object v = getMeta(context, name);
        return v != null ? (String) v : "";
    }


    /**
     * When external storage is mounted, uses a folder named fileDir followed by "." and the
     * package name, creating it if absent; if mkdir fails or storage is not mounted, the app's
     * cache directory is returned instead.
     */
    public static String appDirectory(Context context) throws PackageManager.NameNotFoundException {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = LEIApplication.getInstance().fileDir+"." + getPackage(context).packageName;
            File folder = new File(path);
            if (!folder.exists()) {
                // mkdir creates only the last path element, so this also falls back when fileDir
                // itself does not exist.
                boolean result = folder.mkdir();
                if (!result) {
                    path = context.getCacheDir().getAbsolutePath();
                    Log.e("growth", "permission is invalid");
                }
            }
        } else {
            path = context.getCacheDir().getAbsolutePath();
            Log.e("growth", "SD is invalid");
        }
        return path;
    }

}
