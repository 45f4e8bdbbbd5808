package cn.syrarel.files;

/**
 * The kinds of files the file picker shows, and how it hears that a look-up is done.
 */
public class FileManager {

    public enum FileFilter {
        /** documents: word, slides, pdf, sheets */
        WORD,
        /** audio and video */
        MEDIA,
        /** archives */
        ZIP,
        /** pictures */
        PICTURE
    }

    public interface OnFileSetUpdated {
        void queryFinished();

        void queryMatched();
    }
}
