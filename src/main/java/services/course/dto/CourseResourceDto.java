/*
 * Holds one page of a resource listing: its page number, the total count and the items on that
 * page.
 */
package services.course.dto;

import java.util.ArrayList;

/**
 * One page of a course resource folder.
 */
public class CourseResourceDto {

    private int pageNum;
    private int total;
    /**
     * The list starts null, not empty, so code reading getList must check for null when it was
     * never set.
     */
    private ArrayList<CourseResourceItemDto> list;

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

    public ArrayList<CourseResourceItemDto> getList() {
        return list;
    }

    public void setList(ArrayList<CourseResourceItemDto> list) {
        this.list = list;
    }

}
