/*
 * Shows one page of course activities, whose kind is the integer passed under CHANNEL_CODE, and
 * asks ActivityFragmentItemViewModel to reload it when something relevant changes. Reloads come
 * from four sources: local broadcasts whose action matches the page type (an ALL_TYPE page takes
 * all four), event-bus refresh events that carry the same type, a network notification while the
 * list is empty, and the first time the page becomes visible for a student account. After each
 * first layout of the view, its height is posted on the event bus tagged HEIGH_CHANGE. The bus
 * subscription and the receiver are set up in onCreateView and released only in onDestroy.
 */
package cn.syrarel.yxy.fragment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentActivityItemBinding;
import cn.syrarel.yxy.event.my.ActivityEvent;
import cn.syrarel.yxy.fragment.LazyLoadFragment;
import cn.syrarel.yxy.fragment.activity.viewmodel.ActivityFragmentItemViewModel;
import cn.syrarel.yxy.view.ActivityFragmentItemView;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ActivityRequestModel;
import services.core.Account;
import services.core.Session;

public class ActivityItemFragment extends LazyLoadFragment implements Observer {

    public static final String CHANNEL_CODE = "CHANNEL_CODE";
    /**
     * Read once when the fragment is constructed, so a later change of the session account is not
     * seen by onFragmentFirstVisible.
     */
    private Account mAccount = Session.session().getAccount();
    /**
     * Tag of the ActivityItemFragmentEvent that carries this page's measured height.
     */
    public final static String HEIGH_CHANGE = "activity_itemFragment_activtyitemview_heigh_change";
    private ActivityRequestModel requestModel;
    /**
     * The four actions below are the only ones the local receiver is registered for.
     */
    public final static String ACTIVITY_CHANGE = "UNotificationNameCourseActivitiesChange";
    public final static String HOMEWORK_CHANGE = "UNotificationNameCourseHomeworkChange";
    public final static String DISCUSSION_CHANGE = "UNotificationNameCourseDiscussionChange";
    public final static String LIVE_CHANGE = "UNotificationNameCourseLiveChange";

    /**
     * A model set before onCreateView is only kept in the field: the view model created there does
     * not receive it from this class.
     */
    public void setRequestModel(ActivityRequestModel requestModel) {
        this.requestModel = requestModel;
        if (mViewModel != null)
            mViewModel.setTopRequestModel(requestModel);
    }

    /**
     * Silently ignored until the view model, its item view and that view's classroom top type view
     * all exist.
     */
    public void setTopActivityType(int type) {
        if (mViewModel != null
                && mViewModel.getActivtyItemView() != null
                && mViewModel.getActivtyItemView().getClassroomTopItemTypeView() != null) {
            mViewModel.getActivtyItemView().getClassroomTopItemTypeView().setNormalSelected(type);
        }
    }

