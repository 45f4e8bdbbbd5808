package cn.mivatro.uilib.smartrefresh.api;

/** A footer shown below the content while it is pulled up to load more. */
public interface RefreshFooter extends RefreshInternal {

    /** Tells the footer whether all data has been loaded; returns whether it shows that. */
    boolean setNoMoreData(boolean noMoreData);
}
