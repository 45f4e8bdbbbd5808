/*
 * Holds one row of the discussion list as plain data, adding an id, title, author name and two
 * timestamps to the inherited start time. It has no logic.
 */
package services.activity.model;

/**
 * One discussion row; times in milliseconds.
 */
public class DiscussItemModelDto extends ActivityModelItemDto {

    private int discussionId;
    private String title;
    private String userName;
    /**
     * Together with endTime and the inherited startTime, a row carries three separate timestamps
     * that nothing here keeps in order.
     */
    private long createDate;
    private long endTime;

    public int getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
