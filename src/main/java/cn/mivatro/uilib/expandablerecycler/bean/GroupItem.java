/*
 * Holds one group of an expandable list: the group's own data, the list of its children and a flag
 * for whether they are shown; the flag is the only field with a setter.
 */
package cn.mivatro.uilib.expandablerecycler.bean;

import java.util.List;

/** A group row: its own data, its children and whether they are shown. */
public class GroupItem<S> {

    private Object groupData;
    private List<S> childDatas;
    private boolean isExpand;

    public GroupItem(Object groupData, List<S> childDatas, boolean isExpand) {
        this.groupData = groupData;
        this.childDatas = childDatas;
        this.isExpand = isExpand;
    }

    public Object getGroupData() {
        return groupData;
    }

    public List<S> getChildDatas() {
        return childDatas;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * A null list and an empty list both count as no children.
     */
    public boolean hasChilds() {
        return childDatas != null && !childDatas.isEmpty();
    }
}
