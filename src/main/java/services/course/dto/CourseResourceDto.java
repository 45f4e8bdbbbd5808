package services.course.dto;

import java.util.List;

/**
 * One page of a course resource folder.
 */
public class CourseResourceDto {

    private int pageNum;
    private int total;
    private List<CourseResourceItemDto> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CourseResourceItemDto> getList() {
        return list;
    }

    public void setList(List<CourseResourceItemDto> list) {
        this.list = list;
    }

}
