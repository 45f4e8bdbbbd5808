/*
 * The layout's controls for listeners, headers and footers: end a refresh or a load, switch either
 * gesture on or off, mark that no more data is left, and set the two listeners and the decider of
 * the scroll edges. Each method returns a RefreshLayout, so calls can be chained.
 */
package cn.mivatro.uilib.smartrefresh.api;

import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;

/** The refresh layout as its listeners, header and footer see it. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary);
}
