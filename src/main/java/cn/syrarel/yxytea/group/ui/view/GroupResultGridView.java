/*
 * Makes a grid measure its full content height: it replaces the incoming height spec with a very
 * large AT_MOST bound, so every row is laid out rather than scrolled inside the grid.
 */
package cn.syrarel.yxytea.group.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GroupResultGridView extends GridView{
	public GroupResultGridView(Context context) {
		super(context);
	}

	public GroupResultGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupResultGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size inside the bits MeasureSpec uses for size, because
		// the top two bits hold the mode; AT_MOST lets the grid take as much height as its rows
		// need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
