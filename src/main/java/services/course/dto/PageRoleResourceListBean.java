/*
 * Holds one line of a role-play dialog as plain fields. These are its own id, the speaking role's
 * id, the relation id, its place in the sequence, the text in a partial and a full form, a URL for
 * its part and a maximum time.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * One dialog of a role-play page: speaker, text with and without blanks, video part and time limit.
 */
public class PageRoleResourceListBean implements Serializable {
    private int id;
    /**
     * roleid refers to a speaker by id; this class only stores it and does not resolve it to a
     * role object.
     */
    private int roleid;
    private int relationid;
    private int roleindex;
    private String parttitle;
    private String fulltitle;
    private String parturl;
    /**
     * maxtime is an int whose unit is not set here, and it is 0 until set.
     */
    private int maxtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoleid() {
        return roleid;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public int getRelationid() {
        return relationid;
    }

    public void setRelationid(int relationid) {
        this.relationid = relationid;
    }

    public int getRoleindex() {
        return roleindex;
    }

    public void setRoleindex(int roleindex) {
        this.roleindex = roleindex;
    }

    public String getParttitle() {
        return parttitle;
    }

    public void setParttitle(String parttitle) {
        this.parttitle = parttitle;
    }

    public String getFulltitle() {
        return fulltitle;
    }

    public void setFulltitle(String fulltitle) {
        this.fulltitle = fulltitle;
    }

    public String getParturl() {
        return parturl;
    }

    public void setParturl(String parturl) {
        this.parturl = parturl;
    }

    public int getMaxtime() {
        return maxtime;
    }

    public void setMaxtime(int maxtime) {
        this.maxtime = maxtime;
    }
}
