/*
 * Custom list-row view for one chapter that shows the title, study time, score, completion state
 * and an optional plan label, and posts click events on the default EventBus. initView inflates
 * the data-binding layout into this view and caches its child views. setLesson first resets every
 * field to a placeholder, then fills each one from the progress and plan maps keyed by the chapter
 * id. Both click listeners read the lesson and textbook stored by the latest setLesson, so events
 * report what the row currently shows.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityTextBookChapterItemBinding;
import cn.syrarel.yxy.util.TimeUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.widget.AnimationProgressView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ChapterDTO;
import services.course.dto.LearnProgress;
import services.course.dto.PlanStateBean;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.utils.DateUtil;

public class TextBookChapterItemView extends BaseView {
    /**
     * Tag values put on TextBookChapterItemViewEvent, so subscribers can tell a tap on the
     * download button from a tap on the whole row.
     */
    public static final String LESSON_LIST_ITEM_VIEW_DOWNLOAD = "lesson_list_item_view_download";
    public static final String LESSON_LIST_ITEM_VIEW_CLICK = "lesson_list_item_view_click";

    private TextView lessTitle;
    private ImageView progress;
    private TextView progressText;
    private TextView sumStytime;
    private TextView score;
    private TextView planText;
    private LinearLayout downloadBtn;
    private ChapterDTO lesson;
    private TextBookDto textBookDto;
    private AnimationProgressView animationProgressView;

    private LearnProgress learnProgress;

    public TextBookChapterItemView(Context context) {
        super(context);
    }

    public TextBookChapterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBookChapterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        super.initView();
        ActivityTextBookChapterItemBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.activity_text_book_chapter_item, this, true);
        lessTitle = binding.lessonTitle;
        progress = binding.progressImageview;
        progressText = binding.progress;
        sumStytime = binding.sumStytime;
        score = binding.scoreTextview;
        planText = binding.planText;
        downloadBtn = binding.downloadBtn;


        // The download button handles its own taps, so they send only the download event, not the
        // row-click event as well.
        downloadBtn.setOnClickListener(v -> {
            sendEvent(LESSON_LIST_ITEM_VIEW_DOWNLOAD);
        });
        setOnClickListener(v -> {
            sendEvent(LESSON_LIST_ITEM_VIEW_CLICK);
        });

        animationProgressView = binding.progressbarViewProgress;

    }

    /**
     * Builds a fresh event for each tap. lesson and textBookDto are still null if setLesson has
     * not run yet.
     */
    private void sendEvent(String tag) {
        TextBookChapterItemViewEvent event = new TextBookChapterItemViewEvent();
        event.setTag(tag);
        event.setChapter(lesson);
        event.setTextBookDto(textBookDto);
        EventBus.getDefault().post(event);
    }

    /**
     * Precondition: lesson must not be null, since its title and chapter id are read
     * unconditionally. Either map may be null.
     */
    public void setLesson(
            TextBookDto textBookDto,
            ChapterDTO lesson,
            HashMap<Integer, LearnProgress> learnProgressMap,
            HashMap<Integer, TextBookPlanItemDto> planItemVoHashMap) {

        this.textBookDto = textBookDto;

        // Reset to placeholders first, so a recycled view never keeps the previous chapter's
        // values when this chapter has no progress or plan entry.
        planText.setVisibility(View.INVISIBLE);
        planText.setBackground(null);
        sumStytime.setTextColor(getResources().getColor(R.color.text_secon));
        sumStytime.setText("--:--:--");
        // The placeholder goes through the string-taking format resource with "--". Real scores
        // below use minute_format with a number.
        score.setText(String.format(getResources().getString(R.string.minute_format_str), "--"));
        this.lesson = lesson;
        lessTitle.setText(lesson.getTitle());
        progressText.setText("--");
        // A missing key, a null map, or a key mapped to null all leave learnProgress null, which
        // selects the no-progress branch.
        if (learnProgressMap != null && learnProgressMap.containsKey(lesson.getChapterid())) {
            this.learnProgress = learnProgressMap.get(lesson.getChapterid());
        } else {
            this.learnProgress = null;
        }

        // Progress is shown only once some study time is recorded. A record with study time 0 is
        // treated like no record.
        if (this.learnProgress != null && learnProgress.getStudyTime() > 0) {
            String time_str = TimeUtil.secondToString(learnProgress.getStudyTime());
            int score_tmp = learnProgress.getScore();
            // Scores above 100 are clamped for display: a stored 130 shows as 100, while 85 shows
            // as 85.
            score.setText(String.format(getResources().getString(R.string.minute_format),
                    score_tmp > 100 ? 100 : score_tmp));
            sumStytime.setText(time_str);
            // At 100 or more, the bar is hidden and a finished label with a check image takes its
            // place. Progress 45 instead keeps the bar at 45 and shows "45%".
            if (learnProgress.getProgress() >= 100) {
                animationProgressView.setVisibility(View.GONE);
                progressText.setText(R.string.course_learn_status_finished);
                progressText.setTextColor(Color.parseColor("#9edc6c"));
                progress.setVisibility(View.VISIBLE);
                progress.setBackgroundResource(R.drawable.selected);
            } else {
                animationProgressView.setVisibility(View.VISIBLE);
                animationProgressView.setProgress(learnProgress.getProgress());
                progress.setVisibility(View.GONE);
                progressText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                progressText.setText(String.format("%s%%", learnProgress.getProgress()));
            }
        } else {
            animationProgressView.setVisibility(View.VISIBLE);
            animationProgressView.setProgress(0);
            progress.setVisibility(View.GONE);
            progressText.setText("--");
        }

        // The plan label changes only when the chapter id has an entry. Otherwise planText stays
        // invisible from the reset above.
        if (planItemVoHashMap != null) {
            if (planItemVoHashMap.containsKey(lesson.getChapterid())) {
                TextBookPlanItemDto planItemVo = planItemVoHashMap.get(lesson.getChapterid());
                PlanStateBean planState = planItemVo.getPlanState();
                // A "locked" state takes priority over any dates: the disabled label is shown even
                // if the plan also has a date range.
                if (planItemVo.getState().equals("locked")) {
                    planText.setVisibility(View.VISIBLE);
                    planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                    planText.setTextColor(getResources().getColor(R.color.text_secon));
                    planText.setText(R.string.course_study_close_lesson);
                } else if (planState != null && planState.getEndDate() > 0
                        && planState.getStartDate() > 0) {
                    // In this branch both dates are positive. With only one date set, the label is
                    // hidden instead.
                    planText.setVisibility(View.VISIBLE);
                    planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan));
                    planText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                    String start = DateUtil.parseDateLong(planState.getStartDate(), "MM-dd");
                    String end = DateUtil.parseDateLong(planState.getEndDate(), "MM-dd");
                    planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), start, end));
                } else {
                    planText.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    /**
     * Event posted by sendEvent. The tag inherited from BaseEvent tells which of the two listeners
     * fired.
     */
    public class TextBookChapterItemViewEvent extends BaseEvent {
        private TextBookDto textBookDto;
        private ChapterDTO chapter;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }

        public ChapterDTO getChapter() {
            return chapter;
        }

        public void setChapter(ChapterDTO chapter) {
            this.chapter = chapter;
        }
    }

}
