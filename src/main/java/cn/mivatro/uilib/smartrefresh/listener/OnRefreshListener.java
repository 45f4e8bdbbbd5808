/*
 * Callback for refreshing, handed the RefreshLayout on which finishRefresh ends the refresh.
 */
package cn.mivatro.uilib.smartrefresh.listener;

import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
