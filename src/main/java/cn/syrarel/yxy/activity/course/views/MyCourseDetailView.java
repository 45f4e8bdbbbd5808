/*
 * Shows a course's chapter list with a title bar, pull-to-refresh and an expiry banner, and
 * reports every user action by reposting one shared MyCourseDetailViewEvent on the default
 * EventBus with a different tag. The expected call order is initData, which installs the click
 * handler, builds the first list and posts a request for plan data, then notifyData once plan and
 * progress maps arrive. notifyData filters the chapters again with those maps and hands them to
 * the adapter. Item clicks index the filtered list, so the click handler, checkLesson and the
 * adapter must keep working on that same list. For student accounts an expired textbook shows the
 * banner and disables item clicks.
 */
package cn.syrarel.yxy.activity.course.views;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshBase;
import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshScrollView;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.common.view.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.adapter.MyCourseDetailAdapter;
import cn.syrarel.yxy.databinding.ViewMyCourseDetailBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.widget.MyToast;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.PlanStateBean;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.dto.TextBookStuDto;
import services.utils.DateUtil;

public class MyCourseDetailView extends RelativeLayout {
    private Context mContext;

    private TitleView titleView;
    private ListView courseListview;
    private MyCourseDetailAdapter myCourseDetailAdapter;
    private CourseDTO mCourseDTO;
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;
    private HashMap<Integer, LearnProgress> mLessonProgress;
    /**
     * Chapters that pass the plan filter in checkLesson, in course order; the adapter shows this
     * list, so a clicked position maps straight onto it.
     */
    private ArrayList<ChapterDTO> canLearnLessons;
    private TopRemindView courseDateEndLayout;
    /**
     * Single event instance reused for every post: only the tag is always updated, so lesson and
     * position keep the values from the last item click when other tags are sent.
     */
    private MyCourseDetailViewEvent event=new MyCourseDetailViewEvent();

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public MyCourseDetailView(Context context) {

        this(context, null);
    }
    /**
     * Both constructors end here and build the whole view hierarchy before returning.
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
     * Applies the expiry check on its own, for callers that get the textbook after initData. It
     * only acts for student accounts and never hides the banner again once shown.
     */
    public void setmStoreCourse(TextBookDto mStoreCourse){
        if (Session.session().getAccount().isStu()) {
            if(mStoreCourse!=null && mStoreCourse instanceof TextBookStuDto){
                // getLimit is read as epoch milliseconds by new Date; once that moment has passed,
                // the banner shows and item taps are switched off.
                if (DateUtil.isExpire(new Date(((TextBookStuDto) mStoreCourse).getLimit())))
                {
                    courseDateEndLayout.setVisibility(View.VISIBLE);
                    courseListview.setFocusable(false);
                    courseListview.setOnItemClickListener(null);
                }
            }
        }
    }

    /**
     * Inflates the layout, then configures the title bar, the pull-to-refresh container and the
     * expiry banner; each listener only posts the shared event with its own tag.
     */
    private void initView() {
        ViewMyCourseDetailBinding viewBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_my_course_detail,this,true);

        titleView = viewBinding.titleView;


        // Student accounts get a left-aligned title; the button images are set for everyone, and
        // the middle button image only when WebURLConstants.isCn holds.
        if (Session.session().getAccount().isStu()) {
            titleView.gravityLeft();
        }

            titleView.setFocusable(true);
            titleView.setFocusableInTouchMode(true);
            titleView.requestFocus();
            titleView.setLeftButtonImage(R.drawable.title_back_selector);
            titleView.setRightButtonImage(R.drawable.icon_more_normarl);

        if(WebURLConstants.isCn){
            titleView.setMiddleButtonImage(R.drawable.nav_kefu);
        }
            titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
                @Override
                public void onLeftButtonClick(View v) {
                    event.setTag(MY_COURSE_DETAIL_VIEW_LEFT_CLICK);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onRightButtonClick(View v) {
                    event.setTag(MY_COURSE_DETAIL_VIEW_RIGHT_CLICK);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onMiddleButtonClick(View v) {
                    event.setTag(MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK);
                    EventBus.getDefault().post(event);
                }
            });

        courseListview=viewBinding.coursedetailListview;


