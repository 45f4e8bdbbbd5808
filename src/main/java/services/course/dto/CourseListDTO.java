/*
 * Holds two course lists, campus courses and outside courses. Unlike the lazily built lists
 * elsewhere, neither getter creates a list, so both can return null until set.
 */
package services.course.dto;

import java.util.List;

public class CourseListDTO {
    private List<CourseListBean> campusList;
    private List<CourseListBean> outsideList;

    public List<CourseListBean> getOutsideList() {
        return this.outsideList;
    }

    public void setOutsideList(List<CourseListBean> outsideList) {
        this.outsideList = outsideList;
    }

    public List<CourseListBean> getCampusList() {
        return this.campusList;
    }

    public void setCampusList(List<CourseListBean> campusList) {
        this.campusList = campusList;
    }
}
