/*
 * Runs the course search screen. The data binding is handed to CourseSearchViewModel, which drives
 * the search view, while the activity reacts to CourseSearchView events on EventBus. An item click
 * records an analytics event and opens that course's home screen. A refresh event asks the view
 * model to load data for the event's model. The activity registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.CourseSearchViewModel;
import cn.syrarel.yxy.activity.course.views.CourseSearchView;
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
        // Tags that StringUtil.valid rejects are dropped before the switch; any other unmatched
        // tag falls through with no action.
        if (!StringUtil.valid(event.getTag())) return;
        switch (event.getTag()) {
            case "COURSE_LIST_ON_ITEMCLICK":
                UmengRecordUtil.getInstance().startRecord("CLICK_COURSE");
                // Opens the course carried by the clicked item, not the search model.
                ActivityRouter.courseHome(this, event.getCourseModel());
                break;
            case "COURSE_LIST_ON_REFRESH":
                // The event supplies the query model to load, so paging or filter state lives in
                // the view, not here.
                mViewModel.loadData(event.getModel());
                break;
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
