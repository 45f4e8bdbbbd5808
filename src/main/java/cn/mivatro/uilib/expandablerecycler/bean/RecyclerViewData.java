package cn.mivatro.uilib.expandablerecycler.bean;

import java.util.List;

/**
 * One block of an expandable recycler list: either a group (its data and children, expanded or
 * not) or a head row that shows one piece of data above the groups.
 */
public class RecyclerViewData<S> {

    /**
     * Null for a head row; check isHead() before using getGroupItem().
     */
    private GroupItem<S> groupItem;
    /**
     * Null for a group row.
     */
    private Object headData;
    private final boolean isHead;

    public RecyclerViewData(Object groupData, List<S> childDatas, boolean isExpand) {
        groupItem = new GroupItem<>(groupData, childDatas, isExpand);
        // Group rows never carry head data.
        isHead = false;
    }

    /** A head row showing headData. */
    public RecyclerViewData(Object headData) {
        this.headData = headData;
        // Head rows have no GroupItem, so they have no children and no expanded state.
        isHead = true;
    }

    public GroupItem<S> getGroupItem() {
        return groupItem;
    }

    public Object getHeadData() {
        return headData;
    }

    public boolean isHead() {
        return isHead;
    }
}
