/*
 * An ExpandableListView that measures to its full content height so it can sit inside a scrolling
 * parent; only onMeasure differs from the base class.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandableListInScrollView extends ExpandableListView {
    public ExpandableListInScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableListInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListInScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height lets every row be measured; shifting by 2 keeps the value inside
        // MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
