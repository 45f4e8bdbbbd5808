/*
 * Extends the student textbook record with course naming and type, the current unit and activity
 * with their ids, and several int and string status values for one learner. It carries data only,
 * with no checks or derived values. Every field declared here except associated also appears, with
 * the same type, in TextBookPlanDto.TextbookBean, so the two can be filled from one another field
 * by field.
 */
package services.course.dto;

public class TextBookMyDto extends TextBookStuDto {
    private String courseName;
    private int courseType;
    private int inUCC;
    private String currentUnit;
    private int currentUnitID;
    private String currentActivity;
    private int currentActivityID;
    private int relationType;
    /**
     * timeConsuming is kept as a String while score and remaining are ints, so any number inside
     * it is formatted or parsed outside this class.
     */
    private String timeConsuming;
    private int remaining;
    private int score;
    private int associated;


    public String getCourseName() {
        return courseName;
    }

    /**
     * The parameter is named courseCode, yet the value is stored as courseName and returned
     * unchanged by getCourseName.
     */
    public void setCourseName(String courseCode) {
        this.courseName = courseCode;
    }


    public int getInUCC() {
        return inUCC;
    }

    public void setInUCC(int inUCC) {
        this.inUCC = inUCC;
    }

    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
    }

    public int getCurrentUnitID() {
        return currentUnitID;
    }

    public void setCurrentUnitID(int currentUnitID) {
        this.currentUnitID = currentUnitID;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String currentActivity) {
        this.currentActivity = currentActivity;
    }

    public int getCurrentActivityID() {
        return currentActivityID;
    }

    public void setCurrentActivityID(int currentActivityID) {
        this.currentActivityID = currentActivityID;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getAssociated() {
        return associated;
    }

    public void setAssociated(int associated) {
        this.associated = associated;
    }

}
