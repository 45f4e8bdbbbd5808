package services.course.dto;

/**
 * A textbook that a teacher can add to a course; creator is the user who made it.
 */
public class TextBookListItem {

    /**
     * A long here, while TextBookDto.courseId is an int.
     */
    private long courseId;
    private String name;
    /**
     * Public and also reachable through getCreator and setCreator. Both reach the same value.
     */
    public int creator;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }
}
