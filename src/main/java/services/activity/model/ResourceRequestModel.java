/*
 * Collects the filters for a resource list request in one mutable bean. Implementing Serializable
 * lets it be passed through an Intent or Bundle. Unset ints read 0, and keyword reads null.
 */
package services.activity.model;

import java.io.Serializable;

/**
 * What a resource list is asked for: course, folder, teacher and type filters, keyword and page.
 */
public class ResourceRequestModel implements Serializable {

    private int ocId;
    /**
     * Pair with ocId; nothing here checks that the folder belongs to that course.
     */
    private int parentId;
    private int userId;
    private int type;
    /**
     * No check that the page number and page size are positive.
     */
    private int pageNum;
    private int pageSize;
    private String keyword;

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
