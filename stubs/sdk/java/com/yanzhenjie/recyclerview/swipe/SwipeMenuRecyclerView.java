/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), whose published build
 * is on the old support RecyclerView and so can't be used with the app's androidx one: the list
 * itself, a plain androidx RecyclerView. There is no swipe gesture: the right menu of each row
 * stands beside its content, and taps on either reach the listeners.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    SwipeMenuCreator mSwipeMenuCreator;
    SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    SwipeItemClickListener mSwipeItemClickListener;
    private OnItemMoveListener mOnItemMoveListener;

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        mSwipeItemClickListener = listener;
    }

    /**
     * Kept but never called, since this list has no drag or swipe; the library calls it on those
     * gestures.
     */
    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        mOnItemMoveListener = onItemMoveListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeAdapterWrapper(this, adapter));
    }
}
