package cn.mivatro.uilib.smartrefresh.api;

/** A header shown above the content while it is pulled down to refresh. */
public interface RefreshHeader extends RefreshInternal {
}
