package cn.syrarel.yxy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import cn.syrarel.yxy.LEIApplication;

/**
 * Files of downloads: kinds by extension or mime type, sizes as text, paths, and intents that open
 * a file or install an APK.
 */
public class FileUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static boolean existFile(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    public static void makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The folder downloads are saved in: "download/" under the app's storage root. */
    public static String getSdcard1DownloadPath() {
        File dir = new File(LEIApplication.getInstance().fileDir + "download");
        makeDir(dir);
        return dir.getAbsolutePath();
    }

    /** A path as a full local path: a file:// address loses its scheme, a relative path is under the storage root. */
    public static String localFileFullPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        if (path.startsWith("/") || path.contains("://")) {
            return path;
        }
        return LEIApplication.getInstance().fileDir + path;
    }

    /** e.g. 1536 gives "1.5KB", 0 gives "0B". */
    public static String getFileSize(long size) {
        return getFileSizeNoUnit(size) + getFileSizeUnit(size);
    }

    /** The number of {@link #getFileSize}: "1.5" for 1536. */
    public static String getFileSizeNoUnit(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
    }

    /** The unit of {@link #getFileSize}: "KB" for 1536. */
    public static String getFileSizeUnit(long size) {
        int unit = 0;
        for (double value = size; value >= 1024 && unit < UNITS.length - 1; value /= 1024) {
            unit++;
        }
        return UNITS[unit];
    }

    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static boolean hasExtension(String name, String... extensions) {
        String ext = extension(name);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAudioFile(String name) {
        return hasExtension(name, "mp3", "wav", "aac", "amr", "m4a", "ogg", "wma");
    }

    public static boolean isVideoFile(String name) {
        return hasExtension(name, "mp4", "3gp", "avi", "mov", "flv", "mkv", "wmv", "m3u8");
    }

    public static boolean isImageFile(String name) {
        return hasExtension(name, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    /** An office document or text file (what the document preview opens). */
    public static boolean isWordFile(String name) {
        return hasExtension(name, "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    }

    /** By mime type. */
    public static boolean isWord(String mimeType) {
        return mimeType != null && (mimeType.equals("application/msword") || mimeType.contains("wordprocessingml"));
    }

    public static boolean isExcel(String mimeType) {
        return mimeType != null && (mimeType.equals("application/vnd.ms-excel") || mimeType.contains("spreadsheetml"));
    }

    public static boolean isPPT(String mimeType) {
        return mimeType != null && (mimeType.equals("application/vnd.ms-powerpoint") || mimeType.contains("presentationml"));
    }

    public static boolean isPDF(String mimeType) {
        return "application/pdf".equals(mimeType);
    }

    /** The content:// URI under which the manifest's FileProvider hands the file to another app. */
    public static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** An intent that opens the file in an app for its type, or null when the file is not there. */
    public static Intent openFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri(LEIApplication.getInstance(), file), mime == null ? "*/*" : mime);
        return intent;
    }

    /** An intent that installs the APK. */
    public static Intent getApkFileIntent(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri(activity, new File(path)), "application/vnd.android.package-archive");
        return intent;
    }
}
