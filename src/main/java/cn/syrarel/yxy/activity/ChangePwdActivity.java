/*
 * Hosts the change-password screen and passes messages between the title bar, the password view
 * and ChangePwdViewModel. The view posts events on EventBus. receiveEventBus handles them on the
 * main thread: it either gives a submitted password to the view model or recolours the Save
 * button. Pressing Save calls savePwd, and the view model's succeed() callback closes the screen.
 * Registration with EventBus happens in onCreate and is undone in onDestroy, so the subscriber
 * methods only run while the activity is alive.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ChangePwdBinding;
import cn.syrarel.yxy.view.ChangePwdView;
import cn.syrarel.yxy.viewmodel.ChangePwdViewModel;
import cn.syrarel.yxy.viewmodel.ChangePwdViewModelCallBack;
import cn.syrarel.yxy.widget.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePwdActivity extends BaseActivity implements IEventBus, ChangePwdViewModelCallBack, TitleView.OnTitleClickListener {

    private ChangePwdViewModel viewModel;
    private ChangePwdBinding changePwdBinding;
    private TitleView titleView;

    public static Intent intent(Context context) {
        return new Intent(context, ChangePwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBusRegister();
        changePwdBinding = DataBindingUtil.setContentView(this, R.layout.change_pwd);
        // The activity passes itself both as the context and as the ChangePwdViewModelCallBack
        // that later receives succeed().
        viewModel = new ChangePwdViewModel(this, changePwdBinding, this);
        initView();
    }

    private void initView() {
        titleView = changePwdBinding.titleView;
        titleView.setTitle(R.string.page_title_modify_pwd);
        titleView.showBackButton();
        // Save starts in main_color. receiveEventBus switches it to text_main when the view
        // reports that saving is possible, and back to main_color otherwise.
        titleView.setRightButtonText(R.string.operation_save, R.color.main_color, -1, -1);
        titleView.setOnTitleClickListener(this);
    }

    @Override
    public void onLeftButtonClick(View view) {
        finish();
    }

    @Override
    public void onRightButtonClick(View view) {
        // Forwarded on every tap, whatever can-save state the button colour currently shows.
        viewModel.savePwd();
    }

    @Override
    public void onMiddleButtonClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ChangePwdView.ChangePwdViewEvent event) {
        // Any tag other than the two below is ignored.
        switch (event.getTag()) {
            case "CHANG_PWD_VIEW_SAVE":
                // Hands the password carried by the view's event to the view model's loadData.
                viewModel.loadData(event.getPassword());
                break;
            case "CHANG_PWD_VIEW_CAN_SAVE":
                // Only the button colour changes here; the click listener stays the same in both
                // cases.
                if (event.isCanSave()) {
                    titleView.setRightButtonText(R.string.operation_save,  R.color.text_main, -1, -1);
                } else {
                    titleView.setRightButtonText(R.string.operation_save, R.color.main_color, -1, -1);
                }
                break;
        }
    }

    @Override
    public void succeed() {
        finish();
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
