/*
 * Gives headers and footers a default for every RefreshInternal callback, so a subclass overrides
 * only the events it reacts to. The view handed to the layout is this object itself. The spinner
 * style is whatever mSpinnerStyle holds, which is Translate unless a subclass changes it.
 */
package cn.mivatro.uilib.smartrefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.mivatro.uilib.smartrefresh.api.RefreshInternal;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.mivatro.uilib.smartrefresh.constant.SpinnerStyle;

/** Base of headers and footers: a RelativeLayout that does nothing on each event unless overridden. */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    /**
     * Protected so a subclass can pick another style; getSpinnerStyle reads it again on each call.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Zero asks for no extra time on screen once refreshing or loading ends.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    public boolean setNoMoreData(boolean noMoreData) {
        // False by default: this base takes no action on the no-more-data state. The method isn't
        // declared in RefreshInternal; only subclasses and their callers use it.
        return false;
    }
}
