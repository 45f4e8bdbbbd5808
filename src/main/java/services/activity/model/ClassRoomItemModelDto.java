/*
 * Describes one classroom interaction entry, adding to the fields inherited from
 * ActivityModelItemDto who published it, which kind of interaction it points to and where it
 * stands in time. relationType and timeStatus are plain ints meant to hold the constants declared
 * here, and the setters store any int without checking it.
 */
package services.activity.model;

/***
 * 课堂互动 item
 */

public class ClassRoomItemModelDto extends ActivityModelItemDto {
    /**
     * Values for timeStatus. timeDisplay is a separate preformatted string and is not computed
     * from this status here, so the two can disagree if set separately.
     */
    public static final int TIME_STATUS_NOT_START = 1;
    public static final int TIME_STATUS_IN_PROGRESS = 2;
    public static final int TIME_STATUS_END = 3;

    /**
     * Values for relationType. relationId is read together with it to identify the record of that
     * kind.
     */
    public static final int RELATION_TYPE_ATTENDANCE = 1;
    public static final int RELATION_TYPE_VOTE = 2;
    public static final int RELATION_TYPE_ANSWER = 3;
    public static final int RELATION_TYPE_CHOOSE = 4;
    public static final int RELATION_TYPE_GRADE = 5;

    private String publisher;
    private int relationType;
    private int relationId;
    private String title;
    private String timeDisplay;
    private int timeStatus;
    /**
     * scoreType is public as well as having accessors, so it can be written directly without going
     * through setScoreType.
     */
    public int scoreType;

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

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

    public String getTimeDisplay() {
        return timeDisplay;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public void setTimeDisplay(String timeDisplay) {
        this.timeDisplay = timeDisplay;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }
}
