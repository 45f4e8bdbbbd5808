/*
 * Hosts the system notification list. A view model loads and pages the items, and a title view
 * model handles the header. List gestures reach this activity as EventBus events tagged with
 * strings and are passed on to the view model. The view model calls back through
 * SystemMessageViewModelCallBack to open other screens via ActivityRouter. The activity also
 * observes GlobalEvent and reloads when a system notification arrives. EventBus and the observer
 * are registered in onCreate and removed in onDestroy, so neither outlives the activity.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.MessageSysActivityBinding;
import cn.syrarel.yxy.event.my.GlobalEvent;
import cn.syrarel.yxy.message.view.SystemMessageView;
import cn.syrarel.yxy.message.viewmodel.SystemMessageTitleViewModel;
import cn.syrarel.yxy.message.viewmodel.SystemMessageViewModel;
import cn.syrarel.yxy.message.viewmodel.SystemMessageViewModelCallBack;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageActivity extends BaseActivity implements IEventBus, SystemMessageViewModelCallBack, Observer {

    private MessageSysActivityBinding mBinding;
    private SystemMessageViewModel mViewModel;
    private SystemMessageTitleViewModel mTitleViewModel;

    public static Intent intent(Context context) {
        return new Intent(context, SystemMessageActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.message_sys_activity);
        mViewModel = new SystemMessageViewModel(this, mBinding, this);
        mTitleViewModel = new SystemMessageTitleViewModel(this, mBinding);
        eventBusRegister();
        GlobalEvent.getInstance().addObserver(this);
    }

    /**
     * Called by SysMessageAdapter when an item's button is tapped. The item itself decides where
     * to go next.
     */
    public void onNotifyItemClick(SystemNotifyModel item) {
        item.nextSetup(this);
    }

    /**
     * Runs on the main thread because each case touches the view model. Tags not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(SystemMessageView.SystemMessageViewEvent event) {
        switch (event.getTag()) {
            case "SYSTEM_MESSAGE_VIEW_ON_REFRESH":
                mViewModel.refresh();
                break;
            case "SYSTEM_MESSAGE_VIEW_LOAD_MORE":
                mViewModel.onLoadMore();
                break;
            case "SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK":
                mViewModel.onItemClick(event.getClickPosition());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            // Cancels any pending load before the activity goes away.
            mViewModel.cancelLoad();
        }
        GlobalEvent.getInstance().deleteObserver(this);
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
    public void courseChanged() {
        // Broadcasts a course change with select set to true, then closes this screen.
        final Intent intent = new Intent("course_changed_action");
        intent.putExtra("select", true);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void classesChanged() {
        ActivityRouter.notifyClassChanged(this);
    }

    @Override
    public void openUnknownWeb(String url) {
        ActivityRouter.notifyUnknowWeb(url, this);
    }

    @Override
    public void classAllAp() {
        ActivityRouter.notifyClassAllAp(this, -1, null);
    }

    @Override
    public void work(String url) {
        ActivityRouter.notifyWork(url, this);
    }

    @Override
    public void resource(String url) {
        ActivityRouter.notifyResource(url, this);
    }

    /**
     * Called by GlobalEvent. Only the SYSTEM_NOTIFY event triggers a reload; other events and
     * other observables are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof GlobalEvent) {
            if (GlobalEvent.EventType.SYSTEM_NOTIFY == data) {
                mViewModel.refresh();
            }
        }
    }
}
