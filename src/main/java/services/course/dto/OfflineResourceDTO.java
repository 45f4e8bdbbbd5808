package services.course.dto;

import java.io.Serializable;

/**
 * An offline package file of a page (MOOC courses): its URL and its size in bytes.
 */
public class OfflineResourceDTO implements Serializable {
    /**
     * Null until setUrl is called.
     */
    private String url;
    /**
     * A long, so a file over 2,147,483,647 bytes still fits.
     */
    private long contentSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }
}
