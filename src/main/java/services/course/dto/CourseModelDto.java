package services.course.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the course list: the courses (CourseModelStu or CourseModelTea) and the paging
 * values pn, ps and total.
 */
public class CourseModelDto {
    /**
     * Starts as an empty list, so reading it before setCourseList gives an empty list, not null;
     * setCourseList(null) makes it null again.
     */
    private List<CourseModel> courseList = new ArrayList<>();
    /**
     * With ps 20 and total 45, the list spans 3 pages: 45 / 20, rounded up.
     */
    private int pn;
    private int ps;
    private int total;

    public List<CourseModel> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseModel> courseList) {
        this.courseList = courseList;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
