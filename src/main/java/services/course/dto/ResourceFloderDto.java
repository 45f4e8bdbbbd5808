/*
 * Models a folder tree by self-reference: each node holds an id, a title and a list of child nodes
 * of the same type.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of the course resource tree with its sub-folders.
 */
public class ResourceFloderDto implements Serializable {

    private int id;
    private String title;
    /**
     * son stays null until set, so walking the tree needs a null check at each level.
     */
    private ArrayList<ResourceFloderDto> son;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ResourceFloderDto> getSon() {
        return son;
    }

    public void setSon(ArrayList<ResourceFloderDto> son) {
        this.son = son;
    }

}
