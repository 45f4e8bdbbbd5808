package cn.mivatro.uilib.smartrefresh.api;

import android.view.View;

/** Decides whether the content stands at its top (may refresh) or at its bottom (may load more). */
public interface ScrollBoundaryDecider {

    /**
     * True lets a pull down start a refresh.
     */
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
