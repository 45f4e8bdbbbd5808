/*
 * Hosts the activity list of a course as a tabbed ViewPager of ActivityItemFragment pages, with a
 * title strip for students and a type selector for other accounts. The constructor runs setup,
 * which inflates the layout, picks the header by role and attaches the pager and navigator
 * adapters. setShowListModel then runs initData, which builds the tab titles and one fragment per
 * tab, picks the start page and refreshes both adapters. Taps on the pop image either open a
 * detail page through H5Router or show a GridPopDialog, whose item ids are turned into tag events
 * posted on the default EventBus.
 */
package cn.syrarel.yxy.fragment.activity.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseAppDetailActivity;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewFragmentActivityListfilterBinding;
import cn.syrarel.yxy.fragment.activity.ActivityFragment;
import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.activity.adapter.ActivityPagerAdapter;
import cn.syrarel.yxy.fragment.activity.view.ActivityListTopItemView;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.pop.GridPopDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import services.activity.ShowListModel;
import services.activity.model.ActivityRequestModel;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class ActivityListFilterView extends RelativeLayout implements View.OnClickListener, GridPopDialog.OnMorePopClickListener{

    /**
     * Tag strings carried by ActivityListFilterModel events; onItemClick picks one per dialog item
     * id.
     */
    public static final String ACTIVITY_FILETER_POP_CHOOSE_CLICK = "ACTIVITY_FILETER_POP_CHOOSE_CLICK";
    public static final String ACTIVITY_FILETER_POP_FIFTH_CLICK = "ACTIVITY_FILETER_POP_FIFTH_CLICK";
    public static final String ACTIVITY_FILETER_POP_FOURTH_CLICK = "ACTIVITY_FILETER_POP_FOURTH_CLICK";
    public static final String ACTIVITY_FILETER_POP_THIRD_CLICK = "ACTIVITY_FILETER_POP_THIRD_CLICK";
    public static final String ACTIVITY_FILETER_POP_GRADE_CLICK = "ACTIVITY_FILETER_POP_GRADE_CLICK";
    public static final String ACTIVITY_FILETER_POP_LIVE_CLICK = "ACTIVITY_FILETER_POP_LIVE_CLICK";

    public static final String ACTIVITY_FILETER_POP_FIRST_CLICK = "ACTIVITY_FILETER_POP_FIRST_CLICK";
    public static final String ACTIVITY_FILETER_POP_GROUP_WORK_CLICK = "ACTIVITY_FILETER_POP_GROUP_WORK_CLICK";
    public static final String ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK = "ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK";

    /**
     * Holds the last event built in onItemClick; it is replaced on each handled click.
     */
    private ActivityListFilterModel filterModel;

    private Context mContext;

    /**
     * Event payload posted on EventBus; subscribers tell the chosen filter apart by its tag
     * string.
     */
    public class ActivityListFilterModel extends BaseObservable {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ActivityListFilterModel(String tag) {
            this.tag = tag;
        }
    }

    private ViewFragmentActivityListfilterBinding mBinding;

    private MagicIndicator magicIndicator;

    private HorizontalScrollView stuMagicIndicator;

    private EventBus eventBus;

    private ViewPager mViewPager;

    private ImageView popImg;

    private ActivityListTopItemView teaSelectedTypeView;

    /**
     * After initData this is the fragment built in the last loop pass, so the selector callback
     * and the pop-image click act on that page only.
     */
    private ActivityItemFragment mResourceItemFragment;

    private ActivityPagerAdapter adapter;

    private boolean isAssistant;

    private GridPopDialog gridPopDialog;

    /**
     * Title source for the navigator; it is reassigned, not mutated, and getCount reads it at call
     * time so each new list is seen.
     */
    private List<String> mDataList = new ArrayList<>();

    /**
     * Runs from the constructor after field initializers, so mChannelFragments and
     * commonNavigatorAdapter already exist here.
     */
    private void setup() {
        eventBus = EventBus.getDefault();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),R.layout.view_fragment_activity_listfilter, this, true);
        magicIndicator = mBinding.magicIndicator;
        stuMagicIndicator = mBinding.stuActivityTypeView;
        teaSelectedTypeView = mBinding.teaSelectedTypeView;
        teaSelectedTypeView.setFirstVisible(true);
        // Before initData has run, mResourceItemFragment is null and the selected request model is
        // dropped.
        teaSelectedTypeView.setCallBack(new ActivityListTopItemView.ActivityListSelectCallBack() {
            @Override
            public void result(ActivityRequestModel requestModel) {
                if(mResourceItemFragment != null){
                    mResourceItemFragment.setRequestModel(requestModel);
                }
            }
        });
        // Students get the scrollable title strip; every other account gets the type selector
        // instead.
        if (Session.session().getAccount().isStu()) {
            stuMagicIndicator.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(VISIBLE);
            teaSelectedTypeView.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.GONE);
            stuMagicIndicator.setVisibility(View.GONE);
            teaSelectedTypeView.setVisibility(View.VISIBLE);
            teaSelectedTypeView.setType(2);
        }

        mViewPager = mBinding.viewPager;
        popImg = mBinding.popImg;
        BaseCourseModel courseModel = CourseHomeActivity.courseModel;
        // The pop image only becomes visible when the static course model is a teacher model,
        // which also supplies the assistant flag later passed to the dialog.
        if (courseModel instanceof CourseModelTea) {
            popImg.setVisibility(VISIBLE);
            isAssistant = ((CourseModelTea)courseModel).isAssistant();
        }
        // The adapter receives mChannelFragments, which initData clears and refills in place
        // rather than replacing.
        adapter = new ActivityPagerAdapter(mChannelFragments, mDataList, ActivityFragment.childFragmentManager);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(5);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        // Gives the navigator titles from the default tab array before setShowListModel has built
        // the real list.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.activty_tab_1));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so page scrolls move the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        popImg.setOnClickListener(this);
    }

    /**
     * Page type used for pop-image behaviour and, for non-students, as the channel code of every
     * page built by initData.
     */
    private int type = ActivityItemFragment.CLASS_ROOM_TYPE;

    /**
     * Stores the type even when it returns early; call it before setShowListModel for it to shape
     * the pages built there. Students never have the pop image changed here, and for others only
     * classroom, homework and discussion types show it.
     */
    public void setItemFragmentType(int type){
        this.type = type;
        if(popImg != null) {
            if (Session.session().getAccount().isStu()) {
                return;
            }
            if (type == ActivityItemFragment.CLASS_ROOM_TYPE) {
                popImg.setVisibility(VISIBLE);
            } else if (type == ActivityItemFragment.HOMEWORK_TYPE) {
                popImg.setVisibility(VISIBLE);
            } else if (type == ActivityItemFragment.DISCUSSION) {
                popImg.setVisibility(VISIBLE);
            } else {
                popImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ActivityListFilterView(Context context) {
        this(context, null);
    }

    public ActivityListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    /**
     * The tag must not be null, as a string switch on null throws NullPointerException. Known tags
     * map to a logical slot, which is then mapped to a pager index that depends on showLive; e.g.
     * the activities tag gives slot 1, then page 4 with live shown or page 3 without.
     */
    public void scrollTo(String tag) {
        int scrollItem = 0;
        switch (tag) {
            case "UNotificationNameCourseHomeworkChange":
                scrollItem = 0;
                break;
            case "UNotificationNameCourseActivitiesChange":
                scrollItem = 1;
                break;
            case "UNotificationNameCourseLiveChange":
                scrollItem = 2;
                break;
            case "UNotificationNameCourseDiscussionChange":
                scrollItem = 3;
                break;
            default:
                scrollItem = -1;
                break;
        }
        // Homework goes to page 1 and discussion to page 2; live without the live tab, and any
        // unknown tag (slot -1), fall back to page 0.
        if (scrollItem == 0) {
            scrollItem = 1;
        } else if (scrollItem == 1) {
            if (showLive) {
                scrollItem = 4;
            } else {
                scrollItem = 3;
            }
        } else if (scrollItem == 2) {
            if (showLive) {
                scrollItem = 3;
            } else {
                scrollItem = 0;
            }
        } else if (scrollItem == 3) {
            scrollItem = 2;
        } else {
            scrollItem = 0;
        }
        // Guards against a target past the last fragment; with 4 fragments a target of 4 fails 5
        // <= 4 and page 0 is shown.
        if (scrollItem + 1 <= mChannelFragments.size()) {
            mViewPager.setCurrentItem(scrollItem);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    private List<ActivityItemFragment> mChannelFragments = new ArrayList<>();

    public ImageView getPopImg() {
        return popImg;
    }

    private ShowListModel showListModel;

    /**
     * Feature 6 of the model decides whether the live tab is built; a null model is treated as no
     * live tab.
     */
    public void setShowListModel(ShowListModel model){
        this.showListModel = model;
        if(model != null && model.isShow(6)) {
            initData(true);
        }else{
            initData(false);
        }
    }

    private boolean showLive;

    /**
     * Rebuilds all pages: title array by live flag and role, one fragment per title with a channel
     * code chosen by index, then the start page and adapter refreshes.
     */
    private void initData(boolean showLive) {
        this.showLive = showLive;
        mChannelFragments.clear();
        // For non-students the live choice does not affect titles, as activty_tab_0 replaces the
        // array; showLive still affects the index mapping below.
        String[] tabs = getResources().getStringArray(showLive ? R.array.activty_tab_2 : R.array.activty_tab_1);
        if (!Session.session().getAccount().isStu()) {
            tabs = getResources().getStringArray(R.array.activty_tab_0);
        }
        mDataList = Arrays.asList(tabs);
        for (int i = 0; i < tabs.length; i++) {
            ActivityItemFragment resourceItemFragment;
            int channelCode = 0;
            // Index 3 is live when the live tab exists, otherwise classroom; index 4 only exists
            // in the live layout and is classroom.
            switch (i) {
                case 0:
                    channelCode = ActivityItemFragment.ALL_TYPE;
                    break;
                case 1:
                    channelCode = ActivityItemFragment.HOMEWORK_TYPE;
                    break;
                case 2:
                    channelCode = ActivityItemFragment.DISCUSSION;
                    break;
                case 3:
                    if(showLive){
                        channelCode = ActivityItemFragment.LIVE;
                    }else{
                        channelCode = ActivityItemFragment.CLASS_ROOM_TYPE;
                    }
                    break;
                case 4:
                    channelCode = ActivityItemFragment.CLASS_ROOM_TYPE;
                    break;
            }
            // Teachers filter every page by the currently selected type
            if (!Session.session().getAccount().isStu()) {
                channelCode = type;
            }
            resourceItemFragment = new ActivityItemFragment();
            // Overwritten on each pass, so only the last page stays referenced; with no titles the
            // previous reference is kept.
            mResourceItemFragment = resourceItemFragment;
            Bundle bundle = new Bundle();
            // The page reads its channel from this argument key.
            bundle.putInt("CHANNEL_CODE", channelCode);
            resourceItemFragment.setArguments(bundle);
            mChannelFragments.add(resourceItemFragment);
        }
        int defaultItem = 0;
        // The start page comes from a static tag set elsewhere; a null or empty tag, or the live
        // tag without the live tab, leaves page 0.
        if (!TextUtils.isEmpty(CourseAppDetailActivity.actionDefaultSec)) {
            switch (CourseAppDetailActivity.actionDefaultSec) {
                case "UNotificationNameCourseHomeworkChange":
                        defaultItem = 1;
                    break;
                case "UNotificationNameCourseLiveChange":
                        if(showLive){
                            defaultItem = 3;
                        }
                    break;
                case "UNotificationNameCourseActivitiesChange":
                        if(showLive){
                            defaultItem = 4;
                        }else{
                            defaultItem = 3;
                        }
                    break;
                case "UNotificationNameCourseDiscussionChange":
                        defaultItem = 2;
                    break;
            }
        }
        setDefaultItem(defaultItem);

        // Moves the indicator to the start page directly, as the pager change above may happen
        // before the navigator has its new titles.
        magicIndicator.onPageSelected(defaultItem);
        if (showLive) {
            // Both branches keep every page alive, so switching tabs does not rebuild fragments.
            mViewPager.setOffscreenPageLimit(tabs.length);
        } else {
            mViewPager.setOffscreenPageLimit(tabs.length);
        }
        // Refreshed last so titles come from the mDataList assigned above and match the fragment
        // count.
        commonNavigatorAdapter.notifyDataSetChanged();
    }

    private void setDefaultItem(int defaultItem) {
        // Sets the pager's current item field directly before the adapter is refreshed
        try {
            // The class is looked up by this exact name; any lookup or access exception is printed
            // and ignored, and the method goes on to the adapter refresh and setCurrentItem.
            Class viewPagerClass = Class.forName("android.support.v4.view.ViewPager");
            Field currentItem = viewPagerClass.getDeclaredField("mCurItem");
            currentItem.setAccessible(true);
            currentItem.setInt(mViewPager, defaultItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refresh picks up the newly filled mChannelFragments before the start page is
        // selected.
        adapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(defaultItem);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pop_img) {
            // Discussion pages open a detail page for the current course id instead of the dialog;
            // this needs the static course model to be set.
            if(type == ActivityItemFragment.DISCUSSION){
                H5Router.publishDetail(mContext, CourseHomeActivity.courseModel.getId());
            }else {
                showMoreWindow();
                // Classroom pages also reset the top activity type of the last built page to 0
                // each time the dialog opens.
                if (type == ActivityItemFragment.CLASS_ROOM_TYPE) {
                    if (mResourceItemFragment != null) {
                        mResourceItemFragment.setTopActivityType(0);
                    }
                }
            }
        }
    }

    /**
     * The dialog is created once; homework, show-all and assistant flags are fixed at that first
     * creation and are not updated by later type changes.
     */
    private void showMoreWindow() {
        if(gridPopDialog == null){
            gridPopDialog = new GridPopDialog(getContext());
            if (type == ActivityItemFragment.HOMEWORK_TYPE) {
                gridPopDialog.setShowHomework(true);
            }
            gridPopDialog.setShowAll(false);
            gridPopDialog.setAssistant(isAssistant);
            gridPopDialog.setOnMorePopClickListener(this);
        }
        // The live option is requested on every show while feature 6 is enabled; it is never
        // turned off here.
        if(showListModel != null && showListModel.isShow(6)) {
            gridPopDialog.showLive();
        }
        gridPopDialog.show();
    }

    public void hideMorePopView(){
        if(gridPopDialog != null){
            gridPopDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        switch (id) {
            case 1:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FIFTH_CLICK);
                eventBus.post(filterModel);
                break;
            case 2:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FOURTH_CLICK);
                eventBus.post(filterModel);
                break;
            case 3:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK);
                eventBus.post(filterModel);
                break;
            case 4:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_FIRST_CLICK);
                eventBus.post(filterModel);
                break;
            case 5:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_GROUP_WORK_CLICK);
                eventBus.post(filterModel);
                break;
            case 6:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_THIRD_CLICK);
                eventBus.post(filterModel);
                break;
            case 8:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_CHOOSE_CLICK);
                eventBus.post(filterModel);
                break;
            case 9:
                filterModel = new ActivityListFilterModel(ACTIVITY_FILETER_POP_GRADE_CLICK);
                eventBus.post(filterModel);
                break;
        }

    }

    /**
     * Built as a field initializer, so it exists before setup attaches it to the navigator.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return (mDataList == null ? 0 : mDataList.size());
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // The index comes from getCount, so it stays within the current mDataList as long as
            // the list is not replaced between count and title requests.
            simplePagerTitleView.setText(mDataList.get(index));
            simplePagerTitleView.setTextSize(15);
            simplePagerTitleView.getPaint().setFakeBoldText(true);
            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text1));
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(getResources().getColor(R.color.main_color));
            // The underline is sized to the title text width rather than the full tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            return indicator;
        }
    };
}
