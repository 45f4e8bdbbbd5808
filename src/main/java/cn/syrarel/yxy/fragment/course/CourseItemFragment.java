/*
 * Shows one tab's course list, filtered by the channel code set in its arguments (-1, 1 or 3). The
 * view model is built in onCreateView and loads data only when the tab first becomes visible.
 * After that, the list reloads when a swipe-refresh EventBus event carries this tab's type, when
 * CourseEvent reports REFRESH, and when the network connects while the list is empty. Observers
 * and EventBus are added in onCreateView and removed in onDestroy.
 */
package cn.syrarel.yxy.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentCourseItemBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.fragment.LazyLoadFragment;
import cn.syrarel.yxy.fragment.course.viewmodel.CourseFragmentItemViewModel;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.CourseViewPagerItemView;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My - Course List
 */
public class CourseItemFragment extends LazyLoadFragment implements Observer {

    /**
     * This is the argument key; CourseFragment stores -1, 1 or 3 under it.
     */
    public static final String CHANNEL_CODE = "CHANNEL_CODE";

    private FragmentCourseItemBinding mBinding;
    private CourseFragmentItemViewModel courseViewModel;
    private int type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus(this);
        // The boxed value is cast to int, so missing arguments or a missing key throw here.
        type = (int) getArguments().get(CHANNEL_CODE);
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_course_item, container, false);
        courseViewModel = new CourseFragmentItemViewModel(getActivity(), mBinding, type);
        CourseEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);
        return mBinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseViewPagerItemView.CourseViewPagerItemViewEvent event) {
        if (!StringUtil.valid(event.getTag())) {
            return;
        }
        // Every tab instance receives every refresh event, so this check keeps only the events
        // raised for this tab's channel code.
        if (event.getType() != type) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_REFRESH": //Swipe refresh
                courseViewModel.loadData(event.getModel());
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CourseEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        unregisterEventBus(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CourseEvent) {
            // REFRESH is compared by reference. Observers refresh only while isFragmentEnter()
            // returns false.
            if (!isFragmentEnter() && arg == CourseEvent.NotifyType.REFRESH) {
                courseViewModel.refresh();
            }
        } else if (o instanceof NetworkEvent) {
            // A reconnect reloads only an empty list, so a list that already has courses is not
            // fetched again whenever the network comes back.
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity()) && mBinding.courseItemView.getCourseModelList().size() == 0) {
                courseViewModel.refresh();
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first fetch is deferred until the tab is shown, so tabs that are created offscreen
        // make no request until they are selected.
        courseViewModel.loadData();
    }
}
