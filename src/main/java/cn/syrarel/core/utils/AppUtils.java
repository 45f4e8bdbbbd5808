/*
 * Reads the running app's own package data: version code and name from PackageInfo, and manifest
 * meta-data through one shared lookup that typed getters wrap with fallback values. Device model,
 * SDK level and release string are copied into static fields when the class loads.
 */
package cn.syrarel.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtils {
  public static String phoneName = android.os.Build.MODEL;
  public static int phoneSDK = android.os.Build.VERSION.SDK_INT;
  public static String phoneVersion = android.os.Build.VERSION.RELEASE;


  /**
   * Looks up the app's own package with no flags, so only the basic PackageInfo fields are filled;
   * callers deal with NameNotFoundException.
   */
  public static PackageInfo getPackage(Context context) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
  }

  public static int version(Context context) {
    // Stays 0 when the package lookup fails.
    int versionCode = 0;
    try {
      PackageInfo packageInfo = AppUtils.getPackage(context);
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {

    }
    return versionCode;
  }

  public static String versionName(Context context) {
    String versionName = "";
    try {
      PackageInfo packageInfo = AppUtils.getPackage(context);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {

    }
    return versionName;
  }

  private static Object getMeta(Context context, String key) {
    try {
      PackageInfo packageInfo = AppUtils.getPackage(context);
      // Meta-data is only filled when GET_META_DATA is requested, and it is null when the manifest
      // declares none, which the next line maps to null.
      android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(packageInfo.packageName, PackageManager.GET_META_DATA).metaData;
      Object object = metaData == null ? null : metaData.get(key);
      Log.e("meta", key + ":" + object);
      return object;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static int getIntMeta(Context context, String key) {
    Object meta = getMeta(context, key);
    if (meta != null) {
      // The cast unboxes an Integer, so a value stored as another type throws ClassCastException;
      // a missing key gives -1.
      return (int)meta;
    }
    return -1;
  }

  public static String getStringMeta(Context context, String key) {
    Object meta = getMeta(context, key);
    if (meta != null) {
      return (String)meta;
    }

    return "";
  }
}
