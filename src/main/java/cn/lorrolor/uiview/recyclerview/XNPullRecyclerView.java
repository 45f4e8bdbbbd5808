/*
 * Wraps one RecyclerView that fills this FrameLayout and passes the layout manager and adapter on
 * to it. A scroll listener calls onRefresh once when a drag begins with the list already at its
 * top; the refreshing flag blocks further calls until refreshFinish, and an
 * ImplOnPullShowViewListener reporting no more history blocks them altogether. Each touch-down is
 * reported before the usual intercept decision.
 */
package cn.lorrolor.uiview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's message list: a RecyclerView that asks for older messages (onRefresh) when it is
 * dragged down at its top, and tells when it is touched.
 */
public class XNPullRecyclerView extends FrameLayout {
    /** Asked for more messages. */
    public interface OnPullListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told when the list is touched. */
    public abstract static class OnTouchRecycleListener {
        public abstract void onTouchRecycleDown();
    }

    private final RecyclerView recyclerView;
    private OnPullListener onPullListener;
    private OnTouchRecycleListener onTouchRecycleListener;
    private ImplOnPullShowViewListener onPullShowViewListener;
    /**
     * True from the onRefresh call until refreshFinish, so one pull cannot start a second request
     * while the first runs.
     */
    private boolean refreshing;

    public XNPullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(-1) being false means nothing lies above, so the top is
                // showing; with no ImplOnPullShowViewListener set, history is treated as
                // unlimited.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !view.canScrollVertically(-1)
                        && !refreshing && onPullListener != null
                        && (onPullShowViewListener == null || onPullShowViewListener.hasMore())) {
                    // Set before calling out, so that if onRefresh calls refreshFinish at once the
                    // flag ends up cleared rather than stuck on.
                    refreshing = true;
                    onPullListener.onRefresh();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayoutManager getmLayoutManager() {
        // Returns null before a layout manager is set, and throws ClassCastException if it is not
        // a LinearLayoutManager.
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public boolean isScrolling() {
        return recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    /**
     * Must be called after each onRefresh is handled, or no further pull will ever fire.
     */
    public void refreshFinish() {
        refreshing = false;
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setOnPullShowViewListener(ImplOnPullShowViewListener listener) {
        onPullShowViewListener = listener;
    }

    public void setOnTouchRecycleListener(OnTouchRecycleListener listener) {
        onTouchRecycleListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is reported, once per gesture; returning the superclass result
        // leaves interception unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && onTouchRecycleListener != null) {
            onTouchRecycleListener.onTouchRecycleDown();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
