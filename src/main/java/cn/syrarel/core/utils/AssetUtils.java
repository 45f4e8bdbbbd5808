/*
 * Copies one file from the APK assets to a file-system path, 256 bytes at a time, overwriting any
 * file already at the target; both streams are closed after the loop ends.
 */
package cn.syrarel.core.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

  public static void copyAssetFile(Context context, String assetFileName, String targetPath) throws IOException {
    AssetManager assetManager = context.getAssets();

    InputStream in;
    in = assetManager.open(assetFileName);
    FileOutputStream out = new FileOutputStream(targetPath);
    byte[] buf = new byte[256];
    int len;
    while ((len = in.read(buf)) != -1) {
      out.write(buf, 0, len);
    }
    in.close();
    out.close();
  }
}
