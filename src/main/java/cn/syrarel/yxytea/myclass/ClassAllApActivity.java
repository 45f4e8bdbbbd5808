/*
 * Screen listing a course's pending join and quit requests grouped by class, driven by
 * ClassAllApViewModel. The course id comes in through the "courseid" extra. The screen listens on
 * two channels: EventBus events from ClassAllApplyView, for pull-to-refresh and item taps, and
 * CourseEvent observer notifications. Either channel can trigger ClassAllApViewModel.loadData.
 * Registration with both happens in onCreate and is undone in onDestroy, where any load still
 * pending is also cancelled.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityClassAllAplistBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassAllApplyView;
import cn.syrarel.yxytea.viewmodel.ClassAllApViewModel;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ClassAllApActivity extends BaseActivity implements IEventBus, Observer {
    public static final String APPLY_USER_DTO_LIST = "APPLY_USER_DTO_LIST";

    public static Intent intent(Context context) {
        Intent intent = new Intent(context, ClassAllApActivity.class);
        return intent;
    }

    private ClassAllApViewModel mViewModel;
    private ActivityClassAllAplistBinding mBinding;
    private TitleView titleView;
    private int courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity subscribes to CourseEvent and EventBus before the binding and view model
        // exist, so a delivery in between would reach a null mViewModel.
        super.onCreate(savedInstanceState);
        CourseEvent.getInstance().addObserver(this);
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_all_aplist);
        findView();
        // A missing extra gives -1, and that value is passed on to the view model and to the
        // detail screen unchanged.
        courseId = getIntent().getIntExtra("courseid", -1);
        mViewModel = new ClassAllApViewModel(this,mBinding,courseId);
    }

    /**
     * Runs on the main thread. Unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassAllApplyView.ClassAllApplyViewEvent event) {
        switch (event.getTag()) {
            //下拉刷新
            case "CLASS_ALL_APPLY_VIEW_ON_REFRESH":
                mViewModel.loadData();
                break;
            case "CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK":
                // Each tapped item is a list of requests for one class, so the class id is read
                // from the first entry and the whole list is passed on to the detail screen.
                ActivityRouter.classApplyDetail(this,courseId,event.getDataList().get(0).getClassId(), event.getDataList());
                break;
        }
    }

    protected void findView() {
        titleView = mBinding.titleView;
        titleView.showBackButton();
        titleView.setTitle(R.string.text_join_quit_class_apply);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending load before detaching from both event sources, so no result or
        // notification arrives after the screen is gone.
        mViewModel.cancelLoad();
        CourseEvent.getInstance().deleteObserver(this);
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

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof CourseEvent) {
            if (data == CourseEvent.NotifyType.APPLY_CHANGE) {
                mViewModel.loadData();
            }
        }
    }
}
