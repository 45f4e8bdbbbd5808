/*
 * Plain ScrollView subclass with no behaviour of its own; its three constructors only pass their
 * arguments to ScrollView, so it can be declared in layouts under its own type.
 */
package cn.syrarel.yxy.activity.course.views;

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
