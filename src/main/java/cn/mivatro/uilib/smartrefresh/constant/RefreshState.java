package cn.mivatro.uilib.smartrefresh.constant;

/**
 * The states a SmartRefreshLayout passes through while its header is pulled down or its footer
 * pulled up.
 */
public enum RefreshState {
    /**
     * Pull-down states run PullDownToRefresh to RefreshFinish; pull-up states run PullUpToLoad to
     * LoadFinish.
     */
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    ReleaseToTwoLevel,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    LoadFinish
}
