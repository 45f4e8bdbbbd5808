/*
 * Builds the three-tab course screen: tab labels come from string resources, initData creates one
 * CourseItemFragment per label with a channel code in its arguments, and the ViewPager and
 * MagicIndicator are wired to those pages. The pager opens on the second tab. While registered on
 * EventBus, it reacts to list events: item clicks open the course home, search opens course
 * search, and give-up requests are passed to CourseViewModel. EventBus registration happens in
 * onCreateView and is undone in onDestroy, and Umeng page timing is paired across onResume and
 * onPause.
 */
package cn.syrarel.yxy.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.MainActivity;
import cn.syrarel.yxy.databinding.FragmentCourseBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.course.adapter.CoursePagerAdapter;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.CourseViewPagerItemView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-课程页面
 */

public class CourseFragment extends BaseFragment {

    private FragmentCourseBinding mBinding;
    private CourseViewModel courseViewModel;
    private MainActivity mMainActivity;
    private List<String> mDataList = null;
    /**
     * One fragment per tab, refilled in initData each time the view is built; order matches mDataList.
     */
    private List<CourseItemFragment> mChannelFragments = new ArrayList<>();


    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a MainActivity, or this cast throws; CourseViewModel then
        // casts the same object to BaseActivity.
        mMainActivity = (MainActivity) getActivity();
        mFragmentManager = getFragmentManager();
        // Registration happens before the view is built, so events from the child lists can reach
        // receiveEventBus as soon as they are shown.
        registerEventBus(this);
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        // The view model is created after the binding exists and keeps the activity for its
        // loading dialog and toasts.
        courseViewModel = new CourseViewModel(mBinding, mMainActivity);
        setupView();
        return mBinding.getRoot();
    }

    /**
     * Runs on the main thread because every branch starts an activity, shows a dialog or shows a
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseViewPagerItemView.CourseViewPagerItemViewEvent event) {
        // Events without a valid tag are dropped, and tags that match no case fall through the
        // switch with no effect.
        if (!StringUtil.valid(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_ITEMCLICK": //课程item点击
                UmengRecordUtil.getInstance().startRecord("CLICK_COURSE");
                ActivityRouter.courseHome(mMainActivity, event.getCourseModel());
                break;
            case "COURSE_LIST_ON_SEARCH":  //课程搜索
                ActivityRouter.courseSearch(mMainActivity);
                break;
            // On success, the view model notifies CourseEvent, and each CourseItemFragment
            // observing it may then refresh its list.
            case "COURSE_JOIN_GIVE_UP": //放弃学习
                courseViewModel.giveUpJoinCourse(event.getCourseModel());
                break;
        }
    }

    private void setupView() {
        // The label order fixes the tab indices: 0 is all, 1 is in progress and 2 is ended.
        // initData maps these indices to channel codes.
        mDataList = Arrays.asList(getContext().getResources().getString(R.string.active_tab_all),
                getContext().getResources().getString(R.string.goon),
                getContext().getResources().getString(R.string.course_end));
        MagicIndicator magicIndicator = mBinding.magicIndicator;
        // initData must run after mDataList is set, because it loops over that list's size.
        initData();
        // With three pages, a limit of 2 keeps both other pages alive from any current page, so
        // tabs are not rebuilt when switching.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // The adapter receives the same fragment and label lists, so their order must match one to
        // one.
        CoursePagerAdapter mAdapter = new CoursePagerAdapter(mChannelFragments, mDataList, getChildFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode and a weight of 1.0 for every title give each of the three tabs an equal
        // share of the width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the labels are missing, so the navigator draws no titles instead of
                // failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // Tapping a title moves the pager, and the ViewPagerHelper binding below moves the
                // indicator to match.
                simplePagerTitleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.main_color));
                indicator.setRoundRadius(3);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // The indicator and the pager are both set to index 1, the in-progress tab, so they agree
        // on the starting tab before they are bound together.
        magicIndicator.onPageSelected(1);
        mBinding.viewPager.setCurrentItem(1);
        ViewPagerHelper.bind(magicIndicator, mBinding.viewPager);
    }


    /**
     * The list is cleared first, so building the view again does not add a second set of tab
     * fragments.
     */
    private void initData() {
        mChannelFragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            CourseItemFragment fragment = new CourseItemFragment();
            Bundle b = new Bundle();
            // The tab index maps to a channel code: 0 → -1, 1 → 1, 2 → 3. Any index above 2 would
            // get an empty Bundle, and CourseItemFragment reads CHANNEL_CODE without a check, so
            // the label list must stay at three entries or this switch must grow with it.
            switch (i) {
                case 0:  //全部
                    b.putInt(CourseItemFragment.CHANNEL_CODE, -1);
                    break;
                case 1:  //进行中
                    b.putInt(CourseItemFragment.CHANNEL_CODE, 1);
                    break;
                case 2: //已结束
                    b.putInt(CourseItemFragment.CHANNEL_CODE, 3);
                    break;
            }
            fragment.setArguments(b);
            mChannelFragments.add(fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so Umeng pairs the start and end of the
        // visit.
        MobclickAgent.onPageStart("CourseFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CourseFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerEventBus call in onCreateView.
        unregisterEventBus(this);
    }
}
