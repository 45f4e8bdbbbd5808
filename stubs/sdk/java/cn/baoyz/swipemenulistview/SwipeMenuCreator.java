/*
 * Stand-in for SwipeMenuListView (cn.baoyz.swipemenulistview), which can't be had here: builds the menu of a row.
 */
package cn.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
