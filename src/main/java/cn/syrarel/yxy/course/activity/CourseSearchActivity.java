/*
 * Hosts course search. CourseSearchViewModel drives the bound layout, and the search view reports
 * user actions back over EventBus as CourseSearchViewEvent objects with string tags. An item-click
 * tag logs an analytics event and opens that course's home screen. A refresh tag asks the view
 * model to load data for the event's model. The EventBus registration made in onCreate is undone
 * in onDestroy.
 */
package cn.syrarel.yxy.course.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.viewmodel.CourseSearchViewModel;
import cn.syrarel.yxy.course.views.CourseSearchView;
import cn.syrarel.yxy.databinding.CourseSearchActivityBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSearchActivity extends BaseActivity implements IEventBus {

    private CourseSearchActivityBinding mBinding;
    private CourseSearchViewModel mViewModel;

    public static Intent intent(Context context) {
        return new Intent(context, CourseSearchActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.course_search_activity);
        mViewModel = new CourseSearchViewModel(this, mBinding);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseSearchView.CourseSearchViewEvent event) {
        // Events whose tag StringUtil.valid rejects are dropped before the switch.
        if (!StringUtil.valid(event.getTag())) {
            return;
        }
        switch (event.getTag()) {
            case "COURSE_LIST_ON_ITEMCLICK":
                //点击了课程
                UmengRecordUtil.getInstance().startRecord("CLICK_COURSE");
                // Records "CLICK_COURSE" first, then opens the course home screen for the course
                // carried by the event.
                ActivityRouter.courseHome(this, event.getCourseModel());
                break;
            case "COURSE_LIST_ON_REFRESH":
                // The refresh event carries the model that loadData uses. Any other tag reaches
                // the empty default and does nothing.
                mViewModel.loadData(event.getModel());
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

}
