/*
 * Holds the fields of one weekly overview entry as plain data with no logic.
 * CourseActivityDTOListBean reuses these fields unchanged for entries of the course textbook.
 */
package services.activity.model;

/**
 * One entry of the weekly activity list of the course overview; dates in milliseconds.
 */
public class ActivityDTOListBean {

    private String title;
    private int status;
    private long startDate;
    private long endDate;
    /**
     * An array rather than a List as in other activity rows; it stays null unless set, so check it
     * before reading its length.
     */
    private String[] classes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String[] getClasses() {
        return classes;
    }

    public void setClasses(String[] classes) {
        this.classes = classes;
    }

}
