/*
 * Swipe-menu RecyclerView that switches visibility with an empty view. When the adapter has no
 * items, the empty view is shown and this list is hidden, and otherwise the reverse.
 */
package cn.mivatro.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * view 中的空视图
 */
public class RecyclerViewWithEmpty extends SwipeMenuRecyclerView {

    private View emptyView;
    private AdapterDataObserver emptyAdapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter =getAdapter();
            // Does nothing until both an adapter and an empty view have been set.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    RecyclerViewWithEmpty.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    RecyclerViewWithEmpty.this.setVisibility(View.VISIBLE);
                }
            }
        }

        // Insertions and removals rerun the full check. Other change kinds, such as moves, are not
        // overridden here.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    /**
     * Setting the empty view doesn't update visibility. That happens on setAdapter or on the next
     * data change.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public RecyclerViewWithEmpty(Context context) {
        super(context);
    }

    public RecyclerViewWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmpty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyAdapterDataObserver);
        }

        // Runs once at once so that visibility matches the adapter's starting item count.
        emptyAdapterDataObserver.onChanged();
    }
}
