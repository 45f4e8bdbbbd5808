/*
 * Holds two separate CourseListBean lists, outside and campus; the getters return the fields as
 * set, so either may be null until assigned.
 */
package cn.mivatro.services.course.dto;

import java.util.List;

public class CourseListDTO {


    public List<CourseListBean> getOutsideList() {
        return outsideList;
    }

    public void setOutsideList(List<CourseListBean> outsideList) {
        this.outsideList = outsideList;
    }

    public List<CourseListBean> getCampusList() {
        return campusList;
    }

    public void setCampusList(List<CourseListBean> campusList) {
        this.campusList = campusList;
    }

    private List<CourseListBean> outsideList;
    private List<CourseListBean> campusList;



}
