/*
 * Screen for reviewing the join requests of one class within a course. The course and class ids
 * are read from the "courseid" and "classid" extras. The actual work is passed to
 * ClassApplyListViewModel. Two EventBus subscribers route user actions to it: list-level events
 * handle refresh and bulk processing, and item-level events from each row agree to or refuse a
 * single request. The screen registers with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ClassApplylistBinding;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.ClassApplyListItemView;
import cn.syrarel.yxytea.view.ClassApplyListView;
import cn.syrarel.yxytea.viewmodel.ClassApplyListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassApplyListActivity extends BaseActivity implements IEventBus {
    public static final String APPLY_CLASS_DTO_LIST = "APPLY_CLASS_DTO_LIST";

    public static Intent intent(Context context) {
        Intent intent = new Intent(context, ClassApplyListActivity.class);
        return intent;
    }

    private ClassApplyListViewModel mViewModel;
    private ClassApplylistBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.class_applylist);
        eventBusRegister();
        // A missing id defaults to -1 and is passed to the view model unchanged.
        int courseID = getIntent().getIntExtra("courseid", -1);
        int classId = getIntent().getIntExtra("classid", -1);
        // The view model is built before findView sets the title, and that works because findView
        // only touches the title bar of the binding.
        mViewModel = new ClassApplyListViewModel(this, mBinding, courseID, classId);
        findView();
    }


    private void findView() {
        TitleView titleView = mBinding.titleView;
        titleView.showBackButton();
        titleView.setTitle(R.string.apply);
    }

    /**
     * Both handlers are overloads told apart by event type, and EventBus calls them on the main
     * thread. Unrecognised tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassApplyListView.ClassApplyListViewEvent event) {
        switch (event.getTag()) {
            case "CLASS_APPLY_LIST_VIEW_ON_REFRESH":
                mViewModel.loadData();
                break;
            case "CLASS_APPLY_LIST_VIEW_ALL_DEAl":
                // The event's type value is passed through to decide how every pending request is
                // handled at once.
                mViewModel.dealAllApply(event.getType());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassApplyListItemView.ClassApplyListItemViewEvent event) {
        switch (event.getTag()) {
            case "CLASS_APPLY_LIST_ITEM_VIEW_AGREE":
                mViewModel.agreeOneApply(event.getApplyUserDto());
                break;
            case "CLASS_APPLY_LIST_ITEM_VIEW_REFUSE":
                mViewModel.refuseOneApply(event.getApplyUserDto());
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
