/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), which can't be used with the
 * app's androidx RecyclerView: builds the menus of a row.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
