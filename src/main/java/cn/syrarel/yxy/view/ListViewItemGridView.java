/*
 * A GridView that measures at the full height of all its rows, for use inside a scrolling parent.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ListViewItemGridView extends GridView {

	public ListViewItemGridView(Context context) {
		super(context);
	}

	public ListViewItemGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewItemGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A large AT_MOST limit lets the grid take the height of all its rows; the shift by 2
		// keeps the value within the size bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
