/*
 * Holds one row of the announcement list: its id, subject, author name and creation time. It is
 * plain data with no logic.
 */
package services.announcement.model;

/**
 * One announcement in the announcement list.
 */
public class AnnouncementDTO {

    private int announcementId;
    private String subject;
    private String userName;
    /**
     * Zero when not set; nothing here formats or converts it.
     */
    private long createDate;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

}
