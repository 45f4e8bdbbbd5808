/*
 * Holds the fields shared by every homework row. HomeWorkModelStu and HomeWorkModelTea extend it
 * with data for each viewer, and it adds no logic of its own.
 */
package services.activity.model;

/**
 * One homework row; times in milliseconds.
 */
public class HomeWorkModel extends ActivityModelItemDto {

    private int id;
    private String homeworkTitle;
    private String publisher;
    /**
     * Nothing here maps its values to names, and it is separate from the type filter of the
     * request models.
     */
    private int type;
    private int flag;
    /**
     * Stored next to the inherited startTime; nothing checks that the end comes after the start.
     */
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
