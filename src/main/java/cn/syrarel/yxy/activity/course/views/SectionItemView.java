/*
 * Renders one course section row: title, study time, score, completion status, fold icon, divider
 * and lock overlay, all taken from a SectionItemBinding inflated in the constructor. updateView
 * fills the title, study time, score and background from a SectionDTO and its LearnProgress, and
 * changeState sets the completion text and icon from page counts. showLine, lock and unLock toggle
 * the remaining decorations. Each of these methods touches its own set of views, so after
 * construction they can be called in any order.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.SectionItemBinding;
import cn.syrarel.yxy.util.TimeUtil;
import cn.syrarel.yxy.util.ViewUtil;

import services.course.dto.LearnProgress;
import services.course.dto.SectionDTO;

public class SectionItemView extends LinearLayout {
    private SectionDTO mSection;
    private TextView mSectionScore;
    private LinearLayout mLockLinear;
    private ImageView finishImg;

    private Context mContext;

    private TextView studyProgress;
    private LinearLayout mControlLayout;
    private TextView mSectionTitle;
    private TextView mSectionStudyTime;
    private View line;
    private ImageView foldImg;

    private SectionItemBinding mBinding;

    public SectionItemView(Context context) {
        super(context);
        mContext = context;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context),
                R.layout.section_item, this, true);
        // setupView must follow the inflate because it reads the child views from mBinding.
        setupView();
    }

    /**
     * Sets the fold icon to foldRes and shows the divider only for the first section.
     */
    public void showLine(boolean firstSection, int foldRes) {
        foldImg.setImageResource(foldRes);
        if (firstSection) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

    }

    private void setupView() {
        foldImg = mBinding.foldImg;
        finishImg = mBinding.finishImg;
        studyProgress = mBinding.studyProgress;
        line = mBinding.line;
        mSectionStudyTime = mBinding.sectionStudyTime;
        mSectionTitle = mBinding.sectionName;
        mControlLayout = mBinding.controlBackgroundLayout;
        mSectionScore = mBinding.sectionScore;
        mLockLinear = mBinding.lockedLinear;
    }

    public void updateView(boolean courseCompletedByChapter, LearnProgress learnProgress, SectionDTO section) {
        this.mSection = section;
        if (mSectionStudyTime != null) {
            // Missing progress counts as zero study time, which TimeUtil formats for the label.
            String studyTime = TimeUtil.timeToString((null == learnProgress) ? 0L : learnProgress.getStudyTime());
            mSectionStudyTime.setText(String.format("%s：%s",
                    getResources().getString(R.string.study_time), studyTime));
        }
        boolean sectionStudyComplete = false;
        // When the course completes by chapter, a section counts as complete by the progress's own
        // flag. Otherwise it counts as complete only when getCompletePageSize is exactly 1.
        if (courseCompletedByChapter) {
            sectionStudyComplete = learnProgress != null && learnProgress.isComplete();
        } else {
            sectionStudyComplete = learnProgress != null && learnProgress.getCompletePageSize() == 1;
        }


        if (learnProgress != null && sectionStudyComplete) {
            int score = learnProgress.getScore();

            // The tag records whether a real score is shown: 1 with a score, 0 with the "--"
            // placeholder.
            mSectionScore.setTag(1);
            // Scores are capped for display, so 120 is shown as 100 while 85 passes through
            // unchanged.
            if (score > 100) {
                score = 100;
            }
            mSectionScore.setText(String.format(getResources().getString(R.string.minute_format), score));
        } else {
            mSectionScore.setTag(0);
            mSectionScore.setText("--");
        }


        if (mSectionTitle != null) {
            mSectionTitle.setText(mSection.getTitle());
            // Rows alternate background by orderindex parity: odd gives light grey
            // rgb(243,243,243) and even gives white_bg. A negative odd index yields -1 here, so it
            // takes the white branch.
            if (mSection.getOrderindex() % 2 == 1) {
                mControlLayout.setBackgroundColor(Color.rgb(243, 243, 243));
            } else {
                mControlLayout.setBackgroundColor(getResources().getColor(R.color.white_bg));
            }
        }
    }

    public void changeState(boolean isCompleted, int completePageSize, int pageSize) {
        // Completed with zero completed pages is shown as not started, and this check comes ahead
        // of the plain completed case.
        if (isCompleted && completePageSize == 0) {
            finishImg.setVisibility(View.GONE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
            studyProgress.setText(R.string.course_learn_status_unstart);
        } else if (isCompleted) {
            studyProgress.setText(R.string.course_learn_status_finished);
            finishImg.setVisibility(View.VISIBLE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            finishImg.setVisibility(View.GONE);
            studyProgress.setTextColor(mContext.getResources().getColor(R.color.text_secon));
            // Unfinished sections show their page counts through text_course_complete_status;
            // three of five pages passes 3 and 5.
            studyProgress.setText(String.format(getResources().getString(R.string.text_course_complete_status), completePageSize, pageSize));
        }

    }

    public void lock() {
        mLockLinear.setVisibility(View.VISIBLE);
    }

    public void unLock() {
        mLockLinear.setVisibility(View.GONE);
    }

}
