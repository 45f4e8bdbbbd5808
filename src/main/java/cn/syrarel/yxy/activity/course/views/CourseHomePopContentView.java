/*
 * Pop-up content for the course home page: it inflates one of three layouts and forwards taps to a
 * CourseHomePopItemClickListener. The publish-homework action gets a two-item homework layout.
 * Otherwise teachers get a three-item layout and students a two-item one. In each layout, tapping
 * the shadow calls dissmiss and tapping an item calls itemClick with that item's index, so the
 * same index can mean different items in different layouts.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCourseHomePopContentBinding;
import cn.syrarel.yxy.databinding.ViewCourseHomeStuPopContentBinding;
import cn.syrarel.yxy.databinding.ViewHomeworkPopContentBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class CourseHomePopContentView extends LinearLayout {
    private ViewCourseHomePopContentBinding mBinding;
    private ViewCourseHomeStuPopContentBinding mStuBinding;
    /**
     * Only read when actionType is not the publish-homework action.
     */
    private boolean isTea;
    private CourseHomePopItemClickListener listener;
    private String actionType;
    private ViewHomeworkPopContentBinding publishHMTypeBinding;

    /**
     * May be set after construction, because each click handler reads this field at tap time; taps
     * made while it is null do nothing.
     */
    public void setItemClickListener(CourseHomePopItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are assigned before initView because it picks the layout from them.
     */
    public CourseHomePopContentView(Context context, boolean isTea, String actionType) {
        super(context);
        this.isTea = isTea;
        this.actionType = actionType;
        initView();
    }

    /**
     * Used when inflated from XML: isTea stays false and actionType null, so this constructor
     * always shows the student layout.
     */
    public CourseHomePopContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The constant is the receiver, so a null actionType simply falls through to the role
        // check.
        if (ACTION_PUBLISH_HOMEWORK.equals(actionType)) {
            publishHMTypeBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_homework_pop_content, this, true);
            // Shadow taps go to dissmiss, not to itemClick, in all three layouts.
            publishHMTypeBinding.shadow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.dissmiss(v);
                }
            });
            publishHMTypeBinding.text1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.itemClick(v, 0);
                }
            });
            publishHMTypeBinding.text2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.itemClick(v, 1);
                }
            });
        } else {
            if (isTea) {
                mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_pop_content, this, true);
                mBinding.shadow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.dissmiss(v);
                    }
                });
                mBinding.text1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.itemClick(v, 0);
                    }
                });
                mBinding.text2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.itemClick(v, 1);
                    }
                });

                // The third item exists only in the teacher layout, so index 2 is only ever sent
                // for teachers.
                mBinding.text3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.itemClick(v, 2);
                    }
                });
            } else {
                // Students get just two items, so only indexes 0 and 1 can reach the listener from
                // this layout.
                mStuBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_stu_pop_content, this, true);
                mStuBinding.shadow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.dissmiss(v);
                    }
                });
                mStuBinding.text1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.itemClick(v, 0);
                    }
                });
                mStuBinding.text2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.itemClick(v, 1);
                    }
                });
            }
        }
    }

    /**
     * type is the tapped item's index within whichever layout was inflated: 0 and 1 in every
     * layout, 2 only in the teacher one.
     */
    public interface CourseHomePopItemClickListener {
        void dissmiss(View v);

        void itemClick(View v, int type);
    }

    /**
     * The action value that selects the homework layout; it is compared against the actionType
     * passed to the three-argument constructor.
     */
    public static final String ACTION_PUBLISH_HOMEWORK = "ACTION_PUBLISH_HOMEWORK";
}
