package cn.lorrolor.utils.imageutil;

/**
 * Stand-in for the shrinking of a picture before it is sent (pictures are not sent in this build,
 * see NtUploadFileManager): the picture stays as it is.
 */
public class BitmapUtil {
    public String compressImage(String path) {
        // The same path comes back, so callers send the original file.
        return path;
    }
}
