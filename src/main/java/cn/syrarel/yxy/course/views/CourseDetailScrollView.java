/*
 * A ScrollView subclass that has only the three standard constructors and adds no behaviour.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CourseDetailScrollView extends ScrollView {


    public CourseDetailScrollView(Context context) {
        super(context);
    }

    public CourseDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
