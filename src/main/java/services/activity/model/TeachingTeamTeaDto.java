/*
 * Holds one teacher of the course team with his classes as plain data. The selected flag can be
 * changed through setSelected, and it has no other logic.
 */
package services.activity.model;

import java.util.List;

/**
 * A teacher of the course teaching team with the classes he teaches.
 */
public class TeachingTeamTeaDto {

    private int userId;
    private String name;
    /**
     * False by default; setting it on one teacher does not clear it on others.
     */
    private boolean selected;
    /**
     * Null unless set; check it before iterating.
     */
    private List<TeachingTeamClassDto> classes;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<TeachingTeamClassDto> getClasses() {
        return classes;
    }

    public void setClasses(List<TeachingTeamClassDto> classes) {
        this.classes = classes;
    }

}
