/*
 * Adds two student status ints to HomeWorkModel, with no helper that reads their codes.
 */
package services.activity.model;

/**
 * A homework as a student sees it.
 */
public class HomeWorkModelStu extends HomeWorkModel {

    private int state;
    private int timeStatus;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

}
