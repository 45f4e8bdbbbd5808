/*
 * Extends ExpandableListView only to change how its height is measured. The three constructors
 * pass straight to the parent.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandableListInScrollView extends ExpandableListView {
	public ExpandableListInScrollView(Context context) {
		super(context);
	}

	public ExpandableListInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableListInScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure at full content height so the list can sit inside a ScrollView
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
		// fit the remaining bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
