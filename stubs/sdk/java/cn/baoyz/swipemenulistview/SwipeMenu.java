/*
 * Stand-in for SwipeMenuListView (cn.baoyz.swipemenulistview), which can't be had here: the buttons of a row's menu.
 */
package cn.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
