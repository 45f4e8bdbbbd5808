/*
 * Carries the values that callers set before a list request. It has only getters and setters and
 * no defaults beyond Java's, so an unset page number is 0.
 */
package services.base;

/**
 * The parameters of one page of a list request: page number and size, course (ocId), class,
 * type and search keyword.
 */
public class PagingRequestModel {
    /**
     * Nothing here checks that the page number and page size are positive or consistent.
     */
    private int pageNum;
    private int pageSize;
    private int ocId;
    private int classId;
    private int type;
    /**
     * Null unless set; it is passed on without trimming.
     */
    private String keyword;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
