/*
 * Holds one week's activity summary as a mutable bean: a total count plus three categories
 * (course, mini-course and other), each kept as a count next to its list. The counts are set
 * independently of the lists. Nothing here keeps a count equal to its list's size, or allCount
 * equal to the sum of the three counts, so whoever fills the bean must keep them consistent. Any
 * list can be null until it is set.
 */
package services.activity.model;

import java.util.List;

public class ActivityWeekDto {
    /**
     * allCount is not derived from the per-category counts. It is only what setAllCount last
     * stored, and 0 by default.
     */
    private int allCount;
    private int courseActivityCount;
    private List<CourseActivityDTOListBean> courseActivityDTOList;
    private int miniCourseActivityCount;
    /**
     * Mini-course entries reuse the OtherActivityDTOListBean element type rather than
     * CourseActivityDTOListBean, so they carry the same room, relation and score fields as other
     * activities.
     */
    private List<OtherActivityDTOListBean> miniCourseActivityDTOList;
    private int otherActivityCount;
    private List<OtherActivityDTOListBean> otherActivityDTOList;

    public int getAllCount() {
        return allCount;
    }

    public int getMiniCourseActivityCount() {
        return miniCourseActivityCount;
    }

    public void setMiniCourseActivityCount(int miniCourseActivityCount) {
        this.miniCourseActivityCount = miniCourseActivityCount;
    }

    public List<OtherActivityDTOListBean> getMiniCourseActivityDTOList() {
        return miniCourseActivityDTOList;
    }

    public void setMiniCourseActivityDTOList(List<OtherActivityDTOListBean> miniCourseActivityDTOList) {
        this.miniCourseActivityDTOList = miniCourseActivityDTOList;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getCourseActivityCount() {
        return courseActivityCount;
    }

    public void setCourseActivityCount(int courseActivityCount) {
        this.courseActivityCount = courseActivityCount;
    }

    public int getOtherActivityCount() {
        return otherActivityCount;
    }

    public void setOtherActivityCount(int otherActivityCount) {
        this.otherActivityCount = otherActivityCount;
    }

    public List<CourseActivityDTOListBean> getCourseActivityDTOList() {
        return courseActivityDTOList;
    }

    public void setCourseActivityDTOList(List<CourseActivityDTOListBean> courseActivityDTOList) {
        this.courseActivityDTOList = courseActivityDTOList;
    }

    public List<OtherActivityDTOListBean> getOtherActivityDTOList() {
        return otherActivityDTOList;
    }

    public void setOtherActivityDTOList(List<OtherActivityDTOListBean> otherActivityDTOList) {
        this.otherActivityDTOList = otherActivityDTOList;
    }
}
