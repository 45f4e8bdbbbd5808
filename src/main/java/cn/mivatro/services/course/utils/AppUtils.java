/*
 * Collects device and app facts: the build model and OS version fields are read once at class
 * load, then the app's version code and name, values from the manifest's application meta-data,
 * and a storage directory path. Every lookup goes through getPackage, which asks the package
 * manager about the context's own package. The version and meta-data readers turn a failed lookup
 * into a default value instead of throwing.
 */
package cn.mivatro.services.course.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AppUtils {

    public AppUtils() {
    }

    /**
     * These are copied from Build when the class is first loaded. They are public and non-final,
     * so any caller can overwrite them.
     */
    public static String phoneName = android.os.Build.MODEL;
    public static int phoneSDK = android.os.Build.VERSION.SDK_INT;
    public static String phoneVersion = android.os.Build.VERSION.RELEASE;

    public static PackageInfo getPackage(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int version(Context context) {
        try {
            // If the package lookup fails, this returns 0, and versionName below returns an empty
            // string.
            return getPackage(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String versionName(Context context) {
        try {
            return getPackage(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads the application meta-data bundle for the package name from getPackage. It returns the
     * raw value for key, or null when the bundle is missing, the key is absent or the lookup
     * fails. Every call logs the key and value at error level.
     */
    private static Object getMeta(Context context, String key) {

        Object obj;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(getPackage(context).packageName, PackageManager.GET_META_DATA);
            obj = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            Log.e("meta", key + ":" + obj);
            return obj;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getIntMeta(Context context, String key) {
        Object ret = getMeta(context, key);
        if (ret != null) {
            // The cast throws ClassCastException if the stored value is not an Integer. A missing
            // key gives -1.
            return (Integer) ret;
        }
        return -1;
    }

    public static String getStringMeta(Context context, String key) {
        Object ret = getMeta(context, key);
        if (ret != null) {
            return (String) ret;
        }
        return "";
    }

    /**
     * 获取应用存储目录路径，SD卡不可用或目录无法创建时使用缓存目录
     */
    public static String appDirectory(Context context) throws PackageManager.NameNotFoundException {
        String sDPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // This is a hidden folder named "." plus the package name, directly under the external
            // storage root. mkdir creates only this last folder.
            sDPath = Environment.getExternalStorageDirectory().toString() + "/." + getPackage(context).packageName;
            File dir = new File(sDPath);
            if (!dir.exists()) {
                if (dir.mkdir()) {
                    return sDPath;
                } else {
                    Log.e("growth", "permission is invalid");
                    return context.getCacheDir().getAbsolutePath();
                }
            } else {
                // An existing path is returned without checking that it is a directory or
                // writable.
                return sDPath;
            }
        }
        Log.e("growth", "SD is invalid");
        return context.getCacheDir().getAbsolutePath();
    }

}