        final PullToRefreshScrollView courseDetailScollview=viewBinding.courseDetailScollview;
        courseDetailScollview.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.text_pull_down_update_course));
        courseDetailScollview.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.text_put_down_update_course));
        courseDetailScollview.getLoadingLayoutProxy().setTextColor(R.color.text_main);
        // The view does no reloading itself: a refresh only posts the ONREFRESH tag for a
        // subscriber to act on.
        courseDetailScollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                event.setTag(MY_COURSE_DETAIL_VIEW_ONREFRESH);
                EventBus.getDefault().post(event);

                            // Ends the pull animation right after posting, without waiting for any
                            // reload to finish.
                            refreshView.onRefreshComplete();
                        }

        });
        courseDateEndLayout = viewBinding.courseDateEndLayout;
        setTopRemind();
    }

    /**
     * Makes the tail of the expiry warning clickable, posting the ACTIVE_TEXT_BOOK tag when
     * tapped.
     */
    private void setTopRemind() {
        SpannableString spanString = new SpannableString(getResources().getString(R.string.warning_textbook_out_of_date));
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                event.setTag(MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK);
                EventBus.getDefault().post(event);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.tips));
                ds.setUnderlineText(true);
            }
        };
        // The span covers characters from offset 15 to the end of the warning string, so only that
        // part is tinted, underlined and clickable.
        spanString.setSpan(click, 15, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        courseDateEndLayout.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        courseDateEndLayout.setText(spanString);
    }

    public void setTitle(String title) {
        if (StringUtil.valid(title)) {
            titleView.setTitle(title);
        }
    }

    /**
     * Binds the course and installs item clicks, then posts LOAD_PLAN_DATA so a subscriber can
     * fetch plan and progress data and hand it back through notifyData.
     */
    public void   initData(final CourseDTO courseDTO, final TextBookDto mStoreCourse, final boolean isStu) {
        this.mCourseDTO = courseDTO;

        // mPlanned is still null on the first call, so this pass keeps every chapter; without a
        // store course the list stays empty until notifyData runs.
        if(mStoreCourse!=null){
            checkLesson(courseDTO.getWholepageChapterDTOList());
        }

        courseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null store course makes every tap a no-op; this also guards canLearnLessons,
                // which is only built when a store course was given.
                if(mStoreCourse==null){
                    return;
                }
                if (isStu && mStoreCourse!=null && mStoreCourse instanceof TextBookStuDto){
                if (DateUtil.isExpire(new Date(((TextBookStuDto) mStoreCourse).getLimit())))
                {
                    MyToast.show((Activity) getContext(), R.string.textbook_is_out_of_date);
                    return;
                }
                }

                // position indexes the filtered list, not the course's full chapter list.
                ChapterDTO lessonDTO = canLearnLessons.get(position);

                TextBookPlanItemDto planItem = mPlanned != null && mPlanned.containsKey(lessonDTO.getChapterid())
                        ? mPlanned.get(lessonDTO.getChapterid()) : null;
                if(planItem!=null)
                {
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
                            // Plan states 2 (expired) and 3 (not started) show a toast and stop
                            // the tap; all other states, and plan items whose state string is not
                            // "planned", go on to open the chapter.
                            switch (planState.getStudyState()) {

                                case 2:
                                    //2 计划过期（单元过期）
                                    MyToast.show((Activity) getContext(), R.string.textbook_plan_chapter_out_of_date);
                                    return;
                                case 3:
                                    //3 计划未开始
                                    MyToast.show((Activity) getContext(), R.string.textbook_plan_chapter_not_start);
                                    return;

                            }
                            break;
                    }


                }

                // The analytics record starts before the event is posted.
                UmengRecordUtil.getInstance().startRecord("INTO_SECTION_LIST");

                event.setTag(MY_COURSE_DETAIL_VIEW_ITEM_CLICK);
                event.setLesson(lessonDTO);
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }
        });


        // Same expiry check as setmStoreCourse: it runs after the click listener is installed, so
        // for an expired textbook the listener is removed again at once.
        if (isStu) {

            if(mStoreCourse!=null && mStoreCourse instanceof TextBookStuDto){

                if (DateUtil.isExpire(new Date(((TextBookStuDto) mStoreCourse).getLimit())))
                {
                    courseDateEndLayout.setVisibility(View.VISIBLE);
                    courseListview.setFocusable(false);
                    courseListview.setOnItemClickListener(null);
                }
            }

        }

        // Called after the adapter data changes, so any height it derives reflects the new rows.
        ViewUtils.setListViewHeightBasedOnChildren(courseListview);

        event.setTag(MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA);

        EventBus.getDefault().post(event);
    }

    /**
     * Stores the plan and progress maps, then rebuilds the filtered list when a course is bound;
     * both maps may be null, which keeps all chapters visible.
     */
    public void notifyData(HashMap<Integer, TextBookPlanItemDto> mPlanned, HashMap<Integer, LearnProgress> mLessonProgress) {
        this.mPlanned = mPlanned;
        this.mLessonProgress = mLessonProgress;

        if(mCourseDTO!=null){

        checkLesson(mCourseDTO.getWholepageChapterDTOList());
        }
        ViewUtils.setListViewHeightBasedOnChildren(courseListview);
    }

    /**
     * Rebuilds canLearnLessons in place and pushes it and both maps to the adapter. A chapter with
     * no plan entry is kept. With an entry it is kept only if the item is planned and its plan
     * state does not ask to hide it, or, when not planned, if isNormal is true. A key mapped to
     * null drops the chapter.
     */
    private void checkLesson(List<ChapterDTO> lessonDTOList) {

        if (canLearnLessons == null) {
            canLearnLessons = new ArrayList<ChapterDTO>();
        }

        canLearnLessons.clear();

        if (lessonDTOList != null) {
            for (ChapterDTO item : lessonDTOList) {
                if (mPlanned != null && mPlanned.containsKey(item.getChapterid())) {
                    TextBookPlanItemDto planItem = mPlanned.get(item.getChapterid());

                    if (planItem != null) {
                        if (planItem.isPlanned()) {
                            boolean needHide = false;
                            if (planItem.getPlanState() != null && planItem.getPlanState().needHide()) {
                                needHide = true;
                            }
                            if (!needHide) {
                                canLearnLessons.add(item);
                            }
                        } else {
                            if (planItem.isNormal()) {
                                canLearnLessons.add(item);
                            }
                        }
                    }


                } else {
                    canLearnLessons.add(item);
                }

            }
        }

        // The first call hands the adapter this list; later calls refresh the adapter's data and
        // maps and notify it.
        if (myCourseDetailAdapter == null) {
            myCourseDetailAdapter = new MyCourseDetailAdapter(mContext, canLearnLessons);
            myCourseDetailAdapter.mPlanned = this.mPlanned;
            myCourseDetailAdapter.mLessonProgress = this.mLessonProgress;
            courseListview.setAdapter(myCourseDetailAdapter);
        } else {
            myCourseDetailAdapter.setmList(canLearnLessons);
            myCourseDetailAdapter.mPlanned = this.mPlanned;
            myCourseDetailAdapter.mLessonProgress = this.mLessonProgress;
            myCourseDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Tags that tell subscribers which action the shared event reports; subscribers have to check
     * the tag, since one event class carries every action.
     */
    public static final String MY_COURSE_DETAIL_VIEW_LEFT_CLICK = "MY_COURSE_DETAIL_VIEW_LEFT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_RIGHT_CLICK = "MY_COURSE_DETAIL_VIEW_RIGHT_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK = "MY_COURSE_DETAIL_VIEW_MIDDLE_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ITEM_CLICK = "MY_COURSE_DETAIL_VIEW_ITEM_CLICK";
    public static final String MY_COURSE_DETAIL_VIEW_ONREFRESH = "MY_COURSE_DETAIL_VIEW_ONREFRESH";
    public static final String MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA = "MY_COURSE_DETAIL_VIEW_LOAD_PLAN_DATA";
    public static final String MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK = "MY_COURSE_DETAIL_VIEW_ACTIVE_TEXT_BOOK";


    /**
     * Payload posted for every action of the view. It is an inner class whose single instance is
     * owned by the view, so a subscriber keeping a reference sees later changes to it.
     */
    public class MyCourseDetailViewEvent {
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

        private TextBookPlanItemDto unitPlan;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String tag;

    }
}
