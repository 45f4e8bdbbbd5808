package services.course.dto;

/**
 * A course as a student sees it (/courses/students): the class joined, its teacher and the
 * student's status in it.
 */
public class CourseModelStu extends CourseModel {
    /**
     * The class the student joined, which is separate from the course id in BaseCourseModel.
     */
    private int classId;
    /**
     * The student's status in the class, apart from publishStatus in CourseModel, which belongs to
     * the course.
     */
    private int status;
    private String teacherName;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
