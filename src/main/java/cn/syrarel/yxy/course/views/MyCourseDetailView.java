/*
 * Builds the course detail screen: a title bar, a pull-to-refresh scroll view holding the chapter
 * list, and a warning bar for an expired textbook. The view acts on nothing itself. Title clicks,
 * refresh, the warning link and chapter clicks are reported by setting a tag on one shared event
 * and posting it on EventBus. initData stores the course, installs the chapter click handler and
 * ends by posting the load-plan-data tag. notifyData then brings the plan and progress maps and
 * rebuilds the list through checkLesson, which filters chapters by plan state into the list that
 * the click handler indexes.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.CourseDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.PlanStateBean;
import cn.mivatro.services.course.dto.TextBookDto;
import cn.mivatro.services.course.dto.TextBookPlanItemDto;
import cn.mivatro.services.course.dto.TextBookStuDto;
import cn.mivatro.services.utils.DateUtil;
import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshBase;
import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshScrollView;
import cn.mivatro.uilib.utils.AnimationUtils;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.common.view.UToast;
import cn.syrarel.common.view.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.adapter.MyCourseDetailAdapter;
import cn.syrarel.yxy.databinding.ViewMyCourseDetailBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCourseDetailView extends RelativeLayout {

    private TitleView titleView;
    private ListView courseListview;
    /**
     * A single event is reused for all posts. Each post overwrites the tag, while lesson and
     * position keep the values from the last chapter click.
     */
    private MyCourseDetailViewEvent event = new MyCourseDetailViewEvent();
    private ImageView sycimage;
    private Context mContext;
    private TopRemindView courseDateEndLayout;
    /**
     * Progress by chapter id, passed to the adapter; it stays null until notifyData is called.
     */
    private HashMap<Integer, LearnProgress> mLessonProgress;
    /**
     * Plans by chapter id, null until notifyData. While it is null, every chapter is shown and no
     * click is blocked by a plan.
     */
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;
    private MyCourseDetailAdapter myCourseDetailAdapter;
    /**
     * Chapters shown in the list, in order; a click position indexes into this list.
     */
    private ArrayList<ChapterDTO> canLearnLessons;
    private CourseDTO mCourseDTO;

    /**
     * Tags set on the event before each post, so subscribers can tell the actions apart.
     */
    public static final String MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA = "MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA";
    public static final String MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK = "MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK";

    public static final String MY_COURSE_DETAIL_VIEW_LEFT_CLICK = "MY_COURSE_DETAIL_VIEW_LEFT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_RIGHT_CLICK = "MY_COURSE_DETAIL_VIEW_RIGHT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK = "MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ITEM_CLICK = "MY_COURSE_DETAIL_VIEW_ITEM_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ONREFRESH = "MY_COURSE_DETAIL_VIEW_ONREFRESH";

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public MyCourseDetailView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so initView always runs and the child views exist before any
     * setter is called.
     */
    public MyCourseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TitleView getTitleView() {
        return titleView;
    }



    /**
     * For a student whose textbook limit has passed, shows the warning bar and removes the chapter
     * click handler. In any other case it changes nothing, so it never hides a warning already
     * shown.
     */
    public void setmStoreCourse(TextBookDto mStoreCourse) {
        if (Session.session().getAccount().isStu() && mStoreCourse != null && mStoreCourse instanceof TextBookStuDto
                && DateUtil.isExpire(new Date(((TextBookStuDto)mStoreCourse).getLimit()))) {
            courseDateEndLayout.setVisibility(VISIBLE);
            courseListview.setFocusable(false);
            courseListview.setOnItemClickListener(null);
        }
    }

    private void initView(){
        // Inflated with this view as the attached parent, so the layout's views become children of
        // this view.
        ViewMyCourseDetailBinding viewbinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_detail, this, true);
        titleView = viewbinding.titleView;
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setLeftButtonImage(R.drawable.title_back_selector);
        titleView.setRightButtonImage(R.drawable.icon_more_normarl);
        sycimage = titleView.getmMiddleImage();
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_LEFT_CLICK);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onRightButtonClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_RIGHT_CLICK);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onMiddleButtonClick(View view) {

            }
        });
        courseListview = viewbinding.coursedetailListview;
        PullToRefreshScrollView pullToRefreshScrollView = viewbinding.courseDetailScollview;
        pullToRefreshScrollView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.text_pull_down_update_course));
        pullToRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.text_put_down_update_course));
        pullToRefreshScrollView.getLoadingLayoutProxy().setTextColor(R.color.text_main);
        // The refresh only posts its tag and completes at once, so the spinner closes without
        // waiting for any reload a subscriber starts.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                event.setTag(MY_COURSE_DETAIL_VIEW_ONREFRESH);
                EventBus.getDefault().post(event);
                refreshView.onRefreshComplete();
            }
        });
        courseDateEndLayout = viewbinding.courseDateEndLayout;

        setTopRemind();
    }

    private void setTopRemind(){
        SpannableString spanContent = new SpannableString(getResources().getString(R.string.warning_textbook_out_of_date));
        // Characters from offset 15 to the end of the warning text form the clickable link, so
        // that text needs at least 15 characters.
        spanContent.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tips));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                event.setTag(MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK);
                EventBus.getDefault().post(event);
            }
        }, 15, spanContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Needed for the clickable span to receive touches.
        courseDateEndLayout.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        courseDateEndLayout.setText(spanContent);
    }

    public void setTitle(String courseName){
        // Names that StringUtil.valid rejects leave the current title in place.
        if(StringUtil.valid(courseName)){
            titleView.setTitle(courseName);
        }
    }


    /**
     * Without a store course, no list is built here and chapter clicks are ignored; notifyData
     * builds the list later, since it needs only the stored course.
     */
    public void initData(CourseDTO course,  TextBookDto storeCourse,boolean isStudent) {
        mCourseDTO = course;
        if (storeCourse != null) {
            checkLesson(mCourseDTO.getWholepageChapterDTOList());
        }

        courseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The expiry is checked again at click time because it is compared with the
                // current date, which can pass the limit while the screen is open.
                if (storeCourse == null) {
                    return;
                }

                if (isStudent && storeCourse instanceof TextBookStuDto
                        && DateUtil.isExpire(new Date(((TextBookStuDto) storeCourse).getLimit()))) {

                    UToast.makeText((Activity) getContext(), R.string.textbook_is_out_of_date, Toast.LENGTH_SHORT).show();
                    return;
                }

                // i indexes canLearnLessons, the same list handed to the adapter in checkLesson.
                ChapterDTO lesson = canLearnLessons.get(i);
                TextBookPlanItemDto unitPlan = mPlanned != null && mPlanned.containsKey(lesson.getChapterid())
                        ? mPlanned.get(lesson.getChapterid())
                        : null;

                // Only a chapter whose plan state is the string "planned" can be blocked. Study
                // state 2 or 3 shows a toast and stops; a null plan state or any other value opens
                // the chapter.
                if (unitPlan != null) {
                    TextBookPlanItemDto plan = mPlanned.get(lesson.getChapterid());
                    PlanStateBean planState = plan.getPlanState();
                    String type = plan.getState();
                    switch (type) {
                        case "planned":
                            // 2: plan period is over, 3: plan has not started yet
                            if (planState == null) {
                                break;
                            }
                            switch (planState.getStudyState()) {
                                case 2:
                                    UToast.makeText((Activity) getContext(), R.string.textbook_plan_chapter_out_of_date, Toast.LENGTH_SHORT).show();
                                    return;
                                case 3:
                                    UToast.makeText((Activity) getContext(), R.string.textbook_plan_chapter_not_start, Toast.LENGTH_SHORT).show();
                                    return;
                            }
                            break;
                    }
                }

                // Records the section-list statistic, then posts the item click with the chapter
                // and its position.
                UmengRecordUtil.getInstance().startRecord("INTO_SECTION_LIST");
                event.setTag(MY_COURSE_DETAIL_VIEW_ITEM_CLICK);
                event.setLesson(lesson);
                event.setPosition(i);
                EventBus.getDefault().post(event);
            }
        });

        // The same expiry check as in setmStoreCourse. Because it runs after the listener is set,
        // it removes that listener again for an expired student textbook.
        if (isStudent && storeCourse != null && storeCourse instanceof TextBookStuDto
                && DateUtil.isExpire(new Date(((TextBookStuDto)storeCourse).getLimit()))) {
            courseDateEndLayout.setVisibility(VISIBLE);
            courseListview.setFocusable(false);
            courseListview.setOnItemClickListener(null);
        }


        // The list height is recomputed from its rows after the data changes, and only then is the
        // plan data requested.
        ViewUtils.setListViewHeightBasedOnChildren(courseListview);
        event.setTag(MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA);
        EventBus.getDefault().post(event);

    }

    /**
     * Replaces both maps and rebuilds the list only if initData has already stored a course;
     * checkLesson then hands the new maps to the adapter.
     */
    public void notifyData( HashMap<Integer, TextBookPlanItemDto> mPlanned, HashMap<Integer, LearnProgress> mLessonProgress){
        this.mPlanned = mPlanned;
        this.mLessonProgress = mLessonProgress;
        if(mCourseDTO != null) {
            checkLesson(mCourseDTO.getWholepageChapterDTOList());
        }
        ViewUtils.setListViewHeightBasedOnChildren(courseListview);
    }


    /**
     * Keeps a chapter when there is no plan map or no entry for it, when its plan is planned and
     * has no state or a state that need not hide, or when its plan is normal. A null entry or any
     * other plan drops it. For example, chapters 1, 2 and 3 with a plan only for 2, planned with
     * needHide true, give a list of 1 and 3.
     */
    private void checkLesson(List<ChapterDTO> chapterDTOList) {
        if (canLearnLessons == null) {
            canLearnLessons = new ArrayList<>();
        }

        // The list object is created once and cleared on each call, so the adapter is always given
        // the same instance.
        canLearnLessons.clear();

        if (chapterDTOList != null) {
            for (ChapterDTO item : chapterDTOList) {
                if (mPlanned == null || !mPlanned.containsKey(item.getChapterid())) {
                    canLearnLessons.add(item);
                } else {

                    TextBookPlanItemDto unitPlan = mPlanned.get(item.getChapterid());
                    if(unitPlan != null) {
                        if (unitPlan.isPlanned()) {
                            if (unitPlan.getPlanState() == null || !unitPlan.getPlanState().needHide()) {
                                canLearnLessons.add(item);
                            }
                        } else if (unitPlan.isNormal()) {
                            canLearnLessons.add(item);
                        }
                    }
                }
            }
        }
        // The adapter is built on the first call only; later calls swap in the list and maps and
        // notify it.
        if(myCourseDetailAdapter == null) {
            myCourseDetailAdapter = new MyCourseDetailAdapter(mContext,canLearnLessons);
            myCourseDetailAdapter.mPlanned = mPlanned;
            myCourseDetailAdapter.mLessonProgress = mLessonProgress;
            courseListview.setAdapter(myCourseDetailAdapter);
        }else{
            myCourseDetailAdapter.setmList(canLearnLessons);
            myCourseDetailAdapter.mPlanned = mPlanned;
            myCourseDetailAdapter.mLessonProgress = mLessonProgress;
            myCourseDetailAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Stops the animation on the title bar's middle image.
     */
    public void clearnAnimation(){
        AnimationUtils.clearnAnimation(sycimage);
    }


    /**
     * Inner class, so every event also holds a reference to this view.
     */
    public class MyCourseDetailViewEvent {

        private TextBookPlanItemDto unitPlan;


        private String tag;
        private ChapterDTO lesson;
        private int position;

        public ChapterDTO getLesson() {
            return lesson;
        }
        public void setLesson(ChapterDTO lesson) {
            this.lesson = lesson;
        }
        public int getPosition() {
            return position;
        }
        public void setPosition(int position) {
            this.position = position;
        }
        public TextBookPlanItemDto getUnitPlan() {
            return unitPlan;
        }
        private void setUnitPlan(TextBookPlanItemDto unitPlan) {
            this.unitPlan = unitPlan;
        }
        public String getTag() {
            return tag;
        }
        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
