/*
 * Shows a course's progress, score and study time in an inflated layout, filled in by setProgress.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.mivatro.services.course.dto.LearnProgress;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ChapterDetailProgressViewBinding;
import cn.syrarel.yxy.util.TimeUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class ChapterDetailProgressView extends LinearLayout {
    private ChapterDetailProgressViewBinding mBinding;

    public ChapterDetailProgressView(Context context) {
        this(context, null);
    }

    public ChapterDetailProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.chapter_detail_progress_view,
                this, true);
    }

    /**
     * courseProgress must not be null; the study time is turned into text by
     * TimeUtil.secondToString before it is shown.
     */
    public void setProgress(LearnProgress courseProgress) {
        String courseStudyT = TimeUtil.secondToString(courseProgress.getStudyTime());
        mBinding.courseProgress.setText(courseProgress.getProgress() + "");
        // The score is capped for display: 85 shows as "85", and 120 shows as "100".
        mBinding.courseScore.setText(courseProgress.getScore() <= 100 ? courseProgress.getScore() + "" : 100 + "");
        // The percent and minute marks are set visible here, once there are values for them to
        // label.
        mBinding.percentMark.setVisibility(VISIBLE);
        mBinding.minuteMark.setVisibility(VISIBLE);
        mBinding.courseTime.setText(courseStudyT);
    }
}
