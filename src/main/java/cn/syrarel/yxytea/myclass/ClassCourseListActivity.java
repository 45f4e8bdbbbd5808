/*
 * Screen for picking courses. It joins a title view model and a list view model that share one
 * binding. The activity implements both view-model callback interfaces and relays between them: a
 * size change on the list side updates the title count, and a title action asks the list to update
 * its checked courses. EventBus events from ClassCourseListView trigger reloads and selection
 * changes. A broadcast receiver for "cn.syrarel.yxy.action.mystorecourseupdate" reloads the
 * courses as well. The receiver is registered in initData and unregistered in onDestroy together
 * with the EventBus registration.
 */
package cn.syrarel.yxytea.myclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ClassCourselistBinding;
import cn.syrarel.yxytea.view.ClassCourseListView;
import cn.syrarel.yxytea.viewmodel.ClassCourseListTitleViewModel;
import cn.syrarel.yxytea.viewmodel.ClassCourseListTitleViewModelCallBack;
import cn.syrarel.yxytea.viewmodel.ClassCourseListViewModel;
import cn.syrarel.yxytea.viewmodel.ClassCourseListViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassCourseListActivity extends BaseActivity implements IEventBus, ClassCourseListTitleViewModelCallBack, ClassCourseListViewModelCallBack {

    public static final String SELECTED_COURSE = "selectedCourse";

    public static Intent intent(Context context) {
        Intent intent = new Intent(context, ClassCourseListActivity.class);
        return intent;
    }

    private ClassCourseListViewModel mViewMdoel;
    private ClassCourseListTitleViewModel titleViewModel;
    private BroadcastReceiver mCoursesUpdateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassCourselistBinding mBinding = DataBindingUtil.setContentView(this, R.layout.class_courselist);
        // Both view models are constructed before the EventBus registration and the receiver, so
        // each event or broadcast finds its targets in place.
        titleViewModel = new ClassCourseListTitleViewModel(this, mBinding,this);
        mViewMdoel = new ClassCourseListViewModel(this,this, mBinding);
        eventBusRegister();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassCourseListView.ClassCourseListViewEvent event) {
        switch (event.getTag()) {
            case "CLASS_COURSE_LIST_VIEW_ON_REFRESH":
                onRefresh();
                break;
            case "CLASS_COURSE_LIST_VIEW_ITEM_CLICK":
                // The selection list from the event goes to the list view model, and its size goes
                // to the title view model, so the count in the title matches the checked rows.
                mViewMdoel.setCurrCourses(event.getmCurrCourses());
                titleViewModel.setCurrCoursesSize(event.getmCurrCourses().size());
                break;
        }
    }


    /**
     * The receiver is kept in a field so onDestroy can unregister it. Each matching broadcast
     * calls loadCourse(true), the same call pull-to-refresh makes.
     */
    protected void initData() {
        mCoursesUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                    mViewMdoel.loadCourse(true);

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.syrarel.yxy.action.mystorecourseupdate");
        this.registerReceiver(mCoursesUpdateReceiver, intentFilter);
    }

    private void onRefresh() {
        mViewMdoel.loadCourse(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        // The null check covers the case where onCreate ended before initData had registered a
        // receiver.
        if (mCoursesUpdateReceiver != null) {
            this.unregisterReceiver(mCoursesUpdateReceiver);
        }
    }

    @Override
    public void updateCheckedCourse() {
        mViewMdoel.updateCheckedCourse();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void currCoursesSize(int size) {
        titleViewModel.setCurrCoursesSize(size);
    }
}
