/*
 * Holds one picked file's name, path, size and lowercased suffix. It answers which picker group
 * the file falls in by comparing that suffix with fixed lists. The lists share no suffix, so a
 * file belongs to at most one group, and a suffix in none of them belongs to no group.
 */
package services.selectfile;

import android.net.Uri;

import java.io.File;

/**
 * A file of this device offered by the file picker: name, path, size and type (the file name's
 * suffix without the dot, e.g. "pdf"). The isXxx tests sort it into the picker's groups.
 */
public class FileInfo {

    private String file_name;
    private String file_path;
    private long file_size;
    private String file_type;

    public FileInfo(String fileName, String filePath, long fileSize, String fileType) {
        this.file_name = fileName;
        this.file_path = filePath;
        this.file_size = fileSize;
        // Lowercasing here makes the exact comparisons in typeIn case-blind, e.g. "PDF" passes
        // isPdf; a null type becomes "" and matches no list.
        this.file_type = fileType == null ? "" : fileType.toLowerCase();
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public long getFile_size() {
        return file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public Uri getUri() {
        return Uri.fromFile(new File(file_path));
    }

    private boolean typeIn(String... types) {
        for (String t : types) {
            if (t.equals(file_type)) {
                return true;
            }
        }
        return false;
    }

    public boolean isWord() {
        // Plain text files count as part of the Word group.
        return typeIn("doc", "docx", "txt");
    }

    public boolean isPpt() {
        return typeIn("ppt", "pptx");
    }

    public boolean isPdf() {
        return typeIn("pdf");
    }

    public boolean isExcel() {
        return typeIn("xls", "xlsx");
    }

    public boolean isAudio() {
        return typeIn("mp3", "wav", "amr", "aac", "m4a");
    }

    public boolean isVideo() {
        return typeIn("mp4", "3gp", "avi", "mov", "mkv", "wmv", "flv");
    }

    public boolean isImage() {
        return typeIn("jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    public boolean isZip() {
        return typeIn("zip", "rar");
    }
}
