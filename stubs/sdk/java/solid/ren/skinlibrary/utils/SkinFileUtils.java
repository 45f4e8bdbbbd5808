package solid.ren.skinlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the skin library's files: skin packages are copied from the assets' "skin" folder to the app's skin folder. */
public class SkinFileUtils {
    public static String getSkinDir(Context context) {
        File dir = new File(context.getFilesDir(), "skin");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void copySkinAssetsToDir(Context context, String name, String toDir) {
        try (InputStream in = context.getAssets().open("skin/" + name);
             OutputStream out = new FileOutputStream(new File(toDir, name))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
