/*
 * Holds one section of a course tree (its id, order index, title and the page objects under it)
 * with plain getters and setters.
 */
package services.course.dto;

import java.util.List;
import java.io.Serializable;

/**
 * Section node of a course tree (between a chapter and its pages), as read from /wholepage/course.
 */
public class SectionDTO implements Serializable {
    private int itemid;
    private int orderindex;
    private String title;
    /**
     * The page list is null until set and is returned by reference, so changes made to it show
     * through this object.
     */
    private List<PageDTO> wholepageDTOList;

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PageDTO> getWholepageDTOList() {
        return wholepageDTOList;
    }

    public void setWholepageDTOList(List<PageDTO> wholepageDTOList) {
        this.wholepageDTOList = wholepageDTOList;
    }
}
