/*
 * Carries a request to move selected course resources: the ocId they belong to, the id of their
 * parent directory and the ids of all selected items.
 */
package services.course.dto;

import java.util.ArrayList;

public class CourseResouceMoveDto {

    /**
     * 所属ocId
     */
    private int ocId;
    /**
     * 资源所在父目录id
     */
    private int parentId;
    /**
     * 所有选中的资源 id
     */
    private ArrayList<Integer> contentIds;

    public int getOcId() {
        return this.ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Creates the list on first read so ids can be added without a null check.
     */
    public ArrayList<Integer> getContentIds() {
        if (contentIds == null) {
            contentIds = new ArrayList<>();
        }
        return this.contentIds;
    }

    public void setContentIds(ArrayList<Integer> contentIds) {
        this.contentIds = contentIds;
    }
}
