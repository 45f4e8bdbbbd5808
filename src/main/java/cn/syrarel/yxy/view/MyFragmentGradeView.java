/*
 * Shows a student's course grade and the deadline for collecting grades, and posts an event when
 * the grading rule is tapped. initView inflates the layout, caches the text views and wires the
 * rule text to post the shared event with the current grade's id. notifyData stores the
 * CourseGradeDto and fills every field. With a null dto it shows zeros and "----" for the date.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentGradeBinding;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseGradeDto;
import services.utils.DateUtil;

public class MyFragmentGradeView extends BaseView<CourseGradeDto> {

    public static final String MY_FRAGMENT_GRADE_RULE_CLICK = "MY_FRAGMENT_GRADE_RULE_CLICK";
    private TextView scoreTv;
    private TextView endTimeTv;
    private TextView totalScoreTv;
    private TextView remindTv;
    private CourseGradeDto courseGradeDto;
    /**
     * One event object is reused for every tap, so each post sends the same instance with its tag
     * and id written again.
     */
    private MyFragmentGradeViewEvent event = new MyFragmentGradeViewEvent();

    public MyFragmentGradeView(Context context) {
        super(context);
    }

    public MyFragmentGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        ViewMyFragmentGradeBinding viewMyFragmentGradeBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_grade, this, true);
        viewMyFragmentGradeBinding.grade.getPaint().setFakeBoldText(true);

        scoreTv = viewMyFragmentGradeBinding.scoreTv;
        endTimeTv = viewMyFragmentGradeBinding.endTimeTv;
        TextView ruleTv = viewMyFragmentGradeBinding.textRule;
        remindTv = viewMyFragmentGradeBinding.remindTv;
        totalScoreTv = viewMyFragmentGradeBinding.totalScore;

        ruleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until notifyData has been given a non-null dto.
                if (courseGradeDto == null) {
                    return;
                }
                event.setTag(MY_FRAGMENT_GRADE_RULE_CLICK);
                event.setId(courseGradeDto.getId());
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void notifyData(CourseGradeDto courseGradeDto) {
        super.notifyData(courseGradeDto);
        this.courseGradeDto = courseGradeDto;
        String endTimeString;
        // Stays "0" when the dto is null.
        String totalScoreString = "0";
        if (courseGradeDto != null) {
            // Math.round gives the nearest whole number, with halves rounded up, so a score of
            // 89.5 shows as 90.
            totalScoreString = String.valueOf(Math.round(courseGradeDto.getScore()));
            // A visibility of 0 shows the not_publish text at 20sp. Any other value shows the
            // student's score at 40sp.
            if (courseGradeDto.getVisible() == 0) {
                scoreTv.setText(getResources().getString(R.string.not_publish));
                scoreTv.setTextSize(20);
            } else {
                scoreTv.setTextSize(40);
                scoreTv.setText(String.valueOf(courseGradeDto.getStudentScore()));
            }
            long endTime = courseGradeDto.getEndDate();
            // endDate is read as epoch milliseconds. A past date gets the collect_score hint and a
            // date-only string; a future date gets current_collect_score and the longer date
            // format.
            if (DateUtil.isExpire(new Date(endTime))) {
                remindTv.setText(getResources().getString(R.string.collect_score));
                endTimeString = String.format(getResources().getString(R.string.course_my_grade_end_time), DateUtil.toDateString(new Date(endTime)));
            } else {
                remindTv.setText(getResources().getString(R.string.current_collect_score));
                endTimeString = String.format(getResources().getString(R.string.course_my_grade_unend_time), DateUtil.toLongDateString(new Date(endTime)));
            }
        } else {
            // In the null case the text size of scoreTv is not set, so it keeps whatever size an
            // earlier call left.
            remindTv.setText(getResources().getString(R.string.collect_score));
            scoreTv.setText("0");
            endTimeString = String.format(getResources().getString(R.string.course_my_grade_end_time), "----");
        }
        totalScoreTv.setText(totalScoreString);
        endTimeTv.setText(endTimeString);
    }

    public class MyFragmentGradeViewEvent extends BaseEvent {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
