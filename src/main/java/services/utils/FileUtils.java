package services.utils;

import java.io.File;

/**
 * Folder and file operations of the speech resource update.
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Whether the folder exists afterwards (created when missing). */
    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        // A plain file already at path counts as failure and is not replaced.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void delete(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Results of delete are ignored, so a partly deleted folder gives no sign.
        file.delete();
    }

    /** Moves the file (or folder) to dest, replacing what is there. */
    public static void moveFile(String src, String dest) {
        File from = new File(src);
        File to = new File(dest);
        // dest is removed first so the rename has nothing in its way. If renameTo then fails, the
        // old content is gone anyway.
        delete(dest);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        // renameTo fails across file systems, and its result is ignored here.
        from.renameTo(to);
    }
}
