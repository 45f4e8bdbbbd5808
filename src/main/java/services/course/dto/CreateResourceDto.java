/*
 * Describes a folder by an optional id, a name, ocid, a parent folder id and an optional share
 * code, all as plain fields.
 */
package services.course.dto;

/**
 * A folder to create (no id) or to rename (with its id and share setting).
 */
public class CreateResourceDto {

    /**
     * id and share are Integer, not int, so they can be null, which tells an unset value apart
     * from 0. Unboxing a null one into an int throws NullPointerException.
     */
    private Integer id;
    private String name;
    private int ocid;
    private int parentId;
    private Integer share;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOcid() {
        return ocid;
    }

    public void setOcid(int ocid) {
        this.ocid = ocid;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Integer getShare() {
        return share;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

}
