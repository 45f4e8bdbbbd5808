/*
 * A GridView that ignores drag moves and measures to the full height of its rows, for use inside
 * another scrolling container.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is swallowed, so down and up events still reach the grid and item taps
        // keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 禁止GridView滚动
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Measures with an unbounded height so that all cells are laid out.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two to stay clear of the spec's two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
