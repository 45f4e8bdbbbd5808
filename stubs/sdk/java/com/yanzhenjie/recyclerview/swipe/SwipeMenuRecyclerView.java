/*
 * Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), whose published build
 * is on the old support RecyclerView and so can't be used with the app's androidx one: the list
 * itself, a plain androidx RecyclerView.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
