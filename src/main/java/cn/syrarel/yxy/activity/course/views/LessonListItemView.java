/*
 * Renders one lesson row of a course detail list. setLesson first resets the row to placeholder
 * text, then looks up the chapter's learning progress and study plan in two maps keyed by chapter
 * id. From them it fills the title, study time, score, progress bar or finished mark, and plan
 * date label. The download button posts a LessonListItemEvent on the default EventBus carrying its
 * tag plus the lesson and textbook stored by the last setLesson call, so a tap before setLesson
 * sends null data.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityMyCourseDetailItemBinding;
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

public class LessonListItemView extends BaseView {

    private TextView lessTitle;

    /**
     * 第几讲
     */
    private ChapterDTO lesson;

    private ImageView progress;
    private TextView progressText;


    /**
     * Progress entry for the current lesson, or null when the map has none; replaced on every
     * setLesson call.
     */
    private LearnProgress learnProgress;
    private TextView sumStytime;
    private TextView score;
    private TextView planText;
    private LinearLayout downloadBtn;
    /**
     * Textbook passed to the last setLesson call; null when the four-argument overload without a
     * textbook was used.
     */
    private TextBookDto textBookDto;
    private AnimationProgressView animationProgressView;

    /**
     * Tag placed on the event posted by the download button, so subscribers can tell this action
     * apart.
     */
    public static final String LESSON_LIST_ITEM_VIEW_DOWNLOAD = "lesson_list_item_view_download";

    public LessonListItemView(Context context) {
        super(context);
    }

    public LessonListItemView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
    }

    public LessonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Inflates the row layout into this view and keeps references to its child views, which
     * setLesson later fills.
     */
    @Override
    public void initView() {
        super.initView();
        ActivityMyCourseDetailItemBinding viewBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.activity_my_course_detail_item, this, true);
        lessTitle = viewBinding.lessonTitle;

        progress = viewBinding.progressImageview;
        progressText = viewBinding.progress;
        sumStytime = viewBinding.sumStytime;
        score = viewBinding.scoreTextview;
        planText = viewBinding.planText;

        downloadBtn = viewBinding.downloadBtn;
        // Every download tap posts the lesson and textbook held at the moment of the tap.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(LESSON_LIST_ITEM_VIEW_DOWNLOAD);
            }
        });
        animationProgressView=viewBinding.progressbarViewProgress;
    }

    /**
     * Wraps the tag and the current lesson and textbook in a new event and posts it to the default
     * EventBus; the view itself does not act on the tap.
     */
    private void sendEvent(String tag) {
        LessonListItemEvent event = new LessonListItemEvent();
        event.setTag(tag);
        event.setChapter(lesson);
        event.setTextBookDto(textBookDto);
        EventBus.getDefault().post(event);
    }

    /**
     * Delegates with a null textbook, so download events from rows bound this way carry no
     * textbook.
     */
    public void setLesson(ChapterDTO lesson, HashMap<Integer, LearnProgress> mLessonProgress, HashMap<Integer, TextBookPlanItemDto> mPlanned, int position){
        setLesson(null,lesson,mLessonProgress,mPlanned);
    }

    /**
     * Binds the row to one chapter. lesson must be non-null, since its title and chapter id are
     * read at once; either map may be null, which shows the row as unstudied and unplanned.
     */
    public void setLesson(TextBookDto textBookDto,ChapterDTO lesson, HashMap<Integer, LearnProgress> mLessonProgress, HashMap<Integer, TextBookPlanItemDto> mPlanned) {
        this.textBookDto = textBookDto;
        // Reset every field first so that a second call on the same view starts from defaults and
        // keeps no label, time or score from the lesson it showed before.
        planText.setVisibility(View.INVISIBLE);
        planText.setBackground(null);
        sumStytime.setTextColor(getResources().getColor(R.color.text_secon));
        sumStytime.setText("--:--:--");
        score.setText(String.format(getResources().getString(R.string.minute_format_str),"--"));

        this.lesson = lesson;
        lessTitle.setText(lesson.getTitle());


        progressText.setText("--");

        // Chapters without an entry, or a null map, fall to the no-progress branch below.
        if (mLessonProgress != null && mLessonProgress.containsKey(lesson.getChapterid())) {
            learnProgress = mLessonProgress.get(lesson.getChapterid());
        } else {
            learnProgress = null;
        }

        // A progress entry with zero study time is treated like no entry: placeholders and an
        // empty bar.
        if (learnProgress != null && learnProgress.getStudyTime()>0) {
            String sumstime=TimeUtil.secondToString(learnProgress.getStudyTime());

            int doScore=learnProgress.getScore();
            // Score is capped for display, e.g. 120 is shown as 100.
            if(doScore>100){
                doScore=100;
            }
            score.setText(String.format(getResources().getString(R.string.minute_format),doScore));
            sumStytime.setText(sumstime);
            int progress_=learnProgress.getProgress();
            // At 100 or more the animated bar is hidden and a finished icon and label replace it;
            // below that the bar shows the value and the text reads e.g. "45%" for 45.
            if(progress_>=100) {
                animationProgressView.setVisibility(GONE);
                progressText.setText(R.string.course_learn_status_finished);
                progressText.setTextColor(Color.parseColor("#9edc6c"));
                progress.setVisibility(VISIBLE);
                progress.setBackgroundResource(R.drawable.selected);

            }else {
                animationProgressView.setVisibility(VISIBLE);
                animationProgressView.setProgress(learnProgress.getProgress());

                progress.setVisibility(GONE);
                progressText.setTextColor(getResources().getColor(R.color.course_learn_progress));
                progressText.setText(String.format("%s%%",learnProgress.getProgress()));
            }

        } else {
            //未完成
            animationProgressView.setVisibility(VISIBLE);
            // Bar reset to 0 so a reused view shows no earlier progress.
            animationProgressView.setProgress(0);

            progress.setVisibility(GONE);
            progressText.setText("--");
        }

        // Only plan items whose state string is "planned" change the label; any other state leaves
        // it hidden from the reset above.
        if(mPlanned!=null && mPlanned.containsKey(lesson.getChapterid()))
        {
            TextBookPlanItemDto planItem=mPlanned.get(lesson.getChapterid());
            PlanStateBean planState = planItem.getPlanState();

            String planType = planItem.getState();
            switch (planType) {
                case "planned":
                    /**
                     * 0 正常
                     * 1 学习中
                     * 2 计划过期（单元过期）
                     * 3 计划未开始（单元未开始）
                     * 4 计划完成（单元完成
                     */
                    if (planState == null) {
                        break;
                    }
                    // Study states 2, 3 and 4 all get the grey disabled style and 1 the
                    // highlighted one; every case fills the label with the start and end dates
                    // formatted as MM-dd. State 0 and unlisted values keep the label invisible.
                    switch (planState.getStudyState()) {
                        case 3:
                          //3 计划未开始
                            planText.setVisibility(View.VISIBLE);
                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(getResources().getColor(R.color.text_secon));

                            String text = DateUtil.parseDateLong(planState.getStartDate(),"MM-dd");
                            String endDate = DateUtil.parseDateLong(planState.getEndDate(),"MM-dd");

                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), text, endDate));
                            break;
                        // No break: state 2 falls through to the same styling as state 4.
                        case 2:

                        case 4:
                            //4 计划完成

                            planText.setVisibility(View.VISIBLE);
                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan_disable));
                            planText.setTextColor(getResources().getColor(R.color.text_secon));

                            text = DateUtil.parseDateLong(planState.getStartDate(),"MM-dd");
                            endDate = DateUtil.parseDateLong(planState.getEndDate(),"MM-dd");

                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), text, endDate));
                            break;
                        case 1:

                            //1 学习中
                            planText.setVisibility(View.VISIBLE);

                            planText.setBackground(getResources().getDrawable(R.drawable.list_learningplan));
                            planText.setTextColor(getResources().getColor(R.color.course_learn_progress));

                            text = DateUtil.parseDateLong(planState.getStartDate(),"MM-dd");
                            endDate = DateUtil.parseDateLong(planState.getEndDate(),"MM-dd");

                            planText.setText(String.format(getResources().getString(R.string.course_study_plan_date), text, endDate));

                            break;
                    }

                    break;
            }
        }
    }
    /**
     * Payload posted by the download button. It is an inner (non-static) class, so instances are
     * created through a LessonListItemView, as sendEvent does.
     */
    public class LessonListItemEvent {

        private ChapterDTO chapter;

        private String tag;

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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private TextBookDto textBookDto;

    }
}
