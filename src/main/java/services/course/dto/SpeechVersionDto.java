/*
 * Serializable data holder pairing a resource version number with the address its files are
 * downloaded from; it only stores and returns these two values through its getters and setters.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * Version of the speech-scoring resources and where to download them.
 */
public class SpeechVersionDto implements Serializable {
    private int version;
    private String downloadUrl;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
