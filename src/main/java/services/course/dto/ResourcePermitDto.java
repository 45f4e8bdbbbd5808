/*
 * Carries a list of resource ids, a list of class ids, a share value and an ocId. Its list getters
 * create and store an empty list whenever the field is null.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class ResourcePermitDto implements Serializable {
    private ArrayList<Integer> ids;
    private ArrayList<Integer> classId;
    private int share;
    private int ocId;

    /**
     * The created list is kept in the field, so ids added through the returned list stay in this
     * object.
     */
    public ArrayList<Integer> getIds() {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public ArrayList<Integer> getClassId() {
        if (classId == null) {
            classId = new ArrayList<>();
        }
        return classId;
    }

    public void setClassId(ArrayList<Integer> classId) {
        this.classId = classId;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }
}
