/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), which can't be used with the
 * app's androidx RecyclerView: wraps the app's adapter; each row's content stands beside its right menu.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SwipeMenuRecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;

    SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public RecyclerView.Adapter getOriginAdapter() {
        return mAdapter;
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
        final View content = holder.itemView;
        if (mRecyclerView.mSwipeItemClickListener != null) {
            content.setOnClickListener(v -> mRecyclerView.mSwipeItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        // The left menu is filled but never shown. A row with an empty right menu keeps the
        // adapter's own view unchanged. In SwipeRecyclerView, menus stay hidden until the row is
        // swiped; here the right menu's buttons always sit beside the content.
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        if (mRecyclerView.mSwipeMenuCreator != null) {
            mRecyclerView.mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        }
        if (rightMenu.getMenuItems().isEmpty()) {
            return holder;
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Resources res = parent.getResources();
        List<SwipeMenuItem> items = rightMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(item.text);
            view.setTextColor(item.textColor);
            view.setTextSize(item.textSize);
            if (item.backgroundRes != 0) {
                view.setBackgroundColor(res.getColor(item.backgroundRes));
            }
            final int menuPosition = i;
            view.setOnClickListener(v -> {
                if (mRecyclerView.mSwipeMenuItemClickListener != null) {
                    mRecyclerView.mSwipeMenuItemClickListener.onItemClick(
                            new SwipeMenuBridge(SwipeMenuRecyclerView.RIGHT_DIRECTION, menuPosition, holder.getAdapterPosition()));
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(item.width, item.height));
        }
        // The wrapped adapter still binds the same holder, but that holder's itemView is now the
        // row, not the view the adapter created.
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, row);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
    }
}