    public ActivityRequestModel getRequestModel() {
        return requestModel;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, which is why the
     * page type travels in the arguments bundle.
     */
    public ActivityItemFragment() {

    }

    private FragmentActivityItemBinding mDataBinding;
    private ActivityFragmentItemViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The event bus and the local receiver are registered here once, until onDestroy (not
        // onDestroyView) releases them.
        if (receiver == null) {
            registerEventBus(ActivityItemFragment.this);
            initData();
        }
        // Unboxing throws a NullPointerException if the arguments bundle has no Integer under
        // CHANNEL_CODE.
        activityType = (Integer) getArguments().get(CHANNEL_CODE);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_item, container, false);
        // Each view creation makes a new binding and view model, and the receiver and subscriber
        // read the field, so they always act on the latest one.
        mViewModel = new ActivityFragmentItemViewModel(getActivity(), mDataBinding);
        mViewModel.setResourceType(activityType);
        mDataBinding.activtyItemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call means the height is posted once per view
                // creation, not on every later layout pass.
                mDataBinding.activtyItemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ActivityItemFragmentEvent activityItemFragmentEvent = new ActivityItemFragmentEvent();
                activityItemFragmentEvent.setTag(HEIGH_CHANGE);
                activityItemFragmentEvent.setHeigh(mDataBinding.activtyItemView.getHeight());
                EventBus.getDefault().post(activityItemFragmentEvent);
            }
        });
        // Added on every onCreateView but removed only in onDestroy; java.util.Observable skips an
        // observer it already holds, so repeated view creation does not duplicate callbacks.
        ActivityEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);
        return mDataBinding.getRoot();
    }

    private BroadcastReceiver receiver;

    private void initData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A typed page reloads only for its own action, for example HOMEWORK_CHANGE with
                // type 1; an ALL_TYPE page matches no branch here and reloads once below for any
                // of the four actions.
                if (HOMEWORK_CHANGE.equals(intent.getAction()) && activityType == HOMEWORK_TYPE) {
                    mViewModel.loadData();
                } else if (ACTIVITY_CHANGE.equals(intent.getAction()) && activityType == CLASS_ROOM_TYPE) {
                    mViewModel.loadData();
                } else if (DISCUSSION_CHANGE.equals(intent.getAction()) && activityType == DISCUSSION) {
                    mViewModel.loadData();
                } else if (LIVE_CHANGE.equals(intent.getAction()) && activityType == LIVE) {
                    mViewModel.loadData();
                }
                if (activityType == ALL_TYPE) {
                    mViewModel.loadData();
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(HOMEWORK_CHANGE);
        filter.addAction(ACTIVITY_CHANGE);
        filter.addAction(DISCUSSION_CHANGE);
        filter.addAction(LIVE_CHANGE);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Runs on the main thread and only handles the ACTIVITY_LIST_ON_REFRESH tag for a page of the
     * same type, reloading with the request model from the event; a null tag makes the string
     * switch throw a NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(final ActivityFragmentItemView.ActivityFragmentItemViewEvent marArticleEvent) {
        switch (marArticleEvent.getTag()) {
            case "ACTIVITY_LIST_ON_REFRESH":
                if (marArticleEvent.getActivityType() == activityType)
                    mViewModel.loadData(marArticleEvent.getRequestModel());
                break;
        }
    }

    //当前的fragment的mChannels
    private int activityType;
    //获取所有的活动
    public static final int ALL_TYPE = 0;
    //获取所有的作业
    public static final int HOMEWORK_TYPE = 1;
    //获取所有的课堂活动
    public static final int CLASS_ROOM_TYPE = 2;
    //获取所有的讨论
    public static final int DISCUSSION = 3;
    //获取所有的直播
    public static final int LIVE = 4;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any load in flight before the observers and receiver that could start new loads
        // are detached.
        mViewModel.cancelLoad();
        ActivityEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            // Clearing the field lets a later onCreateView on this instance register the bus and
            // receiver again.
            receiver = null;
        }
        unregisterEventBus(ActivityItemFragment.this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // ActivityEvent notifications also arrive here but are ignored; only a network
        // notification, with the network connected, not isFragmentEnter and an empty list,
        // triggers a reload.
        if (o instanceof NetworkEvent) {
            if (!isFragmentEnter()
                    && NetWorkUtil.isNetWorkConnected(getActivity())
                    && mDataBinding.activtyItemView.getActivityModelItemDtoList().size() == 0) {
                mViewModel.loadData();
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Only student accounts load data on first visibility; the first-visible flag goes on the
        // top item view when one exists, otherwise on the item view itself.
        if (mAccount.isStu()) {
            mViewModel.loadData();
        }
        if (mDataBinding.activtyItemView.getTopItemView() == null) {
            mDataBinding.activtyItemView.setFirstVisible(true);
        } else {
            mDataBinding.activtyItemView.getTopItemView().setFirstVisible(true);
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the fragment that posted it;
     * the tag comes from BaseEvent.
     */
    public class ActivityItemFragmentEvent extends BaseEvent {
        private int heigh;

        public int getHeigh() {
            return heigh;
        }

        public void setHeigh(int heigh) {
            this.heigh = heigh;
        }
    }
}
