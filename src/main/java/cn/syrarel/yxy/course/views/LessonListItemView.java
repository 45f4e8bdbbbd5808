/*
 * Binds one lesson row in a course list: its title, learning progress, study time, score and an
 * optional study-plan date label. All of these are looked up by chapter id in maps the caller
 * supplies. setLesson first sets every field back to a placeholder and then fills in what the maps
 * hold, so a view bound again does not keep the previous lesson's values. Tapping the download
 * area posts an event with the row position for a listener to act on.
 */
package cn.syrarel.yxy.course.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.PlanStateBean;
import cn.mivatro.services.course.dto.TextBookPlanItemDto;
import cn.mivatro.services.utils.DateUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailItemBinding;
import cn.syrarel.yxy.util.TimeUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.AnimationProgressView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * There is only a Context constructor, so the view can be created in code but not inflated from
 * XML; the annotation silences the lint check that flags this.
 */
@SuppressLint("ViewConstructor")
public class LessonListItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Tag set on the shared event before each post.
     */
    public static final String LESSON_LIST_ITEM_VIEW_PROGRESS_CHANGED = "LESSON_LIST_ITEM_VIEW_PROGRESS_CHANGED";
    private TextView lessTitle;
    private ImageView progress;
    private TextView progressText;
    private TextView sumStytime;
    private TextView score;
    private LinearLayout downloadBtn;
    private ChapterDTO lesson;
    private LearnProgress learnProgress;
    /**
     * Row index from the last setLesson call, sent with the click event; it is 0 before any
     * setLesson call.
     */
    private int position;
    /**
     * One event instance is reused for every click.
     */
    private LessonListItemEvent event = new LessonListItemEvent();
    private Context mContext;
    private TextView planText;
    private AnimationProgressView animationProgressView;

    public LessonListItemView(Context context) {
        super(context);
        mContext = context;
        ActivityMyCourseDetailItemBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.activity_my_course_detail_item, this, true);
        lessTitle = binding.lessonTitle;
        progress = binding.progressImageview;
        progressText = binding.progress;
        sumStytime = binding.sumStytime;
        score = binding.scoreTextview;
        planText = binding.planText;
        downloadBtn = binding.downloadBtn;
        // Only the download area listens for clicks; other parts of the row do not post.
        downloadBtn.setOnClickListener(this);
        animationProgressView = binding.progressbarViewProgress;
    }

    @Override
    public void onClick(View v) {
        event.setTag(LESSON_LIST_ITEM_VIEW_PROGRESS_CHANGED);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * Either map may be null or may lack this chapter id; the matching part of the row then stays
     * at its placeholder.
     */
    public void setLesson(ChapterDTO lesson, HashMap<Integer, LearnProgress> stuLearnProMap, HashMap<Integer, TextBookPlanItemDto> studyplanMap, int position) {
        this.position = position;

        // INVISIBLE keeps the plan label's space in the layout while the label is hidden.
        planText.setVisibility(INVISIBLE);
        planText.setBackground(null);
        sumStytime.setTextColor(getResources().getColor(R.color.text_secon));
        sumStytime.setText("--:--:--");
        score.setText(String.format(getResources().getString(R.string.minute_format_str), "--"));

        this.lesson = lesson;
        lessTitle.setText(this.lesson.getTitle());
        progressText.setText("--");

        if (stuLearnProMap != null && stuLearnProMap.containsKey(lesson.getChapterid())) {
            learnProgress = stuLearnProMap.get(lesson.getChapterid());
        } else {
            learnProgress = null;
        }
        // Progress is shown only when study time is above zero; an entry with zero time looks the
        // same as no entry.
        if (learnProgress != null && learnProgress.getStudyTime() > 0) {
            String secondToString = TimeUtil.secondToString(learnProgress.getStudyTime());

            // Score is capped at 100: a score of 120 shows as 100, and 85 stays 85.
            score.setText(String.format(getResources().getString(R.string.minute_format), learnProgress.getScore() > 100 ? 100 : learnProgress.getScore()));

            sumStytime.setText(secondToString);
            // At 100 or more, the bar is hidden and a finished mark with green text is shown.
            // Below that, for example at 45, the bar animates to 45 and the text reads 45%.
            if (learnProgress.getProgress() >= 100) {
                animationProgressView.setVisibility(GONE);
                progressText.setText(R.string.course_learn_status_finished);
                progressText.setTextColor(Color.parseColor("#9edc6c"));
                progress.setVisibility(VISIBLE);
                progress.setBackgroundResource(R.drawable.selected);
            } else {
                animationProgressView.setVisibility(VISIBLE);
                animationProgressView.setProgress(learnProgress.getProgress());
                progress.setVisibility(GONE);
                progressText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                progressText.setText(String.format("%s%%", learnProgress.getProgress()));
            }
        } else {
            animationProgressView.setVisibility(VISIBLE);
            animationProgressView.setProgress(0);
            progress.setVisibility(GONE);
            progressText.setText("--");
        }
        // A label is shown only for plan items in the "planned" state that have a non-null plan
        // state.
        if (studyplanMap != null && studyplanMap.containsKey(lesson.getChapterid())) {
            TextBookPlanItemDto planItem = studyplanMap.get(lesson.getChapterid());
            PlanStateBean planState = planItem.getPlanState();
            String state = planItem.getState();
            switch (state) {
                case "planned":
                    if (planState == null) {
                        break;
                    }
                    // Study state 1 gets the active background and the progress color; states 2, 3
                    // and 4 get the disabled look. Any other value leaves the label hidden. Each
                    // shown label gives the start and end dates formatted as MM-dd.
                    switch (planState.getStudyState()) {
                        case 1:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(mContext.getResources().getDrawable(R.drawable.list_learningplan));
                            planText.setTextColor(mContext.getResources().getColor(R.color.course_learn_progress));
                            String startDate = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                            String endDate = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate, endDate));
                            break;
                        case 3:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(mContext.getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(mContext.getResources().getColor(R.color.text_secon));
                            String startDate3 = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                            String endDate3 = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate3, endDate3));
                            break;
                        case 4:
                        case 2:
                            planText.setVisibility(VISIBLE);
                            planText.setBackground(mContext.getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(mContext.getResources().getColor(R.color.text_secon));
                            String startDate2 = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                            String endDate2 = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), startDate2, endDate2));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static inner event that carries a tag and a row position; onClick sets both just before
     * each post.
     */
    public class LessonListItemEvent {
        private String tag;
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
