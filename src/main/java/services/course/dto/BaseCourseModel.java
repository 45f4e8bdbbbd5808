package services.course.dto;

import java.io.Serializable;

/**
 * A course as handed between screens (intent extra and CourseHomeActivity.courseModel): its id and name.
 */
public class BaseCourseModel implements Serializable {
    /**
     * Instances travel as intent extras, so every field of this class and its subclasses must stay
     * Serializable.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
