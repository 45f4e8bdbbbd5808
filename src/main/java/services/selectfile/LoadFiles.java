/*
 * Asks the media store's content provider for file paths and sizes, newest modified first. Each
 * row whose file still exists becomes a FileInfo. Documents and archives are found in the general
 * files table by name suffix, while images, video and audio come unfiltered from their own media
 * tables. All five public methods go through query.
 */
package services.selectfile;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the files of this device that the media store knows, by kind. Each method returns
 * null where the media store can't be asked.
 */
public class LoadFiles {

    /**
     * Each suffix becomes one LIKE placeholder, so DOC gives eight conditions joined by OR.
     */
    private static final String[] DOC = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    private static final String[] OTHER = {"zip", "rar"};

    public static List<FileInfo> loadDoc(Context context) {
        return query(context, MediaStore.Files.getContentUri("external"), DOC);
    }

    public static List<FileInfo> loadOtherFile(Context context) {
        return query(context, MediaStore.Files.getContentUri("external"), OTHER);
    }

    public static List<FileInfo> loadImages(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static List<FileInfo> loadVideo(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    public static List<FileInfo> loadMP3(Context context) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * The files under uri that still exist; with suffixes, only those whose name ends in one of
     * them.
     */
    private static List<FileInfo> query(Context context, Uri uri, String... suffixes) {
        // For the suffixes zip and rar the clause becomes "_data LIKE ? OR _data LIKE ?" with the
        // args "%.zip" and "%.rar". SQLite's LIKE ignores ASCII case, so "A.ZIP" matches too.
        StringBuilder where = new StringBuilder();
        String[] args = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            where.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
            args[i] = "%." + suffixes[i];
        }
        // The projection order fixes the indexes read below: 0 is the path and 1 the size. With no
        // suffixes the selection is null, so every row of that table comes back.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE},
                suffixes.length == 0 ? null : where.toString(), suffixes.length == 0 ? null : args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // ContentResolver.query returns null when the provider can't be reached.
        if (cursor == null) {
            return null;
        }
        List<FileInfo> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File f = new File(path);
                // Rows whose file was deleted after the media store indexed it are dropped.
                if (!f.exists()) {
                    continue;
                }
                String name = f.getName();
                // The type is the text after the last dot, or "" when there is none; FileInfo
                // lowercases it.
                int dot = name.lastIndexOf('.');
                list.add(new FileInfo(name, path, cursor.getLong(1), dot < 0 ? "" : name.substring(dot + 1)));
            }
        } finally {
            // Closing in finally frees the cursor even when reading a row throws.
            cursor.close();
        }
        return list;
    }
}
