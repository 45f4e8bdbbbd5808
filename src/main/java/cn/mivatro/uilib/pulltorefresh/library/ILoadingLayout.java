package cn.mivatro.uilib.pulltorefresh.library;

/** The labels of the pull header of a PullToRefreshBase. */
public interface ILoadingLayout {

    /**
     * Shown while the pull is still shorter than the header's full height.
     */
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    /**
     * Shown from the release until the refresh is completed.
     */
    void setRefreshingLabel(CharSequence refreshingLabel);

    /** Colour of the labels, as a colour resource id. */
    void setTextColor(int colorRes);
}
