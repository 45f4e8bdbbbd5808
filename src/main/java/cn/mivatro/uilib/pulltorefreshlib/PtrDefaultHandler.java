package cn.mivatro.uilib.pulltorefreshlib;

import android.view.View;

/** A PtrHandler whose pull may refresh when the content is scrolled to its top. */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        // -1 asks about scrolling toward the top. True means the view is not at its top yet.
        return view.canScrollVertically(-1);
    }

    /** True when the content can't scroll further up, so pulling it down should refresh. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // A pull may refresh only when the content can't scroll up any further.
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
