/*
 * Shows a class's details screen, filled in by ClassDetailsViewModel and
 * ClassDetailsTitleViewModel from one data-bound layout, and reacts to clicks that its child views
 * post on the default EventBus. A person click opens a one-to-one chat with that user, and an exit
 * click is handed back to the view model. The activity joins the bus in onCreate and leaves it in
 * onDestroy, so it gets these events only in between.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.chat.view.ChatActivity;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityClassDetailLayoutBinding;
import cn.syrarel.yxy.message.view.ClassDetailsExitClassView;
import cn.syrarel.yxy.message.view.ClassDetailsPersonView;
import cn.syrarel.yxy.message.viewmodel.ClassDetailsTitleViewModel;
import cn.syrarel.yxy.message.viewmodel.ClassDetailsViewModel;

import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.UserInfo;

public class ClassDetailsActivity extends BaseActivity implements IEventBus {
    public static final String GROUP_KEY = "group";

    public static Intent intent(Context context) {
        return new Intent(context, ClassDetailsActivity.class);
    }

    private ActivityClassDetailLayoutBinding mBinding;
    private ClassDetailsViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the layout and view model exist, and the handlers below run
        // on the main thread and read mViewModel, which is set later in this method.
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_detail_layout);
        mViewModel = new ClassDetailsViewModel(this, mBinding);
        new ClassDetailsTitleViewModel(mBinding);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassDetailsPersonView.ClassDetailsPersonEvent event) {
        // Only this tag opens a chat, as a C2C conversation built from the clicked user's id,
        // identify and name; events with other tags are ignored.
        if (event.getTag().equals("CLASS_DETAILS_PERSON_CLICK")) {
            UserInfo info = event.getInfo();
            ChatActivity.navToChat(this, info.getUserId(), info.getIdentify(), info.getName(), TIMConversationType.C2C);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassDetailsExitClassView.ClassDetailsExitClassViewEvent event) {
        // Other tags are ignored; the view model decides whether this means exiting or cancelling.
        if (event.getTag().equals("CLASS_DETAILS_EXIT_CLASS")) {
            mViewModel.exitOrCancel();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
    }
}
