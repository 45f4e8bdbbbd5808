package services.course.dto;

/**
 * The grade card of a course: the score, whether it is shown, and whether it is the student's own score.
 */
public class CourseGradeDto {

    private int id;
    private float score;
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

    private boolean studentScore;

    public boolean getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(boolean studentScore) {
        this.studentScore = studentScore;
    }

}
