/*
 * Entry screen for joining a class by code: JoinClassCourseViewModel drives the layout, and the
 * view posts events on the event bus that this activity routes. The next-step event makes the view
 * model load the class for the typed code. The code event opens the capture screen through
 * ActivityRouter. On destroy, the pending load is cancelled and the bus subscription removed.
 */
package cn.syrarel.yxy.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.classes.view.JoinClassCourseView;
import cn.syrarel.yxy.classes.viewmodel.JoinClassCourseViewModel;
import cn.syrarel.yxy.databinding.ActivityJoinClassCourseBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A student types a class code; the class it names is looked up and shown on the next screen.
 */
public class JoinClassCourseActivity extends BaseActivity {
    private ActivityJoinClassCourseBinding mBinding;
    private JoinClassCourseViewModel mViewModel;

    public static void navSelf(Context context) {
        context.startActivity(new Intent(context, JoinClassCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_join_class_course);
        mBinding.titleView.setTitle(R.string.operation_join_class_course);
        mBinding.titleView.showBackButton();
        // The view model gets this activity and the binding; the event handler below relies on
        // this field being set.
        mViewModel = new JoinClassCourseViewModel(this, mBinding);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(JoinClassCourseView.JoinClassCourseViewEvent event) {
        // Tags other than these two are ignored.
        switch (event.getTag()) {
            case JoinClassCourseView.JOIN_CLASS_COURSE_NEXT:
                mViewModel.loadData();
                break;
            case JoinClassCourseView.JOIN_CLASS_COURSE_CODE:
                // The code event hands off to ActivityRouter.capture, starting from this activity.
                ActivityRouter.capture(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's pending load is cancelled as the screen goes away, before the bus
        // subscription is removed.
        mViewModel.cancelLoad();
        unregisterEventBus(this);
    }
}
