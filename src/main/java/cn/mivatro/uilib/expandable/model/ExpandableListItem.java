package cn.mivatro.uilib.expandable.model;

import java.util.List;

/**
 * A row of an expandable list that may hold child rows; the adapter shows the children right
 * after it while it is expanded.
 */
public interface ExpandableListItem {

    /**
     * May be null or empty. The adapter then shows nothing under the row.
     */
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean isExpanded);
}
