/*
 * Plain RelativeLayout with no behaviour of its own; the one-argument constructor passes null
 * attributes to the superclass.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CourseFragmentView extends RelativeLayout {

    public CourseFragmentView(Context context) {
        super(context, null);
    }

    public CourseFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
