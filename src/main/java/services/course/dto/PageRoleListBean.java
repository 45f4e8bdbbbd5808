package services.course.dto;

import java.io.Serializable;

/**
 * A speaker of a role-play page: name, portrait and the id of the dialog it speaks.
 */
public class PageRoleListBean implements Serializable {
    private int id;
    /**
     * The id of the dialog this speaker speaks, which is separate from id, the speaker's own id.
     */
    private int relationid;
    private String name;
    /**
     * The portrait image of the speaker. It is null until set, and the field name is used as it is
     * spelled.
     */
    private String partrait;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelationid() {
        return relationid;
    }

    public void setRelationid(int relationid) {
        this.relationid = relationid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartrait() {
        return partrait;
    }

    public void setPartrait(String partrait) {
        this.partrait = partrait;
    }
}
