/*
 * Feeds the touches a RecyclerView sees before its rows into a GestureDetector. A tap reports
 * onItemClick and a long press reports onItemLongClick to the given OnItemClickListener, each with
 * the row under the finger and its adapter position.
 */
package cn.syrarel.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.core.interfaces.OnItemClickListener;

/**
 * Turns taps and long presses on a RecyclerView's rows into item clicks with the row's position.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public ItemClickListener(final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent answer true for the up event
                // of a tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION when the row is not bound to an
                    // adapter item.
                    ItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The condition short-circuits, so an event over no row is never passed to the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // The gesture is never claimed, so scrolling and the rows' own touch handling go on as
        // usual; RecyclerView therefore does not call onTouchEvent below for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
