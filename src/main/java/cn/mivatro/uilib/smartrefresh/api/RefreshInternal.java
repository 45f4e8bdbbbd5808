package cn.mivatro.uilib.smartrefresh.api;

import android.view.View;

import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.mivatro.uilib.smartrefresh.constant.SpinnerStyle;

/** What SmartRefreshLayout tells its header and footer. */
public interface RefreshInternal {

    /**
     * The view the layout places above or below its content; InternalAbstract returns itself.
     */
    View getView();

    /**
     * How the layout moves this view while it is dragged; InternalAbstract defaults to Translate.
     */
    SpinnerStyle getSpinnerStyle();

    /** The header or footer has been let go past its height and starts refreshing or loading. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** The finger has been lifted while the header or footer was pulled past its height. */
    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading has finished; returns how long (ms) the header or footer stays shown. */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * Called on each move from one RefreshState to the next, with both the old and the new state.
     */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
