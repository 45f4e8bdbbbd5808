/*
 * Shows the details of one class found for joining and reports the join button press over
 * EventBus. initView binds the name, course, teacher, school and code text views from the inflated
 * layout, and setClass fills them from a ClassListBean. Each value except the name is wrapped in a
 * format string resource. The join button posts the shared event tagged JOIN_CLASS_COURSE_JOIN and
 * leaves the actual join to whichever subscriber receives it.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseNextBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ClassListBean;

public class JoinClassCourseNextView extends LinearLayout {

    public static final String JOIN_CLASS_COURSE_JOIN = "JOIN_CLASS_COURSE_JOIN";
    /**
     * Reused for every button press; only its tag is set before posting.
     */
    private JoinClassCourseNextViewEvent event = new JoinClassCourseNextViewEvent();
    private TextView className;
    private TextView classCourse;
    private TextView classTea;
    private TextView classSch;
    private TextView classCode;
    private Button joinBtn;
    private ViewJoinClassCourseNextBinding mBinding;
    private Context mContext;

    public JoinClassCourseNextView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public JoinClassCourseNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public class JoinClassCourseNextViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    private void initView() {
        // With attachToRoot true, the layout's views become children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),R.layout.view_join_class_course_next,this,true);
        className = mBinding.className;
        classCourse = mBinding.classCourse;
        classTea = mBinding.classTea;
        classSch = mBinding.classSch;
        classCode = mBinding.classCode;
        joinBtn = mBinding.joinBtn;
        joinBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setTag(JOIN_CLASS_COURSE_JOIN);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Must run after construction, because the text views are bound in initView, and
     * responseResult must not be null. An empty or null field becomes an empty string before
     * formatting, so a missing course name still shows the format's own text with an empty
     * argument.
     */
    public void setClass(ClassListBean responseResult) {
        className.setText(TextUtils.isEmpty(responseResult.getClassName())?"":responseResult.getClassName());
        classCourse.setText(String.format(getResources().getString(R.string.join_class_course_course_name),
                TextUtils.isEmpty(responseResult.getCourseName())?"":responseResult.getCourseName()
        ));
        classTea.setText(String.format(getResources().getString(R.string.join_class_course_tea_name),
                TextUtils.isEmpty(responseResult.getTeaches())?"":responseResult.getTeaches()
        ));
        classSch.setText(String.format(getResources().getString(R.string.join_class_course_sch_name),
                TextUtils.isEmpty(responseResult.getSchool())?"":responseResult.getSchool()
        ));
        // Unlike the other fields, the class code is checked only for null; an empty code is
        // passed through as it is.
        classCode.setText(String.format(getResources().getString(R.string.join_class_course_class_code),
                responseResult.getClassCode()!=null?responseResult.getClassCode():""
        ));
    }
}
