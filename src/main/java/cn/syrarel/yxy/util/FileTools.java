package cn.syrarel.yxy.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files and content URIs: suffixes, names and copies.
 */
public class FileTools {

    /**
     * The suffix with its dot, e.g. ".pdf"; empty where the name has none.
     */
    public static String getFileSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The dot is kept and the rest is lowercased in the default locale: "a.B.PDF" gives
        // ".pdf". A name like ".nomedia" counts wholly as its suffix.
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    /**
     * The media store's content URI of a file, or its file URI where the media store does not
     * know it.
     */
    public static Uri getFileUri(Context context, String filePath) {
        Uri files = MediaStore.Files.getContentUri("external");
        // Matches rows whose DATA column equals the absolute path; only the first matching row is
        // used.
        Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{filePath}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(files, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        return Uri.fromFile(new File(filePath));
    }

    /**
     * The display name of the content behind the URI, or its last path segment.
     */
    public static String getUriFileName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                // A null display name falls back to the URI's last path segment, which may itself
                // be null.
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Copies the content behind the URI into the file at savePath (its folders are made).
     *
     * @return whether the copy was made
     */
    public static boolean saveUriToFile(Context context, Uri uri, String savePath) {
        File target = new File(savePath);
        // The result of mkdirs is not checked; if the folders are missing, opening the output
        // stream throws and the method returns false.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // By this point the output file is already created or truncated, so a null input
            // stream leaves an empty file behind.
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            // read waits for at least one byte or returns -1 at the end, so the loop stops only at
            // end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
