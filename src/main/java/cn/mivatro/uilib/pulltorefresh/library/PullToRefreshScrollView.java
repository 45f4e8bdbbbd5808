/*
 * Fills PullToRefreshBase with a ScrollView that stretches its content to its own height, and lets
 * a pull start only while the ScrollView's vertical scroll offset is exactly zero.
 */
package cn.mivatro.uilib.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** PullToRefreshBase around a ScrollView, which holds the children given in XML. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Any scroll down, even 1 px, blocks a pull.
        return getRefreshableView().getScrollY() == 0;
    }
}
