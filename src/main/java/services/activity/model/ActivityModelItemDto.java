package services.activity.model;

/**
 * One row of an activity list; startTime in milliseconds.
 */
public class ActivityModelItemDto {

    /**
     * Every activity row type extends this class, so startTime can be read from any of them.
     */
    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
