/*
 * Holds one row of the combined activity list as the server sends it, adding fields for each kind
 * of activity to the start time inherited from ActivityModelItemDto. It has no logic: each getter
 * returns what was set, so unset ints read 0, longs read 0 and classes reads null.
 */
package services.activity.model;

import java.util.List;

/**
 * One row of the all-activities list. relationType says which kind of activity it is (1 attendance,
 * 2 vote, 3 question, 4-6 homework, 7 live, 9 discussion, 10 choose, 11 grade); dates in milliseconds.
 */
public class ActivityAllItemDto extends ActivityModelItemDto {

    private int relationType;
    /**
     * Read together with relationType; this class does not check that the two fit each other.
     */
    private int relationId;
    private String title;
    private String publisher;
    /**
     * Kept separate from publishStatus, and no helper here interprets either code, unlike isDraft
     * in ClassRoomItemModelTeaDto.
     */
    private int status;
    private int publishStatus;
    private int flag;
    private int scoreType;
    /**
     * Stays 0 when the server leaves it out, which rows for kinds other than live may do.
     */
    private int roomId;
    /**
     * Separate from the inherited startTime; the two are filled independently and nothing keeps
     * them equal.
     */
    private long startDate;
    private long endDate;
    private long createDate;
    /**
     * Stays null unless set, unlike the list in ActivityAllDto, which starts empty, so check it
     * before iterating.
     */
    private List<String> classes;

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

}
