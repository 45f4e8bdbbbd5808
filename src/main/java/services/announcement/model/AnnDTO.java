/*
 * Holds the newest announcement of a course: its id, subject, body and attachments. It is plain
 * data with no logic.
 */
package services.announcement.model;

import java.util.List;

/**
 * The newest announcement of a course, with its text and attachments.
 */
public class AnnDTO {

    private int announcementId;
    private String subject;
    private String message;
    /**
     * Typed as Object, so callers must cast each element; nothing here fixes their shape.
     */
    private List<Object> attachments;

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Object> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }

}
