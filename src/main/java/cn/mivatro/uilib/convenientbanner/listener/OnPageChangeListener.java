/*
 * Page-change callbacks for a RecyclerView-based banner: raw scroll state and offsets are passed
 * through, plus the index of the newly selected page.
 */
package cn.mivatro.uilib.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听page改变的事件
 */

public interface OnPageChangeListener{
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
