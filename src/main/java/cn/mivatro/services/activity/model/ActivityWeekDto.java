/*
 * Plain data holder for an activity summary: three counts plus one list of course activities and
 * one list of other activities, all read and written only through accessors.
 */
package cn.mivatro.services.activity.model;

import java.util.List;

public class ActivityWeekDto {
    /**
     * The three counts are fields of their own; nothing here derives them from list sizes or
     * checks that allCount equals the other two counts added together.
     */
    private int allCount;
    private int courseActivityCount;
    /**
     * Both lists are kept and returned as set, so a reader gets null when none was set; no empty
     * list is made on read.
     */
    private List<CourseActivityDTOListBean> courseActivityDTOList;
    private int otherActivityCount;
    private List<OtherActivityDTOListBean> otherActivityDTOList;

    public int getAllCount() {
        return allCount;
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
