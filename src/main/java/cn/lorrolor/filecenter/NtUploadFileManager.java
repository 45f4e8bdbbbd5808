package cn.lorrolor.filecenter;

/**
 * Stand-in for the desk's file service, where pictures, voice and video of the chat are uploaded:
 * nothing is uploaded (the answer is empty), so such a message stays unsent.
 */
public class NtUploadFileManager {
    /** The kinds of file. */
    public enum FileType {
        PICTURE, VOICE, VEDIO
    }

    private static final NtUploadFileManager INSTANCE = new NtUploadFileManager();

    public static NtUploadFileManager getInstance() {
        return INSTANCE;
    }

    public String upLoadFile(String filePath, FileType type) {
        // The answer is always empty, whatever the file or its kind, so no uploaded file is ever
        // named.
        return "";
    }
}
