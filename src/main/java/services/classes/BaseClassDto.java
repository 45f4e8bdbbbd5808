/*
 * Holds a class id and name together with a selection flag. Implementing Serializable lets screens
 * pass it through an Intent or Bundle.
 */
package services.classes;

import java.io.Serializable;

/**
 * A class of a course; selected is screen state of the class pickers.
 */
public class BaseClassDto implements Serializable {

    private int classId;
    private String className;
    /**
     * False by default; setting it on one class leaves the other classes unchanged.
     */
    private boolean selected;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
