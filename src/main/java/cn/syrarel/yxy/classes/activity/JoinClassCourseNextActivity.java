/*
 * Second step of joining a class: JoinClassCourseNextViewModel binds to the layout, and the view
 * posts events on the event bus. Only the join event is acted on, and it makes the view model run
 * its load. The pending load and the bus subscription are both torn down in onDestroy.
 */
package cn.syrarel.yxy.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.classes.view.JoinClassCourseNextView;
import cn.syrarel.yxy.classes.viewmodel.JoinClassCourseNextViewModel;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseNextBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the class found for a code (the ClassListBean extra) and joins it on the button.
 */
public class JoinClassCourseNextActivity extends BaseActivity {
    public static final String RESPONSE_RESULT = "response_result";
    private ActivityJoinClassCourseNextBinding mBinding;
    private JoinClassCourseNextViewModel mViewModel;

    public static Intent intent(Context context) {
        return new Intent(context, JoinClassCourseNextActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_class_course_next);
        mBinding.titleView.setTitle(R.string.operation_join_class_course);
        mBinding.titleView.showBackButton();
        // The view model gets this activity and the binding; the join event below relies on this
        // field being set.
        mViewModel = new JoinClassCourseNextViewModel(this, mBinding);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(JoinClassCourseNextView.JoinClassCourseNextViewEvent event) {
        // The constant is on the left of equals, so a null tag is simply ignored.
        if (JoinClassCourseNextView.JOIN_CLASS_COURSE_JOIN.equals(event.getTag())) {
            mViewModel.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the view model's load comes before removing the subscription, mirroring the
        // entry screen.
        mViewModel.cancelLoad();
        unregisterEventBus(this);
    }
}
