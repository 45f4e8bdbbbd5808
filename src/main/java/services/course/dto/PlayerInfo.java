package services.course.dto;

import java.io.Serializable;

/**
 * The latest H5 course player: its version and the URL of its zip.
 */
public class PlayerInfo implements Serializable {
    /**
     * Number of the player release. url points to the zip of that same release.
     */
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
