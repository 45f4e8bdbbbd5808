/*
 * Holds a course's grade card as plain fields: an id, the overall score, a visibility code, an end
 * date and the student's own score, each with a getter and setter and no logic between them.
 */
package services.course.dto;

/**
 * The grade card of a course: the total score, whether it is shown, and the student's own score.
 */
public class CourseGradeDto {

    private int id;
    private float score;
    /**
     * visible is an int code, not a boolean, and reads 0 until set.
     */
    private int visible;
    private long endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    private float studentScore;

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

}
