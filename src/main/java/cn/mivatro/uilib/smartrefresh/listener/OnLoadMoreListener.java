/*
 * Callback for loading more, handed the RefreshLayout on which finishLoadMore ends the load.
 */
package cn.mivatro.uilib.smartrefresh.listener;

import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
