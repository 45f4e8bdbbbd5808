package cn.syrarel.yxy.fragment.activity.model;

/**
 * A class row of a stored activity: the activity it belongs to and its type.
 */
public class ClassesBean {

    /**
     * Both ints read 0 until set. No value of type is checked here.
     */
    private int activeId;
    private int type;

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
