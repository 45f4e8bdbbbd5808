/*
 * GridView that grows to fit every row and ignores drag gestures.
 */
package cn.mivatro.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 高度自适应，不可滚动的GridView
 *
 */

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        this(context,null);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consuming move events stops scrolling, while down and up events still reach the grid, so
        // taps still work.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits in the 30-bit size field of a MeasureSpec. With AT_MOST, GridView
        // then measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
