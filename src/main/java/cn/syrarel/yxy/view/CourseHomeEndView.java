/*
 * Inflates the course-home empty layout into this linear layout and claims every touch event that
 * reaches it, so taps on it are not handled by views behind it.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCourseHomeEmptyBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class CourseHomeEndView extends LinearLayout {

    /**
     * The one-argument constructor skips initView, so a view built this way has no inflated
     * content.
     */
    public CourseHomeEndView(Context context) {
        super(context, null);
    }

    public CourseHomeEndView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewCourseHomeEmptyBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_empty, this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks each touch event as handled, whatever its action.
        return true;
    }
}
