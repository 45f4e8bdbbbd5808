package services.course.dto;

/**
 * A course of the signed-in user's course list: cover and publish status (3 = ended).
 */
public class CourseModel extends BaseCourseModel {
    private String cover;
    /**
     * A value of 3 means the course has ended; other values are not named in this class.
     */
    private int publishStatus;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}
