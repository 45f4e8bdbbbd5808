package cn.mivatro.uilib.pulltorefreshlib;

import android.view.View;

/** Decides whether a pull may refresh, and does the refresh. */
public interface PtrHandler {

    /**
     * Asked on each move past the touch slop until a drag starts.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Called once for each release past the header's height; refreshComplete() ends the refresh.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
