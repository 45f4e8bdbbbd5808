/*
 * Offers overloads that take an archive as a File or a path, with or without a password, and
 * funnel into the three-argument File overload; the path overloads reject an empty path with
 * NullPointerException. unZipAssetZipFile first copies an asset to targetPath and then passes that
 * path on.
 */
package cn.syrarel.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class ZipUtils {
  public static void unZip(File src, String destFolder) throws ZipException {
    unZip(src, destFolder, null);
  }

  public static void unZip(File src, String destFolder, String password) throws ZipException, NullPointerException {
    // TextUtils.isEmpty treats both null and the empty string as empty, so either one throws.
    if (TextUtils.isEmpty(destFolder)) {
      throw new NullPointerException("folder is null");
    }
  }

  public static void unZip(String srcFilePath, String destFolder) throws ZipException {
    if (TextUtils.isEmpty(srcFilePath)) {
      throw new NullPointerException("zipFile is null");
    }

    unZip(new File(srcFilePath), destFolder);
  }

  public static void unZip(String srcFilePath, String destFolder, String password) throws ZipException {
    if (TextUtils.isEmpty(srcFilePath)) {
      throw new NullPointerException("zipFile is null");
    }

    unZip(new File(srcFilePath), destFolder, password);
  }

  public static void unZipAssetZipFile(Context context, String assetFileName, String targetPath, String destFolder) throws PackageManager.NameNotFoundException
    , IOException, ZipException {
    // targetPath is both the copy's destination and the archive path handed to unZip, so the copy
    // runs first.
    AssetUtils.copyAssetFile(context, assetFileName, targetPath);
    unZip(targetPath, destFolder);
  }
}
