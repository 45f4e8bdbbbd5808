/*
 * Collects the filters for an activity list request in one mutable bean that callers fill through
 * setters before sending. It does no validation, so any filter left unset reads 0, and keyword
 * reads null.
 */
package services.activity.model;

/**
 * What an activity list is asked for: course, class and teacher filters, type and page.
 */
public class ActivityRequestModel {

    /**
     * The course id; PagingRequestModel and ResourceRequestModel use the same ocId field.
     */
    private int ocId;
    private int classId;
    private int userId;
    private int type;
    /**
     * Nothing here checks that the page number and page size are positive; a 0 from an unset field
     * is sent as it stands.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Passed through as a plain int; nothing here limits its range.
     */
    private int isExist;
    /**
     * Null unless set; no trimming or length check happens here.
     */
    private String keyword;

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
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

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
